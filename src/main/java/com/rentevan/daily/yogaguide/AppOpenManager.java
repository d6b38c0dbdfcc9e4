package com.rentevan.daily.yogaguide;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.rentevan.daily.yogaguide.Utils.Constant;

import java.util.Date;

/**
 * Utility class to help load, show, and keep the current App Open ad.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    // Hold a reference to the current AppOpenAd as a class variable. The reference will be valid for
    // four hours.
    private              AppOpenAd                       appOpenAd    = null;
    private              AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * The application instance is the context for every ad load, so loading does not depend on any
     * activity being alive.
     */
    private final        FireBaseInitializeApp           myApplication;
    private static final String                          LOG_TAG      = "AppOpenManager";
    private Activity currentActivity;
    private long loadTime = 0;
    /**
     * Static, so the flag is shared by every AppOpenManager instance. It is set only once the ad
     * is actually on screen and cleared on dismissal.
     */
    private static boolean isShowingAd = false;

    /**
     * Constructor for AppOpenManager.
     */
    public AppOpenManager(FireBaseInitializeApp myApplication) {
        this.myApplication = myApplication;
        // Activity callbacks keep currentActivity pointing at the latest started or resumed
        // activity, which is the host passed to show().
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner reports ON_START once when the whole app comes to the foreground,
        // not for each activity switch.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d(LOG_TAG, "onStart");
    }

    /**
     * Builds the ad request, marking it non-personalized when the user asked for that.
     */
    private AdRequest getAdRequest()
    {
        Bundle    bundle    = new Bundle();
        // "npa" = "1" asks AdMob for non-personalized ads. The bundle is attached only when
        // SHOW_NON_PERSONALIZE_ADS is stored as true.
        bundle.putString("npa", "1");
        if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS",false)) {return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();}
        else
        {return new AdRequest.Builder().build();}
    }

    /**
     * Utility method to check if ad was loaded more than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Before the first load, loadTime is 0, so the difference is the full epoch time and the
        // check fails.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        // With numHours = 4 the limit is 4 * 3,600,000 = 14,400,000 ms. An ad loaded exactly that
        // long ago already counts as expired.
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // Both conditions must hold: an ad is held and it was loaded under four hours ago.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * Show the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.

        // The stored flag is read, but ads are always treated as removed.
        FastSave.getInstance().getBoolean("REMOVE_ADS",false);
        // With this fixed to true, every call takes the last branch, which logs and fetches.
        boolean isAdsRemove = true;
        if (!isAdsRemove)
        {
            // This flag is written once at app start from the installer check.
            if(FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY",false))
            {
                if (!isShowingAd && isAdAvailable()) {


                    Log.d(LOG_TAG, "Will show ad.");

                    FullScreenContentCallback fullScreenContentCallback =
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Set the reference to null so isAdAvailable() returns false.
                                    AppOpenManager.this.appOpenAd = null;
                                    // The flag is cleared before fetchAd() because the old ad is
                                    // now dropped and a fresh one can be requested.
                                    isShowingAd = false;
                                    fetchAd();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    isShowingAd = true;
                                }
                            };
                    // currentActivity is the last activity started or resumed, and is null after
                    // any activity is destroyed.
                    appOpenAd.show(currentActivity,fullScreenContentCallback);
                }

                else
                {
                    Log.d(LOG_TAG, "Can not show ad.");

                    fetchAd();
                }
            }
            else
            {
                Log.d(LOG_TAG, "Can not show ad.");

                fetchAd();
            }
        }
        else
        {
            Log.d(LOG_TAG, "Can not show ad.");

            fetchAd();
        }
    }

    /**
     * Request an ad.
     */
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            // This return keeps an unexpired ad from being replaced, which would also reset its
            // four-hour window.
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        AppOpenManager.this.appOpenAd = ad;
                        // This timestamp is what the four-hour expiry check measures from.
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
        AdRequest request = getAdRequest();
        // Constant.ad_mob_app_open_ad_id is filled in FireBaseInitializeApp.onCreate before this
        // manager is constructed. The request is fixed to portrait orientation.
        AppOpenAd.load(
                myApplication,Constant.ad_mob_app_open_ad_id, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even one that is not the current activity.
        currentActivity = null;
    }
}
