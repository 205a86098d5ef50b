/*
 * Launches the Today MIDlet headless on its own thread and waits until the MIDlet has filled in
 * its day line. It then checks the solar date and the weekday and month text, and waits for the
 * MIDlet to end by itself. The timing checks expect the MIDlet to still be alive after it shows
 * the date, and to be destroyed between 8.5 and 12 seconds after launch.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs the Today MIDlet in MicroEmulator; its startApp holds the calling thread until it ends. */
public class MidletTest {

    @Test
    public void showsTodaysSolarDateThenDestroysItself() throws InterruptedException {
        Thread host = new Thread(new Runnable() {
            public void run() {
                Headless.main(new String[] {"--appclassloader", "system", Midlet.class.getName()});
            }
        });
        long started = System.currentTimeMillis();
        host.start();
        Midlet midlet = null;
        // Polls every 20 ms for up to 5 s. An empty dayStringItem means the MIDlet has not yet
        // written today's text.
        while (System.currentTimeMillis() - started < 5000
                && (midlet == null || midlet.dayStringItem == null || midlet.dayStringItem.getText().equals(""))) {
            Thread.sleep(20);
            midlet = (Midlet) MIDletBridge.getCurrentMIDlet();
        }
        assertEquals("Today is:", midlet.todayStringItem.getLabel());
        assertTrue(midlet.todayStringItem.getText(), midlet.todayStringItem.getText().matches("1[34]\\d\\d/(0[1-9]|1[0-2])/[0-3]\\d"));
        assertTrue(midlet.dayStringItem.getText(),
                midlet.dayStringItem.getText().matches("[A-Z][a-z]{2} - (\\d )?(Shanbeh|Jomme) - "
                        + "(Farvardin|Ordibehesht|Khordad|Tir|Mordad|Shahrivar|Mehr|Aban|Azar|Dey|Bahman|Esfand)"));
        assertTrue(host.isAlive());

        host.join(15000);
        long ran = System.currentTimeMillis() - started;
        // ran is measured from launch to the end of join, so the 8500..12000 ms window checks that
        // the MIDlet ended on its own and not at the 15 s join limit.
        assertTrue("ended after " + ran + " ms", ran >= 8500 && ran < 12000);
        assertNull(MIDletBridge.getMIDletContext(midlet));
    }
}
