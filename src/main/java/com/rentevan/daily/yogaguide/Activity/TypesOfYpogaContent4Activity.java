/*
 * Shows a swipeable set of pages from FragmentCollection4Adapter, opened at the index in the
 * "subcat1" extra, with a back arrow and a bottom banner area. onCreate wires the pager and back
 * arrow, while onResume drives the ad chain AdMobConsent, AdsProcess, LoadAd and
 * Load_Interstitial_Banner_Ad. Each link reads a FastSave flag and either proceeds or calls
 * HideViews to collapse ad_layout_banner. The AdView built at the end is held in adView, which
 * onPause and onDestroy release.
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
import com.rentevan.daily.yogaguide.Adapter.FragmentCollection4Adapter;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;
import com.rentevan.daily.yogaguide.Utils.ConstantMethod;

public class TypesOfYpogaContent4Activity extends AppCompatActivity
{
    /**
     * Static, so it is shared by all instances and replaced on every onCreate.
     */
    public static ViewPager vp_aangmudravat;
    ImageView iv_back;
    Intent intent;
    FragmentCollection4Adapter adapter;
    PageListener pageListener;
    AdView adView;
    AdRequest banner_adRequest;
    RelativeLayout rel_ad_layout;
    /**
     * Set only from PageListener; remains 0 until the first page change after the listener is
     * attached.
     */
    private int currentPage;
    Activity yoga_content_4_activity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_types_of_ypoga_content4);

        ConstantMethod.BottomNavigationColor(TypesOfYpogaContent4Activity.this);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        intent = getIntent();
        // Defaults to 0, the first page, when the extra is absent.
        int position = intent.getIntExtra("subcat1", 0);
        vp_aangmudravat = findViewById(R.id.vp_aang_mudravat);
        adapter = new FragmentCollection4Adapter(getSupportFragmentManager());
        vp_aangmudravat.setAdapter(adapter);

        // Has to come after setAdapter, since ViewPager skips this call while it has no adapter;
        // indexes past the end are clamped, e.g. 9 with 6 pages shows index 5.
        vp_aangmudravat.setCurrentItem(position);

        pageListener = new PageListener();
        vp_aangmudravat.setOnPageChangeListener(pageListener);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private class PageListener extends ViewPager.SimpleOnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            currentPage = position;

        }
    }

    @Override
    protected void onResume() {
        // Because super.onResume is inside the try, failures there or in the ad steps are caught
        // and dropped.
        try {
            super.onResume();
            yoga_content_4_activity = TypesOfYpogaContent4Activity.this;
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }

    private void AdMobConsent() {

        FastSave.getInstance().getBoolean("REMOVE_ADS", false);

        // Ads are always treated as removed, so the banner stays hidden
        if (true) {

            HideViews();

        } else {

            if (!ConstantMethod.isOnline(TypesOfYpogaContent4Activity.this)) {

                HideViews();

            } else {

                // A user not saved as EEA (default false) proceeds to AdsProcess; an EEA user
                // needs the consent flag, otherwise the shared consent flow starts.
                boolean iseea = FastSave.getInstance().getBoolean("EEA_USER", false);

                if (false == iseea) {

                    AdsProcess();

                } else {

                    boolean isconsent = FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false);

                    if (true == isconsent) {

                        AdsProcess();

                    } else {

                        ConstantMethod.DoConsentProcess(TypesOfYpogaContent4Activity.this, TypesOfYpogaContent4Activity.this);
                    }
                }
            }
        }
    }

    private void AdsProcess() {

        // Banner loading needs this flag stored as true; the default false hides the container.
        boolean isenable = FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false);

        if (true == isenable) {

            LoadAd();

        } else {

            HideViews();
        }
    }

    private void LoadAd() {

        try {

            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);

            Load_Interstitial_Banner_Ad();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void HideViews() {

        rel_ad_layout = findViewById(R.id.ad_layout_banner);
        // GONE, not INVISIBLE, so the container also gives up its space in the layout.
        rel_ad_layout.setVisibility(View.GONE);
    }

    private void Load_Interstitial_Banner_Ad() {

        try {
            Bundle extras = new Bundle();
            // "npa" = "1" is the AdMob extra for non-personalized ads; the request carries it only
            // when the saved flag is true.
            extras.putString("npa", "1");

            boolean nonpersonalizedads = FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false);
            if (true == nonpersonalizedads) {
                banner_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            } else {
                banner_adRequest = new AdRequest.Builder().build();
            }

            // A fresh AdView per call, kept in the field so onPause and onDestroy can destroy it.
            adView = new AdView(TypesOfYpogaContent4Activity.this);

            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);

            adView.setAdUnitId(Constant.admob_banner_ad_unit);
            adView.loadAd(banner_adRequest);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(adView, layoutParams);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // dp width by truncating pixels over density: 1440 px at 3.5 gives 411.4, cast to 411.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(TypesOfYpogaContent4Activity.this, adWidth);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adView is null when no banner was built, hence the check before destroy.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.destroy();
        }
    }
}
