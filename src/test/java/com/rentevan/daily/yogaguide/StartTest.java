/*
 * Robolectric tests of app start-up. The first test checks that the ad and key constants in
 * Constant hold their placeholder values and that FireBaseInitializeApp.appOpenManager is set,
 * then launches the app through AppHost and walks the splash screen's language choice. The second
 * test checks that FireBaseInitializeApp.verifyInstallerId accepts only com.android.vending as the
 * installer. Neither test sets these values itself before reading them.
 */
package com.rentevan.daily.yogaguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.appizona.yehiahd.fastsave.FastSave;
import com.rentevan.daily.yogaguide.Activity.SplashActivity_NativeAd_New;
import com.rentevan.daily.yogaguide.Utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startReadsTheNativeIdsAndTheSplashShowsSectionsOnceALanguageIsSet() throws Exception {
        assertEquals("placeholder-publisher", Constant.admob_pub_id);
        assertEquals("placeholder-app", Constant.admob_app_id);
        assertEquals("placeholder-banner", Constant.admob_banner_ad_unit);
        assertEquals("placeholder-interstitial", Constant.admob_interstial_ad_id);
        assertEquals("placeholder-native", Constant.ad_mob_native_ad_id);
        assertEquals("placeholder-rectangle-banner", Constant.ad_mob_rectangle_banner_ad_id);
        assertEquals("placeholder-app-open", Constant.ad_mob_app_open_ad_id);
        assertEquals("placeholder-in-app-public-key", Constant.Inapp_PublicKey);
        assertEquals("placeholder-firebase-key", Constant.firebase_key);
        assertTrue(FireBaseInitializeApp.appOpenManager != null);

        AppHost host = new AppHost();
        Activity splash = host.launch();
        assertTrue(splash instanceof SplashActivity_NativeAd_New);
        // The expected color is read from the colorPrimaryDark resource through ContextCompat, so
        // the check follows the resource rather than a fixed number.
        assertEquals(ContextCompat.getColor(splash, R.color.colorPrimaryDark), splash.getWindow().getNavigationBarColor());

        for (String section : new String[]{"Types of yoga", "Yoga asana", "Benefits of yoga"}) {
            assertNull(host.find(section));
        }
        // The sections appear only once a language is chosen: tapping the Hindi label sets
        // Constant.language to "hindi" and makes "Types of yoga" findable, and tapping "English"
        // sets it to "english".
        host.tap("हिंदी");
        assertEquals("hindi", Constant.language);
        assertNotNull(host.find("Types of yoga"));
        host.tap("English");
        assertEquals("english", Constant.language);
    }

    @Test
    public void onlyThePlayStoreCountsAsInstaller() {
        Context context = RuntimeEnvironment.getApplication();
        String pkg = context.getPackageName();
        // With no installer recorded for the package, verification fails, and the flag under
        // GOOGLE_PLAY_STORE_USER_KEY reads false even though the default given is true, which
        // shows a false value is stored there.
        assertFalse(FireBaseInitializeApp.verifyInstallerId(context));
        assertFalse(FastSave.getInstance().getBoolean(Constant.GOOGLE_PLAY_STORE_USER_KEY, true));

        // Robolectric's package manager lets the test set the installer name: com.android.vending
        // passes, while any other store name fails again.
        context.getPackageManager().setInstallerPackageName(pkg, "com.android.vending");
        assertTrue(FireBaseInitializeApp.verifyInstallerId(context));

        context.getPackageManager().setInstallerPackageName(pkg, "com.example.otherstore");
        assertFalse(FireBaseInitializeApp.verifyInstallerId(context));
    }
}
