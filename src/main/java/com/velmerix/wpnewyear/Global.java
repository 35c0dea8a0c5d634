/*
 * Holds app-wide constants and shared static state: preference key strings, the three language
 * codes, and the current choice in the static language field. MainActivity and Util.setDefaultLang
 * set that field; Util.selLang and Util.convDayOfYearToDayOfWeek read it.
 */
package com.velmerix.wpnewyear;

import java.lang.reflect.Field;

public class Global
{
  public static final int DEFAULT_COLOR = 0xFFFFB0B0;

	public static String DEGREE = "\u2103";

	public static final int ENG = 0;
	public static final int CHN = 1;
	public static final int SCH = 2;

	public static int language = ENG;

	  public static final int OBJECT1 = 1;
	  public static final int OBJECT2 = 2;

	public static final String TEMPERATURE = "temperature";

	public static final String COLOR_BACKGROUND = "colorbackground";
	public static final String UPDATE_DATE_TIME = "updatedatetime";
	public static final String LANGUAGE = "language";
	public static final String WARNING = "warning";
	public static final String OBJECT = "object";
	public static final String CARTOON = "cartoon";

  // Looks up the drawable resource "pic<cartoon>" by reflection; returns 0 if not found
  public static int getCartoonDrawableID (int cartoon)
  {
    int lid = 0;
	String id = "pic" + cartoon;
	try 
	{
	  Class<?> res = Class.forName("com.velmerix.wpnewyear.R$drawable");
	  Field drawable = res.getField(id);
	  // The field is static, so getInt ignores the object passed to it. For example, cartoon 3
	  // reads R.drawable.pic3.
	  lid = drawable.getInt(drawable);
	}
	catch (Exception e) {
	  e.printStackTrace();
	}
    return lid;
  }
}
