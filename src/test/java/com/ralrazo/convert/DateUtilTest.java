/*
 * Checks DateUtil's formatting for every order and separator constant, the results for values that
 * no constant matches, and the month and weekday names.
 */
package com.ralrazo.convert;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateUtilTest {

    private static DateUtil date(int order, int separator) {
        DateUtil date = new DateUtil("1403", "9", "26");
        date.setMaskDate((byte) order, (byte) separator);
        return date;
    }

    @Test
    public void getDateInEachOrderAndSeparator() {
        // The expected strings are indexed by order value 0..7. Each MONTH order prints the same
        // as its numeric twin, for example 4 and 0 both give 26/9/1403.
        String[] orders = {"26/9/1403", "9/26/1403", "1403/26/9", "1403/9/26", "26/9/1403", "9/26/1403", "1403/26/9", "1403/9/26"};
        for (int order = 0; order < orders.length; order++) {
            assertEquals(orders[order], date(order, DateUtil.SLASH).getDate());
        }
        String[] separators = {"1403/9/26", "1403\\9\\26", "1403-9-26", "1403 9 26", "1403.9.26"};
        for (int separator = 0; separator < separators.length; separator++) {
            assertEquals(separators[separator], date(DateUtil.YYYYMMDD, separator).toString());
        }
        // Without setMaskDate, the output is day, month and year joined by backslashes.
        assertEquals("26\\9\\1403", new DateUtil("1403", "9", "26").getDate());
    }

    @Test
    public void anOrderOrSeparatorThatMatchesNothing() {
        // With 1403, 9 and 26, order 8 yields an empty string and separator 5 runs the fields
        // together as 1403926.
        assertEquals("", date(8, DateUtil.SLASH).getDate());
        assertEquals("1403926", date(DateUtil.YYYYMMDD, 5).getDate());
    }

    @Test
    public void monthNameByCalendarType() {
        Convertor convertor = new Convertor();
        // Results of toPersianDate give Persian month names and results of toChristianDate give
        // English ones. An instance built with three arguments names its months in Persian.
        assertEquals("Farvardin", convertor.toPersianDate(new DateUtil("2024", "3", "20")).getMonthName());
        assertEquals("March", convertor.toChristianDate(new DateUtil("1403", "1", "1")).getMonthName());
        assertEquals("Esfand", new DateUtil("1402", "12", "1", DateUtil.PERSIAN).getMonthName());
        assertEquals("December", new DateUtil("2024", "12", "1", DateUtil.CHRISTIAN).getMonthName());
        assertEquals("", new DateUtil("2024", "13", "1").getMonthName());
    }

    @Test
    public void weekDayNames() {
        DateUtil date = new DateUtil();
        date.setWeekDay("5");
        // One stored digit serves both languages: 5 is 5 Shanbeh or Thursday, and 7 is Shanbeh or
        // Saturday.
        assertEquals("5 Shanbeh", date.getWeekDay(DateUtil.PERSIAN));
        assertEquals("Thursday", date.getWeekDay(DateUtil.CHRISTIAN));
        date.setWeekDay("6");
        assertEquals("Jomme", date.getWeekDay(DateUtil.PERSIAN));
        date.setWeekDay("7");
        assertEquals("Shanbeh", date.getWeekDay(DateUtil.PERSIAN));
        assertEquals("Saturday", date.getWeekDay(DateUtil.CHRISTIAN));
    }
}
