package com.ralrazo.app;

import com.ralrazo.convert.Convertor;
import com.ralrazo.convert.DateUtil;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet reads a year, month and day on one form, asks which calendar to convert to, and shows
 * the result on a separate form. Every screen routes its commands through commandAction(Command,
 * Displayable).
 */
public class CalendarConvertorMidlet extends MIDlet implements CommandListener, ItemCommandListener{
    /**
     * One Convertor serves both directions and is shared by every conversion.
     */
    Convertor convertor=new Convertor();

    Form helloForm;
    StringItem helloStringItem;
    TextField yearTextField;
    TextField monthTextField;
    TextField dayTextField;
    Form frmChristian;
    StringItem christianStringItem;
    Command exitCommand1;
    Command backCommand1;
    Spacer spacer2;
    List list1;
    Command ConvertCommand;
    Form frmPersian;
    Form frmAbout;
    StringItem persianStringItem;
    Alert alert1;
    Command aboutCommand;
    Command exitAbout;
    StringItem aboutStringItem;

    /**
     * Converts the entered date and shows the result.
     * @param what 0 converts to a Christian date, anything else to a Persian date
     */
    public void doConvert(int what)
    {
    	// This is only reached from the list, which opens only after the check in commandAction
    	// passed. The Convertor is reused, so each call replaces the date it holds.
    	convertor.setDate(new DateUtil(
    			yearTextField.getString(),
    			monthTextField.getString(),
    			dayTextField.getString()));


    	DateUtil d;
    	if(what==0)     //christian
    	{
    		d=convertor.toChristianDate();
    		// Both branches apply the same mask so the two result forms format dates alike.
    		d.setMaskDate(DateUtil.DDMMYYYY, DateUtil.SPACE);
    		christianStringItem.setText(d.getDate());
    	}
    	else            //persian
    	{
    		d=convertor.toPersianDate();
    		d.setMaskDate(DateUtil.DDMMYYYY, DateUtil.SPACE);
    		persianStringItem.setText(d.getDate());
    		
    	}
    }

    /**
     * Initilizes the application.
     */
    private void initialize() {
        // All getters are lazy, so calling this again on a later startApp shows the same form with
        // its earlier input.
        Display.getDisplay(this).setCurrent(get_helloForm());
    }

    /**
     * Performs an action assigned to the Mobile Device - MIDP.
     */
    public void commandAction(Command c, Displayable d) {
        // backCommand1 and exitCommand1 are shared by several screens, so dispatch goes on the
        // displayable first and the command second.
        if (d == frmAbout) {
            if (c == exitAbout) {
                Display.getDisplay(this).setCurrent(get_helloForm());
            }
        } else if (d == frmChristian) {
            if (c == backCommand1) {
                Display.getDisplay(this).setCurrent(get_helloForm());
            } else if (c == exitCommand1) {
                // Clearing the display and calling destroyApp before notifyDestroyed keeps the
                // shutdown in one place. The same three steps are repeated for every screen that
                // offers Exit.
                Display.getDisplay(this).setCurrent(null);
                destroyApp(true);
                notifyDestroyed();                              // notify the application management
                        // software that the MIDlet
                        // has been destroyed
            }
        } else if (d == frmPersian) {
            if (c == backCommand1) {
                Display.getDisplay(this).setCurrent(get_helloForm());
            } else if (c == exitCommand1) {
                Display.getDisplay(this).setCurrent(null);
                destroyApp(true);
                notifyDestroyed();                              // notify the application management
                        // software that the MIDlet
                        // has been destroyed
            }
        } else if (d == helloForm) {
            if (c == ConvertCommand) {
                // The empty checks come first so that short-circuiting keeps Integer.valueOf from
                // ever seeing an empty string. Month must be 1..12 and day 1..31; the year is
                // limited only by its 4-character field. On failure the alert shows, then
                // helloForm returns with the entered values intact.
                if(yearTextField.getString().equals("")||monthTextField.getString().equals("")||dayTextField.getString().equals("")||Integer.valueOf(monthTextField.getString()).intValue()>12||Integer.valueOf(dayTextField.getString()).intValue()>31||Integer.valueOf(monthTextField.getString()).intValue()<=0||Integer.valueOf(dayTextField.getString()).intValue()<=0)
                   Display.getDisplay(this).setCurrent( get_alert1(),get_helloForm());
                else
                    Display.getDisplay(this).setCurrent(get_list1());
            } else if (c == aboutCommand) {
                Display.getDisplay(this).setCurrent(get_frmAbout());
            } else if (c == exitCommand1) {
                Display.getDisplay(this).setCurrent(null);
                destroyApp(true);
                notifyDestroyed();                              // notify the application management
                        // software that the MIDlet
                        // has been destroyed
            }
        } else if (d == list1) {
            if (c == List.SELECT_COMMAND) {
                // The indexes must follow the item order in get_list1: 0 is "To Christian", 1 is
                // "To Persian". Each form getter must run before doConvert, because it creates the
                // StringItem that doConvert writes into.
                switch (get_list1().getSelectedIndex()) {
                    case 0:
                        Display.getDisplay(this).setCurrent(get_frmChristian());
                      doConvert(0);
                        break;
                    case 1:
                        Display.getDisplay(this).setCurrent(get_frmPersian());
                        doConvert(1);
                        break;
                }
            }
        }
    }

    /**
     * Called when a command added to an item is invoked; Back on the "Christian Date:" item shows
     * the entry form, as the result form's Back does.
     */
    public void commandAction(Command c, Item item) {
        if (item == christianStringItem && c == backCommand1) {
            Display.getDisplay(this).setCurrent(get_helloForm());
        }
    }
    
   
    /**
     * Returns an initiliazed instance of helloForm component.
     * @return the initialized component instance
     */
    private Form get_helloForm() {
        if (helloForm == null) {
            // The empty title leaves the heading to helloStringItem.
            helloForm = new Form("", new Item[] { get_helloStringItem(), get_yearTextField(), get_monthTextField(), get_dayTextField() });
            helloForm.addCommand(get_ConvertCommand());
            helloForm.addCommand(get_exitCommand1());
            helloForm.addCommand(get_aboutCommand());
            helloForm.setCommandListener(this);
        }
        return helloForm;
    }

    /**
     * Returns an initiliazed instance of helloStringItem component.
     * @return the initialized component instance
     */
    private StringItem get_helloStringItem() {
        if (helloStringItem == null) {
            helloStringItem = new StringItem("Date Convertor", "Please Enter Date");
        }
        return helloStringItem;
    }

    /**
     * Returns an initiliazed instance of yearTextField component.
     * @return the initialized component instance
     */
    private TextField get_yearTextField() {
        if (yearTextField == null) {
            // maxSize 4 with NUMERIC caps the year at four digits, for example 2024 or 1403.
            yearTextField = new TextField("Year:", null, 4, TextField.NUMERIC);
            yearTextField.setInitialInputMode("0000");
        }
        return yearTextField;
    }

    /**
     * Returns an initiliazed instance of monthTextField component.
     * @return the initialized component instance
     */
    private TextField get_monthTextField() {
        if (monthTextField == null) {
            // Two digits allow up to 99 here, so the range check in commandAction is still needed.
            monthTextField = new TextField("Month:", null, 2, TextField.NUMERIC);
            monthTextField.setInitialInputMode("00");
        }
        return monthTextField;
    }

    /**
     * Returns an initiliazed instance of dayTextField component.
     * @return the initialized component instance
     */
    private TextField get_dayTextField() {
        if (dayTextField == null) {
            dayTextField = new TextField("Day:", null, 2, TextField.NUMERIC);
            dayTextField.setInitialInputMode("00");
        }
        return dayTextField;
    }

    /**
     * Returns an initiliazed instance of frmChristian component.
     * @return the initialized component instance
     */
    private Form get_frmChristian() {
        if (frmChristian == null) {
            frmChristian = new Form("Result", new Item[] { get_spacer2(), get_christianStringItem() });
            frmChristian.addCommand(get_exitCommand1());
            frmChristian.addCommand(get_backCommand1());
            frmChristian.setCommandListener(this);
        }
        return frmChristian;
    }

    /**
     * Returns an initiliazed instance of christianStringItem component.
     * @return the initialized component instance
     */
    private StringItem get_christianStringItem() {
        if (christianStringItem == null) {
            christianStringItem = new StringItem("Christian Date:", "");
            // The Back command is attached as the item's default command, in addition to being on
            // frmChristian.
            christianStringItem.setDefaultCommand(get_backCommand1());
            christianStringItem.setItemCommandListener(this);
        }
        return christianStringItem;
    }

    /**
     * Returns an initiliazed instance of exitCommand1 component.
     * @return the initialized component instance
     */
    private Command get_exitCommand1() {
        if (exitCommand1 == null) {
            exitCommand1 = new Command("Exit", "Exit", Command.EXIT, 2);
        }
        return exitCommand1;
    }

    /**
     * Returns an initiliazed instance of backCommand1 component.
     * @return the initialized component instance
     */
    private Command get_backCommand1() {
        if (backCommand1 == null) {
            backCommand1 = new Command("Back", "Back", Command.ITEM, 1);
        }
        return backCommand1;
    }

    /**
     * Returns an initiliazed instance of spacer2 component.
     * @return the initialized component instance
     */
    private Spacer get_spacer2() {
        if (spacer2 == null) {
            // A minimum width far beyond any screen makes the spacer fill its row, which pushes
            // the result onto a row of its own.
            spacer2 = new Spacer(1000, 1);
        }
        return spacer2;
    }

    /**
     * Returns an initiliazed instance of list1 component.
     * @return the initialized component instance
     */
    private List get_list1() {
        if (list1 == null) {
            list1 = new List(null, List.IMPLICIT, new String[] {
                        "To Christian", "To Persian"
                    }, new Image[] {
                        null, null
                    });
            list1.setCommandListener(this);
            // The first entry is preselected, so an immediate select converts to a Christian date.
            list1.setSelectedFlags(new boolean[] { true, false });
        }
        return list1;
    }

    /**
     * Returns an initiliazed instance of ConvertCommand component.
     * @return the initialized component instance
     */
    private Command get_ConvertCommand() {
        if (ConvertCommand == null) {
            // "Cnvt" is the short label for narrow softkeys, and "Convert" is the long label where
            // space allows.
            ConvertCommand = new Command("Cnvt", "Convert", Command.ITEM, 1);
        }
        return ConvertCommand;
    }

    /**
     * Returns an initiliazed instance of frmPersian component.
     * @return the initialized component instance
     */
    private Form get_frmPersian() {
        if (frmPersian == null) {
            frmPersian = new Form("Result", new Item[] { get_persianStringItem() });
            frmPersian.addCommand(get_backCommand1());
            frmPersian.addCommand(get_exitCommand1());
            frmPersian.setCommandListener(this);
        }
        return frmPersian;
    }

    /**
     * Returns an initiliazed instance of frmAbout component.
     * @return the initialized component instance
     */
    private Form get_frmAbout() {
        if (frmAbout == null) {
            frmAbout = new Form("About", new Item[] { get_aboutStringItem() });
            frmAbout.addCommand(get_exitAbout());
            frmAbout.setCommandListener(this);
        }
        return frmAbout;
    }

    /**
     * Returns an initiliazed instance of persianStringItem component.
     * @return the initialized component instance
     */
    private StringItem get_persianStringItem() {
        if (persianStringItem == null) {
            persianStringItem = new StringItem("Persian Date:", "");
        }
        return persianStringItem;
    }

    /**
     * Returns an initiliazed instance of alert1 component.
     * @return the initialized component instance
     */
    private Alert get_alert1() {
        if (alert1 == null) {
            alert1 = new Alert("Error", "some fields is empty or month entered is greater than 12 or day greater than 31", null, AlertType.ERROR);
            // The timeout is in milliseconds, so 5000 keeps the error up for 5 seconds before the
            // next displayable appears.
            alert1.setTimeout(5000);
        }
        return alert1;
    }

    /**
     * Returns an initiliazed instance of aboutCommand component.
     * @return the initialized component instance
     */
    private Command get_aboutCommand() {
        if (aboutCommand == null) {
            aboutCommand = new Command("?", "About", Command.OK, 1);
        }
        return aboutCommand;
    }

    /**
     * Returns an initiliazed instance of exitAbout component.
     * @return the initialized component instance
     */
    private Command get_exitAbout() {
        if (exitAbout == null) {
            exitAbout = new Command("OK", "OK", Command.ITEM, 1);
        }
        return exitAbout;
    }

    /**
     * Returns an initiliazed instance of aboutStringItem component.
     * @return the initialized component instance
     */
    private StringItem get_aboutStringItem() {
        if (aboutStringItem == null) {
            aboutStringItem = new StringItem("", "This program convert both christian and persian date to each other. written by Sam Example, \nemail: author@mail.example");
        }
        return aboutStringItem;
    }

    /**
     * Called when MIDlet is started.
     */
    public void startApp() {
        initialize();

    }

    /**
     * Called when MIDlet is paused.
     */
    public void pauseApp() {
    }

    /**
     * Called to signal the MIDlet to terminate.
     * @param unconditional if true, then the MIDlet has to be unconditionally terminated and all resources has to be released.
     */
    public void destroyApp(boolean unconditional) {
    }

}
