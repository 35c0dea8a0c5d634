/*
 * Static helpers for dates, times, language and OS version; each call takes a fresh
 * Calendar.getInstance() in the default time zone. Dates travel either as day-of-year numbers,
 * always resolved against the current year, or as packed decimals (YYYYMMDD = year*10000 +
 * month*100 + day, HHMM = hour*100 + minute). The conv and format methods unpack these with / and
 * %. Text output depends on language: convDate checks the default locale through bEng.
 * convDayOfYearToDayOfWeek and selLang read Global.language, which setDefaultLang sets.
 */
package com.velmerix.wpnewyear;

import android.os.Build;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Util
{
  public static String getToday()
  {
	int dayOfYear = getDayOfYear ();
	return convDate (dayOfYear);
  }

  public static int getTodyaYYYYMMDD()
  {
	// Goes from day-of-year back to a date within the current year, giving today's packed
	// YYYYMMDD.
	return convDayOfYearToYYYYMMDD (getDayOfYear ()) ;
  }

  public static int getCurTimeHHMM()
  {
      Calendar ca1 = Calendar.getInstance();

	  int hour = ca1.get(Calendar.HOUR_OF_DAY);
	  int minute = ca1.get (Calendar.MINUTE);

	  // For example, 14:05 gives 1405 and 00:07 gives 7.
	  int HHMM = hour*100 + minute;

	  return HHMM;
  }

  public static String getCurTime()
  {
    SimpleDateFormat sdf = new SimpleDateFormat ("HH:mm:ss");

    return sdf.format(new Date());
  }

    public static long getCurYYYYMMDDHHMM()
    {
        Calendar ca1 = Calendar.getInstance();

        int year = ca1.get(Calendar.YEAR);
        int month = ca1.get (Calendar.MONTH)+1;  // month starts at 0
        int day = ca1.get (Calendar.DAY_OF_MONTH);

        int hour = ca1.get(Calendar.HOUR_OF_DAY);
        int minute = ca1.get (Calendar.MINUTE);

        int YYYYMMDD = year*10000 + month*100 + day;
        int HHMM = hour*100 + minute;

        // Widened to long before multiplying: an eight-digit YYYYMMDD times 10000 has twelve
        // digits and would overflow int.
        long YYYYMMDDHHMM = (long)YYYYMMDD * 10000L + HHMM;

        return YYYYMMDDHHMM;
    }

  public static int getMonth()
  {
	  Calendar ca1 = Calendar.getInstance();

	  int month = ca1.get (Calendar.MONTH) + 1;  // month starts at 0

	  return month;
  }

    public static int getHour()
    {
        Calendar ca1 = Calendar.getInstance();

        int hour = ca1.get(Calendar.HOUR_OF_DAY);

        return hour;
    }

  public static int getDayOfYear()
  {
	  Calendar ca1 = Calendar.getInstance();

	  int dayOfYear = ca1.get (Calendar.DAY_OF_YEAR);

	  return dayOfYear;
  }

  public static int getDayOfMonth()
  {
	  Calendar ca1 = Calendar.getInstance();

	  int dayOfMonth = ca1.get (Calendar.DAY_OF_MONTH);

	  return dayOfMonth;
  }

  public static int convDayOfYearToYYYYMMDD (int dayOfYear)
  {
	  int day;
	  int month;
	  int year;
	  int YYYYMMDD;

	  Calendar ca1 = Calendar.getInstance();
	  // Only DAY_OF_YEAR changes on a calendar holding now, so the year is the current one.
	  // Calendar is lenient by default, so values past the year's length roll into the next year.
	  ca1.set (Calendar.DAY_OF_YEAR, dayOfYear);

	  year = ca1.get(Calendar.YEAR);
	  month = ca1.get(Calendar.MONTH)+1;
	  day = ca1.get(Calendar.DAY_OF_MONTH);

	  YYYYMMDD = year*10000 + month*100 + day;

	  return YYYYMMDD;
  }

  public static int convYYYYMMDDToDayOfYear (int yyyymmdd)
  {
    // Reverses the packing, then sets year, month and day on a calendar whose time-of-day stays at
    // now.
    int day = yyyymmdd%100;  // day of month
    int month = (yyyymmdd/100)%100 - 1;  // month (0 for jan to 11 for dec)
    int year = yyyymmdd/10000;

    Calendar ca1 = Calendar.getInstance();
    ca1.set (Calendar.YEAR, year);
    ca1.set (Calendar.MONTH , month);
    ca1.set (Calendar.DAY_OF_MONTH, day);

    int dayOfYear = ca1.get (Calendar.DAY_OF_YEAR);

    return dayOfYear;
  }

  public static int convDayOfYear (int day, int month)
  {
	  Calendar ca1 = Calendar.getInstance();

	  int year = ca1.get(Calendar.YEAR);

	  // The caller passes a month from 1 to 12; the year is always the current one.
	  ca1.set (year, month - 1, day);  // month starts from 0

	  int dayOfYear = ca1.get (Calendar.DAY_OF_YEAR);

	  return dayOfYear;
  }

  public static String convDate (int dayOfYear)
  {
	  Calendar ca1 = Calendar.getInstance();
	  ca1.set (Calendar.DAY_OF_YEAR, dayOfYear);

	  DateFormat dateFormat;

	  // bEng selects the English pattern; otherwise the pattern uses three literal separator
	  // characters after year, month and day.
	  if (bEng ())
		dateFormat = new SimpleDateFormat("EEE, d MMM yyyy" );
	  else
		dateFormat = new SimpleDateFormat("EEE, yyyy" + "\u5E74" + "M" +
										  "\u6708" + "d" + "\u65E5");

	  int day = ca1.get (Calendar.DAY_OF_MONTH);
	  int month = ca1.get (Calendar.MONTH);
	  // The deprecated Date(int, int, int) constructor takes years since 1900 and a 0-based month,
	  // hence the subtraction and the raw MONTH value. It builds local midnight.
	  int year = ca1.get (Calendar.YEAR) - 1900;

	  Date date = new Date (year, month, day);

	  return dateFormat.format (date);
  }

  public static String convDayOfYearToDayOfWeek (int dayOfYear)
  {
	String sDay;

	// Only ENG gets English names; CHN and SCH share the other labels.
	sDay = (Global.language == Global.ENG)?
	    convDayOfYearToEngDayOfWeek (dayOfYear):
	    convDayOfYearToChnDayOfWeek (dayOfYear);

	return sDay;
  }


  public static String convDayOfYearToChnDayOfWeek (int dayOfYear)
  {
     String sDay = "";

	 Calendar ca1 = Calendar.getInstance();
	 ca1.set (Calendar.DAY_OF_YEAR, dayOfYear);

	 int dayOfWeek = ca1.get (Calendar.DAY_OF_WEEK);

	 // Calendar.DAY_OF_WEEK runs from 1 (SUNDAY) to 7 (SATURDAY); any other value would leave the
	 // empty string.
	 switch (dayOfWeek)
	 {
		case 1:
			sDay = "\u661f\u671F\u65E5";
			break;
		case 2:
			sDay = "\u661f\u671F\u4E00";
			break;
		case 3:
			sDay = "\u661f\u671F\u4E8C";
			break;
		case 4:
			sDay = "\u661f\u671F\u4E09";
			break;
		case 5:
			sDay = "\u661f\u671F\u56DB";
			break;
		case 6:
			sDay = "\u661f\u671F\u4E94";
			break;
		case 7:
			sDay = "\u661f\u671F\u516D";
			break;
	 }

     return sDay;
  }

  public static String convDayOfYearToEngDayOfWeek (int dayOfYear)
  {
     String sDay = "";

	 Calendar ca1 = Calendar.getInstance();
	 ca1.set (Calendar.DAY_OF_YEAR, dayOfYear);

	 int dayOfWeek = ca1.get (Calendar.DAY_OF_WEEK);

	 // Same 1-to-7 mapping as the method above, with three-letter English names.
	 switch (dayOfWeek)
	 {
		case 1:
			sDay = "Sun";
			break;
		case 2:
			sDay = "Mon";
			break;
		case 3:
			sDay = "Tue";
			break;
		case 4:
			sDay = "Wed";
			break;
		case 5:
			sDay = "Thu";
			break;
		case 6:
			sDay = "Fri";
			break;
		case 7:
			sDay = "Sat";
			break;
	 }

     return sDay;
  }

  public static String formatDateFromYYYYMMDD (int yyyymmdd)
  {
     // The trailing space in the pattern ends up in the returned text.
     DateFormat dateFormat = new SimpleDateFormat ("EEE, d MMM yyyy " );

	 int day = yyyymmdd%100;  // day of month
	 int month = (yyyymmdd/100)%100 - 1;  // month (0 for jan to 11 for dec)
	 // Same digit split as convYYYYMMDDToDayOfYear, then minus 1900 for the Date constructor.
	 int year = yyyymmdd/10000 - 1900;

     Date date = new Date (year, month, day);

	 return dateFormat.format (date);
  }

  public static String convYYYYMMDDtoddMMMyyyy (int yyyymmdd)
  {
     // dd pads the day to two digits; MMM gives the default locale's month abbreviation.
     DateFormat dateFormat = new SimpleDateFormat ("dd-MMM-yyyy" );

	 int day = yyyymmdd%100;  // day of month
	 int month = (yyyymmdd/100)%100 - 1;  // month (0 for jan to 11 for dec)
	 int year = yyyymmdd/10000 - 1900;

     Date date = new Date (year, month, day);

	 return dateFormat.format (date);
  }

    public static String formatTime (int time)
    {   // time is in military form  e.g. 10am is 1000, 10pm is 2200
        int hh = time/100;
        int mm = time%100;
        String ampm;

        // Hours 12 to 23 become pm and drop by 12, then hour 0 shows as 12. For example, 1405
        // gives 02:05pm, 0 gives 12:00am and 1230 gives 12:30pm.
        if (hh > 11)
        {
            ampm = "pm";
            hh -= 12;
        }
        else
        {
            ampm = "am";
        }

        if (hh == 0)
        {
            hh = 12;
        }

        // Left-pads with zeros and keeps the last four digits, so 205 becomes 0205 and the hour
        // prints as two digits.
        String sTime = "0000" + String.valueOf (hh*100+mm);

        sTime = sTime.substring (sTime.length() - 4);

        return sTime.substring(0,2) + ":" + sTime.substring(2,4) + ampm;
    }

	public static Calendar getTomorrow()
	{
		// Returns tomorrow at 00:00:20 local time. add rolls month and year over at their ends.
		Calendar calTomorrow = Calendar.getInstance();
		
        calTomorrow.add (Calendar.DATE, 1);
		
		int year = calTomorrow.get (Calendar.YEAR);
		int month = calTomorrow.get (Calendar.MONTH);
		int day = calTomorrow.get (Calendar.DATE);
		
		Calendar cal = Calendar.getInstance();
		// clear() zeroes the milliseconds, which the six-argument set below would otherwise leave
		// at their current value.
		cal.clear();
		
        cal.set (year, month, day, 0, 0, 20);
		
		return cal;
	}
	
	public static Calendar getTimeAfterInSecs (int secs)
	{
		Calendar cal = Calendar.getInstance();
		
        // Negative secs move the time backwards.
        cal.add (Calendar.SECOND, secs);
		
		return cal;
	}

  public static boolean osAbove21 ()
	{
	    boolean osAbove21 = true;

		  String ver = Build.VERSION.RELEASE;
		
		// The part before the first dot is taken as major and the next part as minor, 0 when there
		// is none, so "2.3.3" gives "2" and "3", and "15" gives "15" and "0". Only 1.x, 2.0 and 2.1
		// return false.
		String verMajor = ver.split ("\\.")[0];
		String verMinor = (ver + ".0").split ("\\.")[1];
		
		if (verMajor.equals ("1"))
		{
			osAbove21 = false;
		}
		else
		if (verMajor.equals ("2"))
		{
			if (verMinor.equals ("0"))
			{
				osAbove21 = false;
			}
			else
				if (verMinor.equals ("1"))
				{
					osAbove21 = false;
				}
		}

      return osAbove21;
	}
  
  public static boolean bEng ()
	{
	    boolean bEng;
	    
	    // The name is given in the default locale's own language, so only an English-language
	    // locale yields a name containing "english".
	    String lang = Locale.getDefault().getDisplayLanguage();
	    
	    if (lang.toLowerCase().contains ("english"))
	    {
	      bEng = true;
	    }
	    else
	    {
	      bEng = false;
	    }

      return bEng;
	}
  
  public static String selLang (String sEng, String sChn, String sSch)
  {
      String sLang = sEng;

	  // ENG gives sEng and CHN gives sChn; SCH and any unknown code both give sSch.
	  if (Global.language != Global.ENG)
	  {
		  if (Global.language == Global.CHN)
		  {
			  sLang = sChn;
			}
			else
			{
			  sLang = sSch;
			}
	  }
	  
	  return sLang;
  }

	public static void setDefaultLang ()
	{
		// Computes the same language choice as MainActivity.getAndStorePref, without touching
		// preferences.
		String country = Locale.getDefault().getCountry();

		String lang = Locale.getDefault().getDisplayLanguage();

		if (lang.toLowerCase().contains ("english"))
		{
			Global.language = Global.ENG;
		}
		else
		if (country.equals ("CN"))
		{
			Global.language = Global.SCH;
		}
		else
		{
			Global.language = Global.CHN;
		}
	}
}
