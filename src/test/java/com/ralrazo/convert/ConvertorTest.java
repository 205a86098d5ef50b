/*
 * Checks Convertor's solar and Christian conversions, its today string, its weekday lookups and
 * its month helpers against known dates. Converted DateUtil results come back with a two-digit
 * month and day, which ymd joins with slashes. Inputs are given unpadded.
 */
package com.ralrazo.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class ConvertorTest {

    private final Convertor convertor = new Convertor();

    private static String ymd(DateUtil date) {
        return date.getYear() + "/" + date.getMonth() + "/" + date.getDay();
    }

    private String toChristian(String year, String month, String day) {
        return ymd(convertor.toChristianDate(new DateUtil(year, month, day)));
    }

    @Test
    public void convertsTheStoredDateAndAnArgumentBothWays() {
        // The no-argument conversions work on the date stored by setDate, while the argument forms
        // convert the DateUtil passed in.
        convertor.setDate(new DateUtil("1403", "1", "1"));
        assertEquals("2024/03/20", ymd(convertor.toChristianDate()));
        assertEquals("1405/09/26", ymd(convertor.toPersianDate(new DateUtil("2026", "12", "17"))));
        convertor.setDate(new DateUtil("2024", "3", "20"));
        assertEquals("1403/01/01", ymd(convertor.toPersianDate()));
        assertEquals("2024/01/01", toChristian("1402", "10", "11"));

        // With no stored date, or with a null argument, each conversion returns null instead of
        // throwing.
        convertor.setDate(null);
        assertNull(convertor.toChristianDate());
        assertNull(convertor.toPersianDate());
        assertNull(convertor.toChristianDate(null));
        assertNull(convertor.toPersianDate(null));
    }

    @Test
    public void currentDateIsTodaysSolarDate() {
        String today = convertor.currentDate();
        assertTrue(today, today.matches("\\d{4}/(0[1-9]|1[0-2])/(0[1-9]|[12]\\d|3[01])"));
        // The solar year trails the Gregorian year by 621 from the solar new year in March onward,
        // and by 622 before it. For example, January 2024 falls in 1402 and April 2024 in 1403.
        int year = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(today.substring(0, 4));
        assertTrue(today, year == 621 || year == 622);
    }

    @Test
    public void weekDayOfAChristianAndOfASolarDate() {
        // Results are java.util.Calendar day constants. 1403/1/1 and 2024/3/20 are the same
        // Wednesday.
        assertEquals(Calendar.WEDNESDAY, convertor.getWeekDay(2024, 3, 20, Convertor.CHRISTIAN));
        assertEquals(Calendar.WEDNESDAY, convertor.getWeekDay(1403, 1, 1, Convertor.SOLAR));
        assertEquals(Calendar.SUNDAY, convertor.getWeekDay(1402, 10, 10, Convertor.SOLAR));
    }

    @Test
    public void daysInMonthAndFirstDayOfMonth() {
        // 2024 is a leap year, so its February has 29 days. 1 March 2024 fell on a Friday.
        assertEquals(29, convertor.getDaysInMonthAD(2024, 2));
        assertEquals(28, convertor.getDaysInMonthAD(2023, 2));
        assertEquals(31, convertor.getDaysInMonthAD(2024, 12));
        assertEquals(Calendar.FRIDAY, convertor.getFirstDayOfMonthAD(2024, 3));
    }

    @Test
    public void monthTenSplitsOnTheDayThatFallsOnFirstJanuary() {
        // Solar 1402/10/10 is the last day of 2023 and 1402/10/11 is the first day of 2024, so
        // month ten crosses the Gregorian year boundary partway through.
        assertEquals("2023/12/31", toChristian("1402", "10", "10"));
        assertEquals("2024/01/01", toChristian("1402", "10", "11"));
        assertEquals("1402/10/10", ymd(convertor.toPersianDate(new DateUtil("2023", "12", "31"))));
        assertEquals("1402/10/11", ymd(convertor.toPersianDate(new DateUtil("2024", "1", "1"))));
    }

    @Test
    public void esfandOfALeapAndOfACommonYear() {
        // 1399 is a leap year whose Esfand has 30 days, ending on 20 March 2021. The common year
        // 1402 ends at Esfand 29, on 19 March 2024.
        assertEquals("2021/03/20", toChristian("1399", "12", "30"));
        assertEquals("2024/03/19", toChristian("1402", "12", "29"));
        assertEquals("1399/12/30", ymd(convertor.toPersianDate(new DateUtil("2021", "3", "20"))));
        assertEquals("1400/01/01", ymd(convertor.toPersianDate(new DateUtil("2021", "3", "21"))));
    }
}
