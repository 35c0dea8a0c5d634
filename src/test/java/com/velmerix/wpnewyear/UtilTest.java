/*
 * Tests Util's date, time and language helpers. Dates are ints packed as YYYYMMDD, with HHMM
 * appended for the current time. Days are day-of-year numbers of the current year, and times are
 * HHMM ints. Expected values that depend on today are read from Calendar, so they hold on any run
 * date. The default Locale is saved per test and restored afterwards, because the formatting and
 * the language choice read it.
 */
package com.velmerix.wpnewyear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
	private final Locale mLocale = Locale.getDefault();

	@After
	public void restoreLocale() {
		Locale.setDefault(mLocale);
	}

	@Test
	public void convertsBetweenDayOfYearAndYYYYMMDD() {
		int year = Calendar.getInstance().get(Calendar.YEAR);
		assertEquals(2, Util.convYYYYMMDDToDayOfYear(20000102));
		// 2000 is a leap year, so its last day is day 366.
		assertEquals(366, Util.convYYYYMMDDToDayOfYear(20001231));
		// The day-of-year form carries no year, so converting back uses the current one: day 2
		// gives year * 10000 + 102.
		assertEquals(year * 10000 + 102, Util.convDayOfYearToYYYYMMDD(2));
		assertEquals(32, Util.convDayOfYear(1, 2));
		assertEquals(Util.getTodyaYYYYMMDD(), Util.convDayOfYearToYYYYMMDD(Util.getDayOfYear()));
		// Dividing by 10000 drops the HHMM part.
		assertEquals(Util.getTodyaYYYYMMDD(), Util.getCurYYYYMMDDHHMM() / 10000);
	}

	@Test
	public void formatsDatesAndTimes() {
		Locale.setDefault(Locale.US);
		// The expected text ends with a space.
		assertEquals("Sun, 2 Jan 2000 ", Util.formatDateFromYYYYMMDD(20000102));
		assertEquals("02-Jan-2000", Util.convYYYYMMDDtoddMMMyyyy(20000102));
		assertTrue(Util.convDate(2).endsWith(", 2 Jan " + Calendar.getInstance().get(Calendar.YEAR)));
		assertEquals(Util.convDate(Util.getDayOfYear()), Util.getToday());
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
		assertTrue(Util.convDate(2).endsWith(Calendar.getInstance().get(Calendar.YEAR) + "\u5E741\u67082\u65E5"));

		// Times are HHMM ints shown on a 12-hour clock: hour 0 shows as 12am, and noon (1200)
		// counts as pm.
		assertEquals("01:30pm", Util.formatTime(1330));
		assertEquals("12:05am", Util.formatTime(5));
		assertEquals("12:00pm", Util.formatTime(1200));
	}

	@Test
	public void tomorrowIsTwentySecondsAfterItsMidnight() {
		Calendar expected = Calendar.getInstance();
		expected.add(Calendar.DATE, 1);
		Calendar tomorrow = Util.getTomorrow();
		assertEquals(expected.get(Calendar.DAY_OF_YEAR), tomorrow.get(Calendar.DAY_OF_YEAR));
		// Sums the time of day into milliseconds: tomorrow's date at 00:00:20.000 gives 20000.
		assertEquals(20 * 1000, tomorrow.get(Calendar.HOUR_OF_DAY) * 3600000 + tomorrow.get(Calendar.MINUTE) * 60000
				+ tomorrow.get(Calendar.SECOND) * 1000 + tomorrow.get(Calendar.MILLISECOND));
	}

	@Test
	public void choosesTheLanguage() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DAY_OF_YEAR, 1);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, and (8 - dow) % 7 is the number of days from
		// January 1st to the first Sunday. If January 1st is a Wednesday (4), that is 4 days, so
		// sunday = 5; if it is a Sunday, 0 days, so sunday = 1.
		int sunday = 1 + (8 - calendar.get(Calendar.DAY_OF_WEEK)) % 7;

		Global.language = Global.ENG;
		assertEquals("e", Util.selLang("e", "c", "s"));
		assertEquals("Sun", Util.convDayOfYearToDayOfWeek(sunday));
		assertEquals("Mon", Util.convDayOfYearToDayOfWeek(sunday + 1));
		Global.language = Global.CHN;
		assertEquals("c", Util.selLang("e", "c", "s"));
		assertEquals("\u661f\u671F\u65E5", Util.convDayOfYearToDayOfWeek(sunday));
		Global.language = Global.SCH;
		assertEquals("s", Util.selLang("e", "c", "s"));
		assertEquals("\u661f\u671F\u516D", Util.convDayOfYearToDayOfWeek(sunday + 6));

		// Any English locale, here UK, is expected to give ENG. bEng follows the chosen language:
		// true for ENG, false for SCH.
		Locale.setDefault(Locale.UK);
		Util.setDefaultLang();
		assertEquals(Global.ENG, Global.language);
		assertTrue(Util.bEng());
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
		Util.setDefaultLang();
		assertEquals(Global.SCH, Global.language);
		assertFalse(Util.bEng());
		Locale.setDefault(Locale.TRADITIONAL_CHINESE);
		Util.setDefaultLang();
		assertEquals(Global.CHN, Global.language);
	}

	@Test
	public void tellsAndroidAbove21() {
		assertTrue("this SDK's release " + Build.VERSION.RELEASE, Util.osAbove21());
		// The cases show the method reads Build.VERSION.RELEASE rather than SDK_INT. "15" and
		// "2.3.3" give true; "2.1" and lower give false.
		String[][] releases = {{"15", "true"}, {"2.3.3", "true"}, {"2.1", "false"}, {"2.0", "false"}, {"1.6", "false"}};
		for (String[] release : releases) {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "RELEASE", release[0]);
			assertEquals(release[0], Boolean.parseBoolean(release[1]), Util.osAbove21());
		}
	}
}
