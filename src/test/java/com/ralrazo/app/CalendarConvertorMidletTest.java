/*
 * Starts CalendarConvertorMidlet headless before each test and drives its screens by calling
 * commandAction directly. Each call passes the same commands and displayables the host would. A
 * test enters a date into the three text fields, picks a conversion direction from list1, and
 * checks which screen appears and what text it holds. Screen changes arrive asynchronously, so
 * every check of the current screen goes through assertShown's polling rather than reading Display
 * once.
 */
package com.ralrazo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Method;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs the convertor in MicroEmulator and drives it through commandAction as the host does. */
public class CalendarConvertorMidletTest {

    private CalendarConvertorMidlet midlet;

    @Before
    public void start() throws InterruptedException {
        // This launch runs on the test thread, so the next line relies on Headless.main returning
        // once the MIDlet has started.
        Headless.main(new String[] {"--appclassloader", "system", CalendarConvertorMidlet.class.getName()});
        midlet = (CalendarConvertorMidlet) MIDletBridge.getCurrentMIDlet();
        assertShown(midlet.helloForm);
    }

    /** Display.setCurrent goes through the host's event queue, so the screen changes a little later. */
    private void assertShown(Displayable expected) throws InterruptedException {
        // Waits up to 10 s in 20 ms steps. If the wait runs out, the final assertSame reports the
        // screen actually shown.
        long deadline = System.currentTimeMillis() + 10000;
        while (Display.getDisplay(midlet).getCurrent() != expected && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertSame(expected, Display.getDisplay(midlet).getCurrent());
    }

    private void enterAndConvert(String year, String month, String day) {
        midlet.yearTextField.setString(year);
        midlet.monthTextField.setString(month);
        midlet.dayTextField.setString(day);
        // The fields are filled before the command fires, so the conversion sees these strings
        // exactly as given, empty ones included.
        midlet.commandAction(midlet.ConvertCommand, midlet.helloForm);
    }

    private void choose(int index) throws InterruptedException {
        assertShown(midlet.list1);
        // Selecting an entry does nothing by itself; firing List.SELECT_COMMAND on list1 is what
        // makes the choice take effect. Index 0 converts solar to Christian and index 1 converts
        // Christian to solar, as the two conversion tests show.
        midlet.list1.setSelectedIndex(index, true);
        midlet.commandAction(List.SELECT_COMMAND, midlet.list1);
    }

    @Test
    public void solarToChristian() throws InterruptedException {
        enterAndConvert("1403", "1", "1");
        choose(0);
        assertShown(midlet.frmChristian);
        assertEquals("Christian Date:", midlet.christianStringItem.getLabel());
        // Solar 1403/1/1 is 20 March 2024, written as day, month and year with zero padding and
        // spaces between them.
        assertEquals("20 03 2024", midlet.christianStringItem.getText());
    }

    @Test
    public void christianToSolar() throws InterruptedException {
        enterAndConvert("2024", "3", "20");
        choose(1);
        assertShown(midlet.frmPersian);
        assertEquals("Persian Date:", midlet.persianStringItem.getLabel());
        assertEquals("01 01 1403", midlet.persianStringItem.getText());
    }

    @Test
    public void badEntryShowsErrorThenEntryFormWithEntriesKept() throws InterruptedException {
        // An empty month and month 13 are both rejected. The loop also checks that a second bad
        // entry is still handled after the first one.
        String[][] entries = {{"1403", "", "1"}, {"1403", "13", "1"}};
        for (String[] e : entries) {
            enterAndConvert(e[0], e[1], e[2]);
            assertShown(midlet.alert1);
            assertEquals("Error", midlet.alert1.getTitle());
            assertShown(midlet.helloForm);
            assertEquals(e[1], midlet.monthTextField.getString());
            assertEquals(e[0], midlet.yearTextField.getString());
        }
    }

    @Test
    public void aboutThenOkReturnsToEntryForm() throws InterruptedException {
        midlet.commandAction(midlet.aboutCommand, midlet.helloForm);
        assertShown(midlet.frmAbout);
        midlet.commandAction(midlet.exitAbout, midlet.frmAbout);
        assertShown(midlet.helloForm);
    }

    @Test
    public void backOnResultReturnsToEntryForm() throws InterruptedException {
        enterAndConvert("1403", "1", "1");
        choose(0);
        midlet.commandAction(midlet.backCommand1, midlet.frmChristian);
        assertShown(midlet.helloForm);
    }

    @Test
    public void itemBackOnChristianResultReturnsToEntryForm() throws Exception {
        enterAndConvert("1403", "1", "1");
        choose(0);
        assertShown(midlet.frmChristian);
        // The host hands an item's command to the listener registered on the item.
        Method registered = Item.class.getDeclaredMethod("getItemCommandListener");
        registered.setAccessible(true);
        ((ItemCommandListener) registered.invoke(midlet.christianStringItem)).commandAction(midlet.backCommand1, midlet.christianStringItem);
        assertShown(midlet.helloForm);
    }

    @Test
    public void exitDestroysTheMidlet() throws InterruptedException {
        midlet.commandAction(midlet.exitCommand1, midlet.helloForm);
        // A null context means the host has destroyed the midlet.
        assertNull(MIDletBridge.getMIDletContext(midlet));
    }
}
