/*
 * Shows today's date converted to the Persian calendar on a single form, then ends the MIDlet
 * about nine seconds later. startApp sets the lazily built form on the display, then showToday
 * reads the device calendar, converts it with Convertor and fills the two text items. A timer task
 * sets the volatile flag timeToExit, which showToday spins on before calling destroyApp and
 * notifyDestroyed.
 */
package com.app;

import com.ralrazo.convert.Convertor;
import com.ralrazo.convert.DateUtil;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

public class Midlet extends MIDlet
{
	Form mainForm ;
	StringItem todayStringItem ;
	StringItem dayStringItem ;
	StringItem aboutStringItem ;
	Timer timer = new Timer();
    private volatile boolean timeToExit = false;

	/**
	 * Builds the form only on the first call and returns that same instance afterwards, so the
	 * items are appended once.
	 */
	private Form get_mainForm()
	{
		if( mainForm == null )
		{
			mainForm = new Form("");
			mainForm.append( get_todayStringItem() );
			mainForm.append( get_dayStringItem() );
			mainForm.append( get_aboutStringItem() );
		}
		return mainForm;
	}
	
	private StringItem get_todayStringItem()
	{
		if( todayStringItem == null )
		{
			todayStringItem = new StringItem("Today is:", "Please wait ....");
			todayStringItem.setLayout(Item.LAYOUT_LEFT);
		}
		return todayStringItem;
	}
	
	private StringItem get_dayStringItem()
	{
		if (this.dayStringItem == null)
		{
			this.dayStringItem = new StringItem("Day:", "");
			this.dayStringItem.setLayout(Item.LAYOUT_NEWLINE_BEFORE);
		}
		return this.dayStringItem;
	}
	
	private StringItem get_aboutStringItem()
	{
		if( aboutStringItem == null )
		{
			aboutStringItem = new StringItem("About:", "Alex Sample.\n alex.sample@mail.example");
			aboutStringItem.setLayout(Item.LAYOUT_NEWLINE_BEFORE);
		}
		return aboutStringItem;
	}
	
	private void initialize()
	{
		Display.getDisplay( this ).setCurrent( get_mainForm() );
	}

	private void showToday()
	{
		try
		{
			Calendar c = Calendar.getInstance();
			int year = c.get( Calendar.YEAR );
			// Calendar months are zero-based, so January gives 0 + 1 = 1.
			int month = c.get( Calendar.MONTH ) + 1;
			int day = c.get( Calendar.DAY_OF_MONTH );
			DateUtil gregorianDate = new DateUtil( String.valueOf(year), String.valueOf(month), String.valueOf(day) );
			
			Convertor cvt = new Convertor( );
			// The weekday comes from the Gregorian values and is attached to the converted Persian
			// date below.
			int weekDay = cvt.getWeekDay( year, month, day, Convertor.CHRISTIAN );
			cvt.setDate( gregorianDate );
			DateUtil persianDate = cvt.toPersianDate();
			persianDate.setMaskDate( DateUtil.YYYYMMDD, DateUtil.SLASH );
			persianDate.setWeekDay( String.valueOf( weekDay ) );
			todayStringItem.setText( persianDate.getDate() );
			// Joins the first three characters of the Christian weekday name, the Persian weekday
			// and the month name with " - ".
			dayStringItem.setText( persianDate.getWeekDay( DateUtil.CHRISTIAN ).substring( 0, 3 ) + " - " + persianDate.getWeekDay( DateUtil.PERSIAN ) + " - " + persianDate.getMonthName() );
            // ExpireTime runs once, 9000 ms from now.
            this.timer.schedule(new ExpireTime(this), 9000L);
            // wait until the timer task signals that the app should exit
            while (!this.timeToExit)
            {
            }
			destroyApp( false );
			notifyDestroyed( );
		}
		catch( Exception x )
		{
			// Any failure during conversion or display also ends the MIDlet.
			destroyApp( false );
			notifyDestroyed( );
		}
	}

	private static class ExpireTime extends TimerTask
	{
	      private final Midlet midlet;

	      private ExpireTime(Midlet midlet) {
	          this.midlet = midlet;
	      }

	      public final void run() {
	          // Because the flag is volatile, this write from the timer thread is seen by the loop
	          // in showToday.
	          this.midlet.timeToExit = true;
	          cancel();
	      }
	}

	public void startApp()
	{
		initialize();
		// This call returns only after the timer fires, so startApp blocks for about nine seconds.
		showToday();
	}
		
	public void pauseApp()
	{
	}
		
	public void destroyApp( boolean unconditional )
	{
	}
}
