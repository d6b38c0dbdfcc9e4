/*
 * Application class that prepares shared ad state before any screen runs. It loads the native
 * library, initializes Mobile Ads and FastSave, saves whether the installer is the Play Store,
 * fills the Constant ad and key fields from the native string, and then creates the app-open
 * manager. FastSave must be initialized before the installer flag is saved and before
 * AppOpenManager reads its flags, so this order matters.
 */
package com.rentevan.daily.yogaguide;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.MobileAds;
import com.rentevan.daily.yogaguide.Utils.Constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FireBaseInitializeApp extends MultiDexApplication {
    static {
        System.loadLibrary("native-lib");
    }
    private static FireBaseInitializeApp fire_base_app;

    public static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();

        fire_base_app = this;

        //AdMob Initilaize

        MobileAds.initialize(getApplicationContext(), getApplicationContext()
                .getString(R.string.admob_app_id));

        FastSave.init(getApplicationContext());

        boolean isFromPlayStore = verifyInstallerId(getApplicationContext());
        FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USERS_ONLY",isFromPlayStore);

        // The native string is split on "::" and must yield at least nine parts, or indexing
        // throws ArrayIndexOutOfBoundsException during app start. Parts are assigned by position:
        // index 0 goes to admob_pub_id and index 8 to firebase_key.
        String[] ids = FireBaseInitializeApp.getInstance().StringAdmobCode().split("::");
        Constant.admob_pub_id=ids[0];
        Constant.admob_app_id=ids[1];
        Constant.admob_banner_ad_unit=ids[2];
        Constant.admob_interstial_ad_id=ids[3];
        Constant.ad_mob_native_ad_id=ids[4];
        Constant.ad_mob_rectangle_banner_ad_id=ids[5];
        Constant.ad_mob_app_open_ad_id=ids[6];
        Constant.Inapp_PublicKey=ids[7];
        Constant.firebase_key=ids[8];

        appOpenManager=new AppOpenManager(FireBaseInitializeApp.this);
    }

    public native String StringAdmobCode();

    /**
     * Returns true only when the installer package is one of the two listed names; a null
     * installer gives false.
     */
    public static boolean verifyInstallerId(Context context) {
        // A list with valid installers package name
        List<String> validInstallers =
                new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));

        // The package name of the app that has installed your app
        final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());

        // true if your app has been downloaded from Play Store
        return installer != null && validInstallers.contains(installer);
    }

    public FireBaseInitializeApp() {
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can be
        // loaded by the time onCreate runs.
        MultiDex.install(this);
    }

    /**
     * Returns the instance stored in onCreate, or null if called before onCreate has run.
     */
    public static synchronized FireBaseInitializeApp getInstance() {
        return fire_base_app;
    }
}
