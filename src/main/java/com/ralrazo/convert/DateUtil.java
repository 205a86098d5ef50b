/*
 * Holds a date as separate year, month and day strings, plus a calendar type and a weekday number,
 * and renders it as text. setMaskDate picks the field order and separator that getDate uses, and
 * toString returns the same result. getMonthName and getWeekDay turn the stored numbers into
 * Persian or Christian names. Every method reads the fields as they are stored, so values are
 * printed without padding or range checks.
 */
package com.ralrazo.convert;

public class DateUtil {

  private String year;

  private String month;

  private String day;

  private String dayweek;

  /**
   * Defaults to day, month, year order joined by a backslash until setMaskDate changes it.
   */
  private byte dateOrder = DDMMYYYY;

  private byte seperator = BACKSLASH;

  /**
   * Left unset it is 0, which equals PERSIAN, so the three-argument constructor and the
   * no-argument constructor both give Persian names.
   */
  private byte calendarType;

  /**
   * Order codes read by getDate. The MONTH variants place the fields exactly like their numeric
   * counterparts.
   */
  public static final byte DDMMYYYY = 0;

  public static final byte MMDDYYYY = 1;

  public static final byte YYYYDDMM = 2;

  public static final byte YYYYMMDD = 3;

  public static final byte DDMONTHYYYY = 4;

  public static final byte MONTHDDYYYY = 5;

  public static final byte YYYYDDMONTH = 6;

  public static final byte YYYYMONTHDD = 7;

  /**
   * Separator codes that getDate turns into characters.
   */
  public static final byte SLASH = 0;

  public static final byte BACKSLASH = 1;

  public static final byte DASH = 2;

  public static final byte SPACE = 3;

  public static final byte DOT = 4;

  public static final byte PERSIAN = 0;

  public static final byte CHRISTIAN = 1;

  public DateUtil() {

  }

  /**
   * Stores both codes without checking them. An unknown order makes getDate return "", and an
   * unknown separator joins the fields with nothing.
   */
  public void setMaskDate(byte _dateOrder, byte _seperator) {
    this.dateOrder = _dateOrder;
    this.seperator = _seperator;
  }

  /**
   * Parses month as a decimal integer, so "05" and "5" both give the fifth name. A null or
   * non-numeric month throws NumberFormatException, and a number outside 1 to 12 gives "".
   */
  public String getMonthName() {

    String monthName = "";
    if (calendarType == PERSIAN) {
      switch (Integer.valueOf(month)) {
        case 1:
          monthName = "Farvardin";
          break;
        case 2:
          monthName = "Ordibehesht";
          break;
        case 3:
          monthName = "Khordad";
          break;
        case 4:
          monthName = "Tir";
          break;
        case 5:
          monthName = "Mordad";
          break;
        case 6:
          monthName = "Shahrivar";
          break;
        case 7:
          monthName = "Mehr";
          break;
        case 8:
          monthName = "Aban";
          break;
        case 9:
          monthName = "Azar";
          break;
        case 10:
          monthName = "Dey";
          break;
        case 11:
          monthName = "Bahman";
          break;
        case 12:
          monthName = "Esfand";
          break;
      }
    }
    else if (calendarType == CHRISTIAN) {
      switch (Integer.valueOf(month)) {
        case 1:
          monthName = "January";
          break;
        case 2:
          monthName = "February";
          break;
        case 3:
          monthName = "March";
          break;
        case 4:
          monthName = "April";
          break;
        case 5:
          monthName = "May";
          break;
        case 6:
          monthName = "June";
          break;
        case 7:
          monthName = "July";
          break;
        case 8:
          monthName = "August";
          break;
        case 9:
          monthName = "September";
          break;
        case 10:
          monthName = "October";
          break;
        case 11:
          monthName = "November";
          break;
        case 12:
          monthName = "December";
          break;

      }

    }

    return monthName;
  }

  /**
   * Uses the calendarType argument, not the field, so the stored calendar has no effect here.
   * setWeekDay must be called first, because a null dayweek makes Integer.valueOf throw.
   */
  public String getWeekDay(byte calendarType) {
    String dayname = "";

    // Persian numbering makes 7 Shanbeh and 6 Jomme, with 1 to 5 as the numbered days after
    // Shanbeh.
    if (calendarType == PERSIAN) {
      switch (Integer.valueOf(dayweek)) {
        case 1:
          dayname = "1 Shanbeh";
          break;
        case 2:
          dayname = "2 Shanbeh";
          break;
        case 3:
          dayname = "3 Shanbeh";
          break;
        case 4:
          dayname = "4 Shanbeh";
          break;
        case 5:
          dayname = "5 Shanbeh";
          break;
        case 6:
          dayname = "Jomme";
          break;
        case 7:
          dayname = "Shanbeh";
          break;
      }
    }

    else if (calendarType == CHRISTIAN) {
      // Christian numbering starts the week at 1 = Sunday. Any value outside 1 to 7 leaves "" in
      // either calendar.
      switch (Integer.valueOf(dayweek)) {
        case 1:
          dayname = "Sunday";
          break;
        case 2:
          dayname = "Monday";
          break;
        case 3:
          dayname = "Tuesday";
          break;
        case 4:
          dayname = "Wednesday";
          break;
        case 5:
          dayname = "Thursday";
          break;
        case 6:
          dayname = "Friday";
          break;
        case 7:
          dayname = "Saturday";
          break;

      }
    }
    return dayname;

  }

  public String toString() {
    return getDate();
  }

  public String getDate() {
    // The separator defaults to "" when the code matches no constant, so the fields are then
    // concatenated directly.
    String _seperator = "";
    String _date = "";
    if (seperator == SLASH) {
      _seperator = "/";
    }
    else if (seperator == DASH) {
      _seperator = "-";
    }
    else if (seperator == SPACE) {
      _seperator = " ";
    }
    else if (seperator == DOT) {
      _seperator = ".";
    }
    else if (seperator == BACKSLASH) {
      _seperator = "\\";
    }
    // For example, year "1402", month "3", day "5" with DASH and YYYYMMDD gives "1402-3-5". With
    // DDMMYYYY and BACKSLASH it gives "5\3\1402".
    switch (dateOrder) {

      case DDMMYYYY:
        _date = new StringBuffer().append(day).append(_seperator).append(month).append(_seperator)
            .append(year).toString();
        break;
      case DDMONTHYYYY:
        _date = new StringBuffer().append(day).append(_seperator).append(month).append(_seperator)
            .append(year).toString();
        break;
      case MMDDYYYY:
        _date = new StringBuffer().append(month).append(_seperator).append(day).append(_seperator)
            .append(year).toString();
        break;
      case MONTHDDYYYY:
        _date = new StringBuffer().append(month).append(_seperator).append(day).append(_seperator)
            .append(year).toString();
        break;
      // Both YYYYDD orders put the day before the month after the year.
      case YYYYDDMONTH:
        _date = new StringBuffer().append(year).append(_seperator).append(day).append(_seperator)
            .append(month).toString();
        break;
      case YYYYDDMM:
        _date = new StringBuffer().append(year).append(_seperator).append(day).append(_seperator)
            .append(month).toString();
        break;
      case YYYYMMDD:
        _date = new StringBuffer().append(year).append(_seperator).append(month).append(_seperator)
            .append(day).toString();
        break;
      case YYYYMONTHDD:
        _date = new StringBuffer().append(year).append(_seperator).append(month).append(_seperator)
            .append(day).toString();
        break;

    }
    return _date;

  }

  /**
   * Leaves calendarType at its default, so month names come out Persian.
   */
  public DateUtil(String _year, String _month, String _day) {
    year = _year;
    month = _month;
    day = _day;
  }

  public DateUtil(String _year, String _month, String _day, byte _calendarType) {
    year = _year;
    month = _month;
    day = _day;

    this.calendarType = _calendarType;
  }

  public void setCalendarType(byte _calendarType) {
    calendarType = _calendarType;
  }

  public byte getCalendarType() {
    return calendarType;
  }

  public String getYear() {
    return year;
  }

  public void setYear(String _year) {
    year = _year;
  }

  public String getMonth() {
    return month;
  }

  public void setMonth(String _month) {
    month = _month;
  }

  public String getDay() {
    return day;
  }

  public void setDay(String _day) {
    day = _day;
  }

  /**
   * Expects a number from 1 to 7 as text. getWeekDay(byte) maps it to a name, while the
   * no-argument getWeekDay returns it unchanged.
   */
  public void setWeekDay(String d) {
    dayweek = d;
  }

  public String getWeekDay() {
    return dayweek;
  }

}
