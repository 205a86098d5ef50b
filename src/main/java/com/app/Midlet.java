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
	StringItem mainStringItem ;
	StringItem secondStringItem ;
	StringItem aboutStringItem ;
	Timer t = new Timer();
    /**
     * volatile so the wait loop in showToday sees the write made on the Timer's thread; without it
     * the loop may never see the change.
     */
    private volatile boolean timeToExit = false;

	private Form get_mainForm()
	{
		// Built once; later calls return the same form without appending the items again.
		if( mainForm == null )
		{
			mainForm = new Form("");
			mainForm.append( get_mainStringItem() );
			mainForm.append( get_secondStringItem() );
			mainForm.append( get_aboutStringItem() );
		}
		return mainForm;
	}
	
	private StringItem get_mainStringItem()
	{
		if( mainStringItem == null )
		{
			mainStringItem = new StringItem("Today is:", "Please wait ....");
			mainStringItem.setLayout(Item.LAYOUT_LEFT);
		}
		return mainStringItem;
	}
	
	private StringItem get_secondStringItem()
	{
		if (this.secondStringItem == null)
		{
			this.secondStringItem = new StringItem("Day:", "");
			this.secondStringItem.setLayout(Item.LAYOUT_NEWLINE_BEFORE);
		}
		return this.secondStringItem;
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
		( Display.getDisplay( this ) ).setCurrent( get_mainForm() );
	}

	private void showToday()
	{
		try
		{
			Calendar c = Calendar.getInstance();
			int year = c.get( Calendar.YEAR );
			// Calendar.MONTH counts from zero, so March (2) becomes 3 and months run 1 to 12.
			int month = c.get( Calendar.MONTH ) + 1;
			int day = c.get( Calendar.DAY_OF_MONTH );
			DateUtil gregorianDate = new DateUtil( String.valueOf(year), String.valueOf(month), String.valueOf(day) );
			DateUtil persianDate = new DateUtil( );
			
			Convertor cvt = new Convertor( );
			int weekDay = cvt.getWeekDay( year, month, day, (byte) 0 );
			cvt.setDate( gregorianDate );
			persianDate = cvt.toPersianDate();
			persianDate.setMaskDate( (byte) 3, (byte) 0 );
			persianDate.setWeekDay( String.valueOf( weekDay ) );
			mainStringItem.setText( persianDate.getDate() );
			secondStringItem.setText( persianDate.getWeekDay( (byte) 1 ).substring( 0, 3 ) + " - " + persianDate.getWeekDay( (byte) 0 ) + " - " + persianDate.getMonthName() );
            ExpireTime eTime = new ExpireTime(this);
            // Runs once, about nine seconds after the date text is set.
            this.t.schedule(eTime, 9000L);
            // wait until the timer task signals that the app should exit
            while (!this.timeToExit)
            {
            }
			destroyApp( false );
			notifyDestroyed( );
		}
		catch( Exception x )
		{
			// Any failure ends the app too, including substring when the week-day name is shorter
			// than three characters.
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

	      /**
	       * Runs on the Timer's thread; cancel() keeps this task from running again.
	       */
	      public final void run() {
	          this.midlet.timeToExit = true;
	          cancel();
	      }
	}

	public void startApp()
	{
		initialize();
		showToday();
	}
		
	public void pauseApp()
	{
	}
		
	public void destroyApp( boolean unconditional )
	{
	}
}
