package com.velmerix.wpnewyear;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int box=0x7f020000;
        public static final int download=0x7f020001;
        public static final int ghost=0x7f020002;
        public static final int happybirthday=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int illusion=0x7f020005;
        public static final int logo=0x7f020006;
        public static final int skull=0x7f020007;
    }
    public static final class id {
        public static final int rBtnEffectsOff=0x7f060002;
        public static final int rBtnEffectsOn=0x7f060001;
        public static final int rBtnGrpEffects=0x7f060000;
    }
    public static final class layout {
        public static final int setting=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int wallpaper_vertical_description=0x7f050001;
    }
    public static final class xml {
        public static final int wallpapervertical=0x7f040000;
    }
}
