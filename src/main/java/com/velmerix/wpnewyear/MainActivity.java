/*
 * Settings activity that records the app version, picks the UI language, then launches the system
 * live-wallpaper screen and closes itself. onCreate calls getAndStorePref first. That reads the
 * previous version into mStoredVer, overwrites it with mThisVer and sets Global.language from the
 * default locale. previewWallpaper then asks for the preview of LiveWallpaperServiceVertical on
 * newer releases, or the generic chooser on older ones. The remaining handlers each commit one
 * preference: the effectsOn flag in the "audio" file, or the object choice under Global.OBJECT.
 */
package com.velmerix.wpnewyear;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import java.util.Locale;

public class MainActivity extends Activity
 {
   private static final String TAG = "MainActivity";

   private static final String VERSION = "version";

	private static final String sAlertMessage_Eng =
	        "";
	private static final String sAlertMessage_Chn =
	        "";
	private static final String sAlertMessage_Sch =
	        "";
	private static final String sAlertMessageTitle_Eng = "Upgrade Notice";
	private static final String sAlertMessageTitle_Chn = "\u5347\u7D1A\u63D0\u793A";
	private static final String sAlertMessageTitle_Sch = "\u5347\u7EA7\u63D0\u793A";

	private static int m_scrnWidth;
	private static int m_scrnHeight;

	private static int mThisVer = 1;  // current version in use
	private static int mStoredVer = 0;  // version stored in preferences

	private SharedPreferences myPrefs;
	private SharedPreferences.Editor myPrefsEditor;

	private SharedPreferences audioOptions;
	private SharedPreferences.Editor audioEditor;
 
     /** Called when the activity is first created. */
     @Override
     protected void onCreate(Bundle savedInstanceState) 
     {
       super.onCreate(savedInstanceState);
  
       // Runs before previewWallpaper so that Global.language and the stored version are set
       // before the activity finishes.
       getAndStorePref ();

       // The View argument is never read, so the click handler can also be called directly with
       // null.
       previewWallpaper (null);
     }

     private void getView()
     {
         rBtnEffectsOn = (RadioButton)findViewById(R.id.rBtnEffectsOn);
         rBtnEffectsOff = (RadioButton)findViewById(R.id.rBtnEffectsOff);
     }

     /**
      * Reads effectsOn (default true) from the "audio" file, mirrors it onto the two radio buttons
      * and writes it back, so the key exists afterwards. The buttons must already be bound by
      * getView.
      */
     private void init()
     {
         audioOptions = getSharedPreferences ("audio", MODE_PRIVATE);
         audioEditor = audioOptions.edit();

         if (audioOptions.getBoolean ("effectsOn", true)==true)
         {
             rBtnEffectsOn.setChecked (true);
             rBtnEffectsOff.setChecked (false);

             audioEditor.putBoolean ("effectsOn", true);
         }
         else
         {
             rBtnEffectsOn.setChecked (false);
             rBtnEffectsOff.setChecked (true);

             audioEditor.putBoolean ("effectsOn", false);
         }

         audioEditor.commit();
     }

     RadioButton rBtnEffectsOn, rBtnEffectsOff;

     public void getAndStorePref ()
     {
         // These locals shadow the myPrefs and myPrefsEditor fields, which this method leaves
         // unchanged.
         SharedPreferences myPrefs = getSharedPreferences ("myPrefs", MODE_PRIVATE);
         SharedPreferences.Editor myPrefsEditor = myPrefs.edit();

         // Read before the put below, so mStoredVer keeps the previous run's version, or 0 when
         // none was stored, while the file now holds mThisVer.
         mStoredVer = myPrefs.getInt(VERSION, 0);

         myPrefsEditor.putInt (VERSION, mThisVer);
         myPrefsEditor.commit();

         String country = Locale.getDefault().getCountry();
         // getDisplayLanguage names the language in the device's own locale. An English device
         // therefore matches first. Otherwise country CN gives SCH, and every other locale gives
         // CHN; a French device, for example, gets CHN. Util.setDefaultLang applies the same rule.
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
  
     public void effectsOn(View target) 
     {
       // audioEditor is assigned in init, so this handler and effectsOff rely on init having run.
       audioEditor.putBoolean ("effectsOn", true);
       audioEditor.commit();
     }

     public void effectsOff(View target) 
     {
         audioEditor.putBoolean ("effectsOn", false);
         audioEditor.commit();
     }

   public void object1(View target) {
     // object1 stores 0 and object2 stores 1 under the same key, overwriting each other.
     myPrefsEditor.putInt (Global.OBJECT, 0);
     myPrefsEditor.commit();
   }

   public void object2(View target) {
     myPrefsEditor.putInt (Global.OBJECT, 1);
     myPrefsEditor.commit();
   }

   public void previewWallpaper(View target) {
    Intent i = new Intent();

    // Above ICE_CREAM_SANDWICH_MR1 (API 15), that is API 16 and later, the intent opens this app's
    // wallpaper preview directly. Older releases get only the generic chooser.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {

      i.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");

      String pkg = LiveWallpaperServiceVertical.class.getPackage().getName();
      // The canonical name is the fully qualified class name, which ComponentName expects for its
      // class part.
      String cls = LiveWallpaperServiceVertical.class.getCanonicalName();

      i.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(pkg, cls));
    }
    else
    {
      i.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
    }

    // Request code 0; finish follows at once, so no result is handled here.
    startActivityForResult(i,0);
    finish();
   }

  }
