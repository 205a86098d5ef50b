package com.ralrazo.convert;

public class DateUtil{
	private String	year, month, day;
	/**
	 * Defaults give day-month-year joined by dashes, so a fresh instance formats as DDMMYYYY with
	 * "-".
	 */
	private byte dateOrder = 0, seperator = 1;

    public final static byte DDMMYYYY = 0;
    public final static byte MMDDYYYY = 1;
    public final static byte YYYYDDMM = 2;
    public final static byte YYYYMMDD = 3;
    public final static byte DDMONTHYYYY = 4;
    public final static byte MONTHDDYYYY = 5;
    public final static byte YYYYDDMONTH = 6;
    public final static byte YYYYMONTHDD = 7;

    public final static byte SLASH = 0;
    public final static byte DASH = 1;
    public final static byte SPACE = 2;
    public final static byte DOT = 3;

    /**
     * setMaskDate
     * @param dateOrder Mang gia tri so, dung khang bao
     * @param seperator Mang gia tri so, dung khang bao
     */
    public void setMaskDate(byte dateOrder, byte seperator){
        this.dateOrder = dateOrder;
        this.seperator = seperator;
    }

    public String getDate(){
        String str = "";
        String sp = "";
        // A separator code outside 0..3 leaves sp empty, so the parts are joined with nothing
        // between them.
        if (seperator == SLASH) sp = "/";
        else if (seperator == DASH) sp = "-";
        else if (seperator == SPACE) sp = " ";
        else if (seperator == DOT) sp = ".";
        // An order code outside 0..7 matches no case and returns the empty string.
        switch(dateOrder){
            case DDMMYYYY:
            // Parts are joined as stored, so a null part prints as "null". Example: "05", "11",
            // "2020" with DASH gives "05-11-2020".
            str = day + sp + month + sp + year;
            break;
            case MMDDYYYY:
            str = month + sp + day + sp + year;
            break;
            case YYYYDDMM:
            str = year + sp + day + sp + month;
            break;
            case YYYYMMDD:
            str = year + sp + month + sp + day;
            break;
            // The MONTH orders share the numeric layouts, so month text is written as stored.
            case DDMONTHYYYY:
            str = day + sp + month + sp + year;
            break;
            case MONTHDDYYYY:
            str = month + sp + day + sp + year;
            break;
            case YYYYDDMONTH:
            str = year + sp + day + sp + month;
            break;
            case YYYYMONTHDD:
            str = year + sp + month + sp + day;
            break;
        }
        return str;
    }

    public DateUtil() {
	}

	public DateUtil(String y, String m, String d) {
		year = y;
		month = m;
		day = d;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String _year) {
		this.year = _year;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String _month) {
		this.month = _month;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String _day) {
		this.day = _day;
	}
}
