/*
 * Shows a swipeable pager of content pages, opening at the page index passed in the "subcat1"
 * extra, with a space for an adaptive banner ad below it. On each resume, AdMobConsent decides
 * whether the banner container is hidden or filled. With remove_ads set to true it hides the
 * container. The other branches check connectivity, the stored EEA and consent flags and a
 * store-only flag before LoadAd builds the banner. The AdView built there is kept in a field so
 * that onPause and onDestroy can destroy it.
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.rentevan.daily.yogaguide.Adapter.FragmentCollectionAdapter;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;
import com.rentevan.daily.yogaguide.Utils.ConstantMethod;

public class TypesOfYpogaContentActivity extends AppCompatActivity {

    ImageView iv_back;
    /**
     * Being static, this reference is shared across instances and is overwritten with the current
     * view on each onCreate.
     */
    public static ViewPager vp_pashuvat;
    FragmentCollectionAdapter adapter;
    PageListener pageListener;
    /**
     * Index of the page last reached by swiping, written by PageListener.
     */
    private int currentPage;
    Intent intent;
    RelativeLayout rel_ad_layout;
    AdRequest banner_adRequest;
    AdView adView;
    /**
     * Set to this activity in onResume and stays null until the first resume.
     */
    Activity yoga_content_activity = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_types_of_ypoga_content);
        ConstantMethod.BottomNavigationColor(this);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        intent = getIntent();
        // Defaults to page 0 when the extra is absent.
        int position = intent.getIntExtra("subcat1",0);

        vp_pashuvat = findViewById(R.id.vp_pashuvat);
        adapter = new FragmentCollectionAdapter(getSupportFragmentManager());
        vp_pashuvat.setAdapter(adapter);

        // Must follow setAdapter, since the pager needs the adapter's count to accept an index. An
        // index past the last page is clamped by ViewPager.
        vp_pashuvat.setCurrentItem(position);

        pageListener = new PageListener();
        vp_pashuvat.setOnPageChangeListener(pageListener);

    }

    /**
     * Keeps currentPage in step with each page selection.
     */
    private class PageListener extends ViewPager.SimpleOnPageChangeListener {
        public void onPageSelected(int position) {
            currentPage = position;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        try {
            // super.onResume sits inside the try, so an exception from it or from the ad setup is
            // caught here and not rethrown.
            super.onResume();
            yoga_content_activity = this;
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

        // With remove_ads true, the container is hidden and none of the online, consent or store
        // checks below run.
        if(remove_ads){
            HideViews();
        }
        else {

            if (!ConstantMethod.isOnline(this)) {
                HideViews();
            } else {

                // Users not flagged as EEA go straight to AdsProcess. EEA users reach it only once
                // ADS_CONSENT_SET is stored, otherwise the consent flow is started. Each flag
                // reads as false when it was never saved.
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
            // LoadAd runs only when the store-only flag is stored as true. Otherwise the container
            // is hidden.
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

    // Load Banner
    private void Load_Interstitial_Banner_Ad() {

        try {

            // Initialize And Load Banner Ad
            Bundle bundle = new Bundle();
            // npa=1 asks AdMob for non-personalized ads. The bundle is attached to the request
            // only when SHOW_NON_PERSONALIZE_ADS is set.
            bundle.putString("npa", "1");

            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false))
                banner_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
            else
                banner_adRequest = new AdRequest.Builder().build();

            adView = new AdView(this);
            AdSize mAdSize = getAdSize();
            adView.setAdSize(mAdSize);
            // The size and the unit id are both set before loadAd, which needs them in place.
            adView.setAdUnitId(Constant.admob_banner_ad_unit);
            adView.loadAd(banner_adRequest);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(adView, params);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Converts the screen width from pixels to dp, because the adaptive banner call takes a width
     * in dp. Example: 1080 px at density 2.625 gives 411.4, truncated to 411.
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
        // adView stays null when no banner was built, and this check skips that case.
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
}
