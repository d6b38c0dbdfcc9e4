/*
 * Shows a swipeable pager of posture pages opening at the index from the "yog_asana" extra, with
 * space for a banner ad and an interstitial. On resume, AdMobConsent either hides the banner
 * container or runs the online, consent and store checks. Once those pass,
 * Load_Interstitial_Banner_Ad builds both requests, attaches a banner and starts loading an
 * interstitial. Back presses go through onBackPressed, which either finishes directly or calls
 * ShowInterstitialAd. That method shows a loaded interstitial, whose onAdClosed listener then
 * finishes through NextScreen, and finishes at once otherwise.
 */
package com.rentevan.daily.yogaguide.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.rentevan.daily.yogaguide.Adapter.FragmentCollectionYogasanaAdapter;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;
import com.rentevan.daily.yogaguide.Utils.ConstantMethod;

public class Yog_Asana_Content_Activity extends AppCompatActivity {

    ImageView iv_back;
    /**
     * Static, so it is shared across instances and overwritten on each onCreate.
     */
    public static ViewPager vp_yogasana;
    FragmentCollectionYogasanaAdapter adapter;
    PageListener pageListener;
    /**
     * Last selected page index, written by PageListener.
     */
    private int currentPage;
    Intent intent;
    RelativeLayout rel_ad_layout;
    AdRequest banner_adRequest;
    AdView adView;
    Activity yoga_asana_content_activity = null;
    private InterstitialAd mInterstitialAd;
    AdRequest interstitial_adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yog__asana__content_);
        ConstantMethod.BottomNavigationColor(this);


        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        intent = getIntent();
        // Defaults to page 0 when the extra is missing.
        int position = intent.getIntExtra("yog_asana",0);

        vp_yogasana = findViewById(R.id.vp_yogasana);
        adapter = new FragmentCollectionYogasanaAdapter(getSupportFragmentManager());
        vp_yogasana.setAdapter(adapter);

        // Must follow setAdapter. ViewPager clamps an index beyond the last page.
        vp_yogasana.setCurrentItem(position);

        pageListener = new PageListener();
        vp_yogasana.setOnPageChangeListener(pageListener);
    }

    private class PageListener extends ViewPager.SimpleOnPageChangeListener {
        public void onPageSelected(int position) {
            currentPage = position;
        }
    }

    /**
     * Replaces the default back handling: super is not called, and the screen ends through finish,
     * either directly or by way of the interstitial.
     */
    @Override
    public void onBackPressed() {

        // For No Ads
        FastSave.getInstance().getBoolean("REMOVE_ADS",false);
        // Ads are always treated as removed
        boolean remove_ads = true;

        // With remove_ads true this goes straight to finish.
        if(!remove_ads)
            ShowInterstitialAd();
        else
            finish();

    }


    @Override
    protected void onResume() {
        try {
            // super.onResume is inside the try, so an exception from it or from ad setup is
            // swallowed here.
            super.onResume();
            yoga_asana_content_activity = this;
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }

    // Check Online Or Offline
    private void AdMobConsent() {

        FastSave.getInstance().getBoolean("REMOVE_ADS",false);
        // Ads are always treated as removed
        boolean remove_ads = true;

        // With remove_ads true, only HideViews runs.
        if(remove_ads){
            HideViews();
        }
        else {

            if (!ConstantMethod.isOnline(this)) {
                HideViews();
            } else {

                // Non-EEA users proceed directly to AdsProcess. EEA users need stored consent
                // first, otherwise the consent flow runs.
                if (!FastSave.getInstance().getBoolean("EEA_USER", false)) {
                    AdsProcess();
                } else {
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                        AdsProcess();
                    } else {
                        ConstantMethod.DoConsentProcess(this, this);
                    }

                }

            }

        }
    }

    // If Ads_Consent Set
    private void AdsProcess() {
        // This is For only Google Player Store Users
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
            LoadAd();
        } else {
            HideViews();
        }
    }

    // If We Need To Show Ad's
    private void LoadAd(){
        try {

            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);

            // Call For Load Ad/s
            Load_Interstitial_Banner_Ad();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Hide Ads
    private void HideViews() {
        rel_ad_layout = findViewById(R.id.ad_layout_banner);
        rel_ad_layout.setVisibility(View.GONE);
    }

    // Load Banner And Interstitial
    private void Load_Interstitial_Banner_Ad() {

        try {

            // Initialize And Load Banner Ad
            Bundle bundle = new Bundle();
            bundle.putString("npa", "1");

            // Both requests follow the same SHOW_NON_PERSONALIZE_ADS setting, so the banner and
            // the interstitial get the same personalization choice.
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                banner_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
                interstitial_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
            } else {
                banner_adRequest = new AdRequest.Builder().build();
                interstitial_adRequest = new AdRequest.Builder().build();
            }

            adView = new AdView(this);
            AdSize mAdSize = getAdSize();
            adView.setAdSize(mAdSize);
            adView.setAdUnitId(Constant.admob_banner_ad_unit);
            adView.loadAd(banner_adRequest);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(adView, params);

            // The interstitial is created here only, so mInterstitialAd stays null whenever this
            // method was not reached.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(Constant.admob_interstial_ad_id);
            mInterstitialAd.loadAd(interstitial_adRequest);
            mInterstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                   // Showing the ad therefore delays finish until the user closes it.
                   NextScreen();
                }

                @Override
                public void onAdLoaded() {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Turns the screen width into dp for the adaptive banner. Example: 720 px at density 2.0 gives
     * 360.
     */
    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);

    }

    // Destroy Banner Ad
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no banner was built.
        if (adView != null) {
            adView.destroy();
        }
    }

    // Destroy Banner Ad on pause
    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Finishes at once when no interstitial exists or it has not loaded yet, so a back press
     * always ends the screen either way.
     */
    private void ShowInterstitialAd() {
        if (mInterstitialAd != null) {
            if (mInterstitialAd.isLoaded())
                mInterstitialAd.show();
            else
                NextScreen();
        } else {
            NextScreen();
        }
    }

    /**
     * The single exit used by both the interstitial close path and the fallback path.
     */
    public void NextScreen() {
        finish();
    }

}
