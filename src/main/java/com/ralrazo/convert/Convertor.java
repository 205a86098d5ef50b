/*
 * Converts dates between the Gregorian (Christian) calendar and the solar calendar using month
 * offset tables rather than day counts. Each direction uses setIndex to fold a Gregorian leap flag
 * and a solar leap flag into a code from 1 to 4. That code picks, per month, a start offset and a
 * boundary day that decide whether a date falls in the earlier or later month of the other
 * calendar. Public conversions take a DateUtil or fall back to the one stored by setDate. The
 * solar-to-Gregorian code calls the Gregorian-to-solar string routine to find where 1 January
 * lands, so the two must stay consistent. Weekday helpers delegate to java.util.Calendar,
 * converting solar dates first.
 */
package com.ralrazo.convert;

import java.util.Calendar;

public class Convertor {
	
	/**
	 * Calendar-type codes for getWeekDay's type argument; any value other than CHRISTIAN is
	 * handled as solar.
	 */
	public static final byte	CHRISTIAN 	=	0;
	public static final byte	SOLAR 		=	1;
	
	/**
	 * Weekday codes numbered from Saturday; getWeekDay and getFirstDayOfMonthAD instead return
	 * Calendar.DAY_OF_WEEK values, where Sunday is 1 and Saturday 7.
	 */
	public static final byte SAT = 0;
	public static final byte SUN = 1;
	public static final byte MON = 2;
	public static final byte TUE = 3;
	public static final byte WED = 4;
	public static final byte THU = 5;
	public static final byte FRI = 6;
	/**
	 * Date read by the no-argument conversions; it starts as an empty DateUtil, and if setDate
	 * stores null those conversions return null.
	 */
	private DateUtil aDate = new DateUtil();
   
    
	/**
	 * 
	 * @param date		Date object used by the no-argument conversion methods
	 */
	
	public void setDate(DateUtil date){

		// The reference is stored without copying, so later no-argument conversions see whatever
		// state the given object has at that time.
		aDate = date;
		
    }
	

	
	
	/**
	 * 
	 * @return		the stored solar date converted to the Christian calendar, or null if none is set
	 */
	public DateUtil toChristianDate(){
		// The stored date is read as a solar date; its calendar type is not checked.
		if(aDate != null)
			return solar2ad(aDate);
		else
			return null;
    }
	
	/**
	 * 
	 * @param date		solar date to convert
	 * @return		the given date converted to the Christian calendar, or null if date is null
	 */
	public DateUtil toChristianDate(DateUtil date){
		if(date != null)
			return solar2ad(date);
		else
			return null;
    }
	
	
	/**
	 * 
	 * @return		the stored Christian date converted to the solar calendar, or null if none is set
	 */
	public DateUtil toPersianDate(){
		// The stored date is read as a Gregorian date; its calendar type is not checked.
		if (aDate != null)
			return AD2Solar(aDate);
		else
			return null;
	}
	
	/**
	 * 
	 * @param date		Christian date to convert
	 * @return		the given date converted to the solar calendar, or null if date is null
	 */
	public DateUtil toPersianDate(DateUtil date){
		if (date != null)
			return AD2Solar(date);
		else
			return null;
	}
	
	/**
	 * 
	 * @return		today's solar date as "yyyy/mm/dd"
	 */
	public String currentDate(){

		// Calendar.getInstance uses the default time zone, so "today" follows the host settings.
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH counts from zero, so the month is counted from 1 as getPersianDate expects.
		return getPersianDate(new DateUtil(String.valueOf(c.get(Calendar.YEAR)),
				String.valueOf(c.get(Calendar.MONTH) + 1), String.valueOf(c.get(Calendar.DAY_OF_MONTH))));

    }
	/**
	 * 
	 * @param cal
	 * @return converted date
	 */
	
	private static String getPersianDate(DateUtil cal) {
		// Same Gregorian-to-solar mapping as AD2Solar, but the solar leap flag comes from an
		// inline 33-year formula instead of isSolarLeapYear, and only a string is returned.
		int temp1, temp2;
		int flag1, flag2;
		int indx;

		int ndaDay, ndaYear, ndaMon;
		int cdaDay = Integer.valueOf(cal.getDay());
		int cdaMon = Integer.valueOf(cal.getMonth());
		int cdaYear = Integer.valueOf(cal.getYear()); 
		if (cdaYear % 100 == 0) {
			if (cdaYear % 400 == 0) {
				flag1 = 1;
			} else {
				flag1 = 0;
			}
		} else {
			if (cdaYear % 4 == 0) {
				flag1 = 1;
			} else {
				flag1 = 0;
			}
		}

		// cdaYear now holds the solar year in progress on 1 January, e.g. 2024 becomes 1402; dates
		// past the March boundary get +1 below.
		cdaYear -= 622;

		// For non-negative values this is floor((cdaYear + 16) / 33): with a nonzero remainder it
		// rounds up to the next multiple and subtracts one. For 1402, 1418 % 33 = 32 and (1418 +
		// 1) / 33 - 1 = 42.
		if (((cdaYear + 16) % 33) == 0)
			temp1 = (cdaYear + 16) / 33;
		else
			temp1 = ((cdaYear + 16) + (33 - ((cdaYear + 16) % 33))) / 33 - 1;
		temp2 = temp1 * 33 - 16;

		// A year one past the point temp1 * 33 - 16 counts as not leap; for 1402 that point is
		// 1370, so the mod-4 rule below decides instead.
		if ((temp2 + 1) == cdaYear) {
			flag2 = 0;
		} else {

			if (((cdaYear + 15) % 33) == 0)
				temp1 = (cdaYear + 15) / 33;
			else
				temp1 = ((cdaYear + 15) + (33 - ((cdaYear + 15) % 33))) / 33 - 1;
			// For 1402: temp1 = 42, then 1402 - 42 - 17 = 1343, and 1343 % 4 = 3, so flag2 = 0.
			temp2 = cdaYear - temp1 - 17;
			if ((temp2 % 4) == 0) {
				flag2 = 1;
			} else {
				flag2 = 0;
			}
		}

		// Same encoding as setIndex: 4 both leap, 1 Gregorian only, 2 solar only, 3 neither; 2024
		// gives 1.
		if (flag1 == 1) {
			if (flag2 == 1) {
				indx = 4;
			} else {
				indx = 1;
			}
		} else {
			if (flag2 == 1) {
				indx = 2;
			} else {
				indx = 3;
			}
		}

		// dateMin - 1 is added to a Gregorian day on the early side; 0 means unset and sends
		// months 4–12 to the fallback table. March with indx 1 gives 11.
		int dateMin = 0;
		if (cdaMon == 1 || cdaMon == 2) {
			if (indx != 2) {
				dateMin = 10 + cdaMon;
			} else {
				dateMin = 10 + cdaMon + 1;
			}
		}
		if (cdaMon == 3) {
			if (indx == 3) {
				dateMin = 10;
			} else {
				dateMin = 11;
			}
		}

		if (dateMin == 0) {
			if (cdaMon == 4)
				temp1 = 12;
			else if (cdaMon == 5 || cdaMon == 6)
				temp1 = 11;
			else if (cdaMon == 10)
				temp1 = 9;
			else
				temp1 = 10;
			if (indx != 1)
				dateMin = temp1;
			else
				dateMin = temp1 + 1;
		}

		// dateEnd is the last Gregorian day still in the earlier solar month; later days restart
		// from 1 in the next solar month. March with indx 1 gives 19.
		int dateEnd = 0;

		if (cdaMon == 1 || cdaMon == 2) {
			if (indx == 2) {
				dateEnd = 20 - cdaMon;
			} else {
				dateEnd = 20 - cdaMon + 1;
			}
		}

		if (dateEnd == 0) {
			if (cdaMon == 5 || cdaMon == 6 || cdaMon == 11 || cdaMon == 12)
				temp1 = 20;
			else if (cdaMon == 7 || cdaMon == 8 || cdaMon == 9 || cdaMon == 10)
				temp1 = 21;
			else if (cdaMon == 3 || cdaMon == 4)
				temp1 = 19;
			if (indx == 1)
				dateEnd = temp1;
			else
				dateEnd = temp1 + 1;
		}

		// Trace 21 March 2024: 21 > 19, so the day is 21 - 19 = 2 and the month is (3 + 9) % 12 +
		// 1 = 1. On the early side (m + 8) % 12 + 1 maps April to 1.
		if (cdaDay <= dateEnd) { // in same year
			ndaDay = cdaDay + dateMin - 1; 
			ndaMon = ((cdaMon + 8) % 12) + 1;
			// flag1 is reused as a side marker, 1 early and 2 late, read by the year step below.
			flag1 = 1;
		} else { // in next year
			ndaDay = cdaDay - dateEnd; 
			ndaMon = ((cdaMon + 9) % 12) + 1;
			flag1 = 2;
		}

		// cdaYear already holds the Christian year minus 622
		if ((cdaMon > 3) || ((cdaMon == 3) && (flag1 == 2)))
			ndaYear = cdaYear + 1;
		else
			ndaYear = cdaYear;

		// The trace yields "1403/01/02"; day and month are padded to two digits, the year is not.
		String yearC = String.valueOf(ndaYear);
		String dayC = String.valueOf(ndaDay);
		if (dayC.length() == 1)
			dayC = "0" + dayC;
		String monC = String.valueOf(ndaMon);
		if (monC.length() == 1)
			monC = "0" + monC;

		return yearC + "/" + monC + "/" + dayC;
	}
	
	
	
	/**
	 * Year 474 is leap by an explicit check. Otherwise the year is shifted by 42 (below 474) or 38
	 * and reduced mod 128, and each of four bands needs its own remainder mod 4. Example 1402:
	 * 1440 % 128 = 32, the 31–63 band needs remainder 2, and 32 % 4 = 0, so it is not leap.
	 */
	private boolean isSolarLeapYear(int year){
		
        if(year == 474)
            return true;
        
        int Temp1 ;
        
        if(year < 474)
            Temp1 = year + 42 ;
        else
            Temp1 = year + 38 ;
        
        int Temp2 = Temp1 % 128 ;
        
        if(Temp2 == 0)
            return true;
        
        if(Temp2 <= 30){
            if(Temp2 % 4 == 1&&Temp2 != 1)
                return true;
        } else if( Temp2 <= 63){
            if(Temp2 % 4 == 2)
                return true;
        } else if(Temp2 <= 96){
            if(Temp2 % 4 == 3)
                return true;
        } else {
            if(Temp2 % 4 == 0)
                return true;
        }
        
        return false;
	}
	
	/**
	 * Gregorian rule: 1900 gives false, 2000 and 2024 give true.
	 */
	private boolean isADLeapYear(int year) {
		 
		if (year % 100 == 0) {
			if (year % 400 == 0)
				return true;
			else
				return false;
		} else {
			if (year % 4 == 0)
				return true;
			else
				return false;
		}
	}
	
	/**
	 * The first argument is the Gregorian leap flag and the second the solar one. Both branches
	 * assign idx, so only 1 to 4 is returned.
	 */
	private int setIndex(boolean flag1, boolean flag2) {
		
		int idx = 0;
		if (flag1) {
			if (flag2)
				idx = 4;
			else
				idx = 1;
		}else {
			if (flag2)
				idx = 2;
			else
				idx = 3;
		}
		return idx;
	}
	
	/**
	 * 
	 * @param year
	 * @param month
	 * @param day
	 * @return		converted date
	 */
	private String solar2ad(int year, int month, int day){
		
		// String twin of solar2ad(DateUtil) with identical arithmetic; it returns "yyyy/mm/dd", or
		// "00/00/0000" if anything inside throws, and getWeekDay parses its result.
		int idx;
		boolean flag1C   = false;
		boolean flag2C   = false;
		boolean flag2L   = false;
		boolean flag1N   = false;
		int idx1 = -1;
		int idx2 = -1;
		int dTemp = 0;
		int pTemp = -1;	
		int monthFlag = 0;

		int inDateDay = day;
		int inDateMonth = month;
		int inDateYear = year;
		try{
			//Check current persian year
	
			flag2C = isSolarLeapYear(inDateYear);
			// AD2Solar tests isSolarLeapYear(gregorianYear - 622), so for solar 1403 the Gregorian
			// year 2024 pairs with 1402 (flag2L) and 2025 with 1403 (flag2C). Both directions thus
			// pick the same index for a date.
			flag2L = isSolarLeapYear(inDateYear -1);
	
			int adYear = inDateYear + 621;
			//Check AD years, current, next
			flag1C = isADLeapYear(adYear);
			flag1N = isADLeapYear(adYear+1);
	
			//check first 12 days of next ad year
			String adFirst = AD2Solar(adYear + 1, 1, 1);
			// Solar month 10 spans 1 January, so converting 1 January of adYear + 1 gives the
			// solar day it falls on. The substring needs a four-digit year. For 1403,
			// AD2Solar(2025, 1, 1) returns "1403/10/11", so adFirstDay = 11.
			int adFirstDay = Integer.valueOf(adFirst.substring(8, 10));  
		
			// The year step below puts months 1–9 in adYear and 11–12 in adYear + 1. Only month 10
			// chooses, taking idx1 before adFirstDay and idx2 from it on.
			if (inDateMonth >= 1 && inDateMonth <= 9 ){
				idx = setIndex(flag1C,flag2L);
			}else if(inDateMonth == 11 || inDateMonth == 12){
				idx = setIndex(flag1N,flag2C);
			}else{
				idx1 = setIndex(flag1C,flag2L);
				idx2 = setIndex(flag1N,flag2C);
	
				if(inDateDay < adFirstDay)
					idx = idx1;
				else
					idx = idx2;
			}
	
			//determine date difference
			if ( inDateMonth == 11 || inDateMonth == 12 ){
				if (idx == 2)
					dTemp = 31 - inDateMonth;
				else
					dTemp = 32 - inDateMonth;
			} else if(inDateMonth >= 5 && inDateMonth <= 8 ){
				if ( idx == 1)
					dTemp = 22;
				else
					dTemp = 23;
			} else if (inDateMonth == 3 || inDateMonth == 4 || inDateMonth == 9 ){
				if (idx == 1)
					dTemp = 21;
				else
					dTemp = 22;
			} else if (inDateMonth == 10){
				// When idx equals idx1, as before 1 January, the usual idx test applies. Otherwise
				// an idx1 of 1 or 4 forces 22, and else idx2 decides.
				if ( idx == idx1 ){
					if (idx == 1)
						dTemp = 21;
					else
						dTemp = 22;
				} else {
					if( idx1 == 1 || idx1 == 4)
						dTemp = 22;
					else{
						if( idx2 == 1 )
							dTemp = 21;
						else
							dTemp = 22;
					}
				}
			} else if (inDateMonth == 1 || inDateMonth == 2 )
				if (idx == 1)
					dTemp = 20;
				else
					dTemp = 21;
	
			//determine predate
			if ( inDateMonth == 4 || inDateMonth == 5 || inDateMonth == 6 || inDateMonth == 8 || inDateMonth == 9 )
				if (idx == 1)
					pTemp = 10;
				else
					pTemp = 9;
			else if ( inDateMonth == 2 || inDateMonth == 3)
				if (idx == 1)
					pTemp = 11;
				else
					pTemp = 10;
			else if (inDateMonth == 10)
				pTemp = adFirstDay-1;
			else if (inDateMonth == 1 || inDateMonth == 7 )
				if (idx == 1)
					pTemp = 12 - inDateMonth/2;
				else
					pTemp = 11 - inDateMonth/2;
			else if ( inDateMonth == 11 )
				if (idx == 2)
					pTemp = 12;
				else
					pTemp = 11;
			else if (inDateMonth == 12)
				if ( idx == 3)
					pTemp = 9;
				else
					pTemp = 10;
			
			// dTemp is the Gregorian day that solar day 1 maps to, and pTemp is the last solar day
			// in the earlier Gregorian month. For months 1 and 7 integer division gives 12 - 0 or
			// 12 - 3. Trace 1403/01/02 with idx 1: dTemp 20, pTemp 12, so the day is 2 + 20 - 1 =
			// 21 and the month is (1 + 1) % 12 + 1 = 3.
			int outDateDay, outDateMonth, outDateYear ;
			if ( inDateDay <= pTemp){
				outDateDay = inDateDay + dTemp - 1;
				outDateMonth = ((inDateMonth + 1) % 12) + 1;
				monthFlag = 1;
			}else{
				outDateDay = inDateDay - pTemp;
				outDateMonth = ((inDateMonth + 2) % 12) + 1;
				monthFlag = 2;
			}
	
			// Months 11–12, and month 10 after pTemp, fall in the next Gregorian year, hence 622;
			// 1403/01/02 gets 2024.
			if ( inDateMonth > 10 || ( inDateMonth == 10 && monthFlag == 2))
				outDateYear = inDateYear + 622;
			else
				outDateYear = inDateYear + 621;
	
			String dy,mn;
			if(outDateDay < 10)
				dy = "0"+String.valueOf(outDateDay);
			else
				dy = String.valueOf(outDateDay);
	
			if(outDateMonth < 10)
				mn = "0"+String.valueOf(outDateMonth);
			else
				mn = String.valueOf(outDateMonth);
	
			// The trace returns "2024/03/21", matching AD2Solar's result for 21 March 2024.
			return outDateYear+"/"+mn+"/"+dy;
	
		}catch(Exception x){
			return "00/00/0000";
		}
	}
	
	/**
	 * 
	 * @param date		solar date to convert
	 * @return		converted date
	 */
	private DateUtil solar2ad(DateUtil date){
		
		// Fields are parsed before the try, so a non-numeric field throws to the caller. Failures
		// inside the body return DateUtil("0000","00","00"), and success returns a DateUtil marked
		// CHRISTIAN.
		int idx;
		boolean flag1C   = false;
		boolean flag2C   = false;
		boolean flag2L   = false;
		boolean flag1N   = false;
		int idx1 = -1;
		int idx2 = -1;
		int dTemp = 0;
		int pTemp = -1;	
		int monthFlag = 0;

		int inDateDay = Integer.valueOf(date.getDay());
		int inDateMonth = Integer.valueOf(date.getMonth());
		int inDateYear = Integer.valueOf(date.getYear());
		try{
			//Check current persian year
	
			flag2C = isSolarLeapYear(inDateYear);
			flag2L = isSolarLeapYear(inDateYear -1);
	
			int adYear = inDateYear + 621;		
			//Check AD years, current, next
			flag1C = isADLeapYear(adYear);
			flag1N = isADLeapYear(adYear+1);
	
			//check first 12 days of next ad year
			String adFirst = AD2Solar(adYear + 1, 1, 1);
			
			int adFirstDay = Integer.valueOf(adFirst.substring(8, 10));
			
		
			if (inDateMonth >= 1 && inDateMonth <= 9 ){
				idx = setIndex(flag1C,flag2L);
			}else if(inDateMonth == 11 || inDateMonth == 12){
				idx = setIndex(flag1N,flag2C);
			}else{
				idx1 = setIndex(flag1C,flag2L);
				idx2 = setIndex(flag1N,flag2C);
	
				if(inDateDay < adFirstDay)
					idx = idx1;
				else
					idx = idx2;
			}
	
			//determine date difference
			if ( inDateMonth == 11 || inDateMonth == 12 ){
				if (idx == 2)
					dTemp = 31 - inDateMonth;
				else
					dTemp = 32 - inDateMonth;
			} else if(inDateMonth >= 5 && inDateMonth <= 8 ){
				if ( idx == 1)
					dTemp = 22;
				else
					dTemp = 23;
			} else if (inDateMonth == 3 || inDateMonth == 4 || inDateMonth == 9 ){
				if (idx == 1)
					dTemp = 21;
				else
					dTemp = 22;
			} else if (inDateMonth == 10){
				if ( idx == idx1 ){
					if (idx == 1)
						dTemp = 21;
					else
						dTemp = 22;
				} else {
					if( idx1 == 1 || idx1 == 4)
						dTemp = 22;
					else{
						if( idx2 == 1 )
							dTemp = 21;
						else
							dTemp = 22;
					}
				}
			} else if (inDateMonth == 1 || inDateMonth == 2 )
				if (idx == 1)
					dTemp = 20;
				else
					dTemp = 21;
	
			//determine predate
			if ( inDateMonth == 4 || inDateMonth == 5 || inDateMonth == 6 || inDateMonth == 8 || inDateMonth == 9 )
				if (idx == 1)
					pTemp = 10;
				else
					pTemp = 9;
			else if ( inDateMonth == 2 || inDateMonth == 3)
				if (idx == 1)
					pTemp = 11;
				else
					pTemp = 10;
			else if (inDateMonth == 10)
				pTemp = adFirstDay-1;
			else if (inDateMonth == 1 || inDateMonth == 7 )
				if (idx == 1)
					pTemp = 12 - inDateMonth/2;
				else
					pTemp = 11 - inDateMonth/2;
			else if ( inDateMonth == 11 )
				if (idx == 2)
					pTemp = 12;
				else
					pTemp = 11;
			else if (inDateMonth == 12)
				if ( idx == 3)
					pTemp = 9;
				else
					pTemp = 10;
			
			int outDateDay, outDateMonth, outDateYear ;
			if ( inDateDay <= pTemp){
				outDateDay = inDateDay + dTemp - 1;
				outDateMonth = ((inDateMonth + 1) % 12) + 1;
				monthFlag = 1;
			}else{
				outDateDay = inDateDay - pTemp;
				outDateMonth = ((inDateMonth + 2) % 12) + 1;
				monthFlag = 2;
			}
	
			if ( inDateMonth > 10 || ( inDateMonth == 10 && monthFlag == 2))
				outDateYear = inDateYear + 622;
			else
				outDateYear = inDateYear + 621;
	
			String dy,mn;
			if(outDateDay < 10)
				dy = "0"+String.valueOf(outDateDay);
			else
				dy = String.valueOf(outDateDay);
	
			if(outDateMonth < 10)
				mn = "0"+String.valueOf(outDateMonth);
			else
				mn = String.valueOf(outDateMonth);
			
			DateUtil d = new DateUtil();
			d.setDay(dy);
			d.setMonth(mn);
			d.setYear(String.valueOf(outDateYear));
			d.setCalendarType(DateUtil.CHRISTIAN);
			return d;
	
		}catch(Exception x){
			return new DateUtil("0000","00","00");
		}
	}
	
	/**
	 * 
	 * @param date		Christian date to convert
	 * @return		converted date
	 */
	
	private DateUtil AD2Solar(DateUtil date) {
		 
		// Fields are parsed outside the try, as in solar2ad(DateUtil). The flow is to classify
		// with setIndex, pick dMin and dEnd, then choose the early or late solar month, returning
		// a DateUtil tagged PERSIAN.
		int dTemp=0, dMin=0, dEnd=0;
		boolean flag1 = false;
		boolean flag2 = false;
		int idx;
		int outDateYear, outDateMonth, outDateDay;
		int monthFlag=0;

		int inDateDay = Integer.valueOf(date.getDay());
		int inDateMonth = Integer.valueOf(date.getMonth());
		int inDateYear =  Integer.valueOf(date.getYear());
		
		try{
			//Check current ad year
			flag1 = isADLeapYear(inDateYear);
	
			// inDateYear is now the solar year in progress on 1 January, and its leap flag goes
			// into setIndex: 2024 becomes 1402, which is not leap, so with 2024 being leap idx is
			// 1.
			inDateYear = inDateYear - 622;
	
			//Check current persian year
			flag2 = isSolarLeapYear(inDateYear);
			idx = setIndex(flag1, flag2);
	
			//Calculate days from beginning of Persian year for input date.
			if(inDateMonth == 1 || inDateMonth == 2)
				if (idx != 2)
					dMin = 10 + inDateMonth;
				else
					dMin = 10 + inDateMonth + 1;
			if(inDateMonth == 3)
				if (idx == 3)
					dMin = 10;
				else dMin = 11;
			// Months 1–3 set dMin above; for months 4–12 it is still 0, so the fallback table
			// runs, adding 1 when idx is 1.
			if(dMin == 0){
				if (inDateMonth == 4)
					dTemp = 12;
				else
					if (inDateMonth == 5 || inDateMonth == 6)
						dTemp = 11;
					else
						if (inDateMonth == 10)
							dTemp = 9;
						else
							dTemp = 10;
				if (idx != 1) dMin = dTemp;
				else dMin = dTemp + 1;
			}
	
			//Calculate days of the month to previous month
			if (inDateMonth == 1 || inDateMonth == 2 )
				if ( idx == 2 )
					dEnd = 20 - inDateMonth;
				else
					dEnd = 20 - inDateMonth + 1;
	
			// Months 1–2 set dEnd above; the others come from the table, plus one unless idx is 1.
			// March with idx 1 gives 19.
			if (dEnd == 0){
				if (inDateMonth == 5 || inDateMonth == 6 || inDateMonth == 11 || inDateMonth == 12)
					dTemp = 20;
				else
					if (inDateMonth == 7 || inDateMonth == 8 || inDateMonth == 9 || inDateMonth == 10)
						dTemp = 21;
					else
						if (inDateMonth == 3 || inDateMonth == 4)
							dTemp = 19;
				if (idx == 1) dEnd = dTemp;
				else dEnd = dTemp + 1;
			}
			
			// 21 March 2024: 21 > 19 gives day 2, month (3 + 9) % 12 + 1 = 1, and the year step
			// gives 1402 + 1, so the result is 1403/01/02.
			if ( inDateDay <= dEnd){
				outDateDay = inDateDay + dMin - 1;
				outDateMonth = ((inDateMonth + 8) % 12) + 1;
				monthFlag = 1;
			}else{
				outDateDay = inDateDay - dEnd;
				outDateMonth = ((inDateMonth + 9) % 12) + 1;
				monthFlag = 2;
			}
			// inDateYear already holds the Christian year minus 622
			if ( inDateMonth > 3 || ( inDateMonth == 3 && monthFlag == 2))
				outDateYear = inDateYear + 1;
			else
				outDateYear = inDateYear;
	
			String dy,mn;
			if(outDateDay < 10)
				dy = "0"+String.valueOf(outDateDay);
			else
				dy = String.valueOf(outDateDay);
	
			if(outDateMonth < 10)
				mn = "0"+String.valueOf(outDateMonth);
			else
				mn = String.valueOf(outDateMonth);
	
			return new DateUtil(String.valueOf(outDateYear),mn,dy,DateUtil.PERSIAN);
		}catch(Exception x){
			return new DateUtil("0000","00","00");
		}
	}
	
	/**
	 * String twin of AD2Solar(DateUtil) with no try block. solar2ad reads the day at characters
	 * 8–9, so the year must have four digits.
	 */
	private String AD2Solar(int year, int month, int day) {
		 
		int dTemp=0, dMin=0, dEnd=0;
		boolean flag1 = false;
		boolean flag2 = false;
		int idx;
		int outDateYear, outDateMonth, outDateDay;
		int monthFlag=0;

		int inDateDay = day;
		int inDateMonth = month;
		int inDateYear =  year;
		
		//Check current ad year
		flag1 = isADLeapYear(inDateYear);

		inDateYear = inDateYear - 622;

		//Check current persian year
		flag2 = isSolarLeapYear(inDateYear);
		idx = setIndex(flag1, flag2);

		//Calculate days from beginning of Persian year for input date.
		if(inDateMonth == 1 || inDateMonth == 2)
			if (idx != 2)
				dMin = 10 + inDateMonth;
			else
				dMin = 10 + inDateMonth + 1;
		if(inDateMonth == 3)
			if (idx == 3)
				dMin = 10;
			else dMin = 11;
		if(dMin == 0){
			if (inDateMonth == 4)
				dTemp = 12;
			else
				if (inDateMonth == 5 || inDateMonth == 6)
					dTemp = 11;
				else
					if (inDateMonth == 10)
						dTemp = 9;
					else
						dTemp = 10;
			if (idx != 1) dMin = dTemp;
			else dMin = dTemp + 1;
		}

		//Calculate days of the month to previous month
		if (inDateMonth == 1 || inDateMonth == 2 )
			if ( idx == 2 )
				dEnd = 20 - inDateMonth;
			else
				dEnd = 20 - inDateMonth + 1;

		if (dEnd == 0){
			if (inDateMonth == 5 || inDateMonth == 6 || inDateMonth == 11 || inDateMonth == 12)
				dTemp = 20;
			else
				if (inDateMonth == 7 || inDateMonth == 8 || inDateMonth == 9 || inDateMonth == 10)
					dTemp = 21;
				else
					if (inDateMonth == 3 || inDateMonth == 4)
						dTemp = 19;
			if (idx == 1) dEnd = dTemp;
			else dEnd = dTemp + 1;
		}
		
		if ( inDateDay <= dEnd){
			outDateDay = inDateDay + dMin - 1;
			outDateMonth = ((inDateMonth + 8) % 12) + 1;
			monthFlag = 1;
		}else{
			outDateDay = inDateDay - dEnd;
			outDateMonth = ((inDateMonth + 9) % 12) + 1;
			monthFlag = 2;
		}
		// inDateYear already holds the Christian year minus 622
		if ( inDateMonth > 3 || ( inDateMonth == 3 && monthFlag == 2))
			outDateYear = inDateYear + 1;
		else
			outDateYear = inDateYear;

		String dy,mn;
		if(outDateDay < 10)
			dy = "0"+String.valueOf(outDateDay);
		else
			dy = String.valueOf(outDateDay);

		if(outDateMonth < 10)
			mn = "0"+String.valueOf(outDateMonth);
		else
			mn = String.valueOf(outDateMonth);

		return outDateYear+"/"+mn+"/"+dy;
	}
	
	/**
	 * 
	 * @param y
	 * @param m		1-based month
	 * @return		Days in month
	 */
	public int getDaysInMonthAD(int y, int m){
		// Example: y 2024, m 2 sets MONTH to March, and day 0 rolls back to 29 February, so it
		// returns 29; this relies on Calendar's lenient default.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, y);
		c.set(Calendar.MONTH, m);
		// day 0 of the following month is the last day of month m
		c.set(Calendar.DATE, 0);
		return c.get(Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * 
	 * @param y
	 * @param m
	 * @return		First day of month
	 */
	public int getFirstDayOfMonthAD(int y, int m){	// this is for 1-based month
		// The result uses Calendar.DAY_OF_WEEK numbering, from Sunday as 1 to Saturday as 7.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, y);
		c.set(Calendar.MONTH, m-1);
		c.set(Calendar.DATE, 1);
		return c.get(Calendar.DAY_OF_WEEK);
	}
	
	/**
	 * 
	 * @param y
	 * @param m
	 * @param d
	 * @param type
	 * @return		day of week of the given date
	 */
	
	public int getWeekDay(int y, int m, int d, byte type){

		// Any type other than CHRISTIAN is first converted from solar.
		if(type == CHRISTIAN){
			Calendar c = Calendar.getInstance();
			c.set(Calendar.YEAR, y);
			c.set(Calendar.MONTH, m-1);
			c.set(Calendar.DATE, d);
			return c.get(Calendar.DAY_OF_WEEK);
		}else{

			// The converted string is "yyyy/mm/dd", so year, month and day are read from fixed
			// positions 0–4, 5–7 and 8–10.
			String dt = solar2ad(y,m,d);
			int yr = Integer.parseInt(dt.substring(0, 4));
			int mn,dy;

			if( Integer.parseInt(dt.substring(5, 7)) == 0)
				mn = Integer.parseInt(dt.substring(6, 7));
			else
				mn = Integer.parseInt(dt.substring(5, 7));

			if( Integer.parseInt(dt.substring(8, 10)) == 0)
				dy = Integer.parseInt(dt.substring(9, 10));
			else
				dy = Integer.parseInt(dt.substring(8, 10));


			Calendar c = Calendar.getInstance();
			c.set(Calendar.YEAR, yr);
			c.set(Calendar.MONTH, mn-1);
			c.set(Calendar.DATE, dy);
			return c.get(Calendar.DAY_OF_WEEK);
		}

	}
	
}
