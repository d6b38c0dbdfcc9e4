/*
 * Shows one localized text page about what to do before starting an asana, with a back arrow and a
 * banner/interstitial ad setup. onCreate picks the title and body from the shared
 * Constant.language value. onResume runs AdMobConsent, which checks stored FastSave flags in turn
 * (ad removal, connectivity, EEA region, consent, Play Store install) and then either hides the
 * banner container or builds both ads. A loaded interstitial is shown from back, and when it
 * closes NextScreen finishes the page.
 */
package com.rentevan.daily.yogaguide.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;
import com.rentevan.daily.yogaguide.Utils.ConstantMethod;

public class Before_Asana_Content_Activity extends AppCompatActivity implements View.OnClickListener {

    ImageView iv_back;

    Activity before_asana_activity = null;

    TextView tv_maintitleyog_before_sub,tv_beforeasanacontent;

    /* Ads */
    RelativeLayout rel_ad_layout;

    //  Start : Ads Creation
    AdView adView;
    /**
     * Created only in Load_Interstitial_Banner_Ad and null until then; ShowInterstitialAd treats
     * null as no ad and finishes the screen.
     */
    private InterstitialAd mInterstitialAd;
    AdRequest banner_adRequest,interstitial_adRequest;

    //  End : Ads Creation

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before__asana__content_);

        ConstantMethod.BottomNavigationColor(Before_Asana_Content_Activity.this);

        iv_back =  findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        tv_maintitleyog_before_sub =  findViewById(R.id.tv_maintitleyog_before_sub);
        tv_beforeasanacontent =  findViewById(R.id.tv_beforeasanacontent);

        // Text is set only for the exact values "hindi" and "english". A null or any other value
        // leaves both TextViews as the layout inflated them.
        if(Constant.language!=null && Constant.language.equals("hindi"))
        {
            tv_maintitleyog_before_sub.setText("आसन की शुरुआत से पूर्व");
            tv_beforeasanacontent.setText(R.string.yogabefore_1);
        }
        else if(Constant.language!=null && Constant.language.equals("english"))
        {
            tv_maintitleyog_before_sub.setText("Before beginning of Asana");
            tv_beforeasanacontent.setText(R.string.yogabeforee_1);
        }
    }

    @Override
    public void onClick(View v) {

        // Only the back arrow is handled; any other view id reaching here does nothing.
        switch (v.getId())
        {
            case R.id.iv_back :
                onBackPressed();
                break;
        }

    }

    @Override
    public void onBackPressed() {

        // The stored flag is read, but ads are always treated as removed.
        FastSave.getInstance().getBoolean("REMOVE_ADS",false);
        boolean isAdsRemove = true;
        // Because isAdsRemove is fixed at true, this branch is skipped and back goes straight to
        // finish() without an interstitial.
        if(!isAdsRemove)
        {
            ShowInterstitialAd();
        }
        else
        {
            finish();
        }

    }

    @Override
    protected void onResume() {
        // super.onResume() is inside the try, so an exception from it or from the ad setup is
        // caught and dropped rather than ending the screen.
        try
        {
            super.onResume();
            before_asana_activity = Before_Asana_Content_Activity.this;
            AdMobConsent();
        }
        catch (Exception e)
        {
            e.toString();
        }
    }

    private void AdMobConsent()
    {
        // The stored flag is read, but ads are always treated as removed.
        FastSave.getInstance().getBoolean("REMOVE_ADS",false);
        boolean isAdsRemove = true;

        // Check order: offline hides the banner. Outside the EEA, ads load directly. Inside the
        // EEA, ads load only once ADS_CONSENT_SET is stored true; otherwise the shared consent
        // flow in ConstantMethod is started instead.
        if (!isAdsRemove)
        {
            Boolean isnet = ConstantMethod.isOnline(Before_Asana_Content_Activity.this);
            if (!isnet)
            {
                HideViews();
            }
            else {

                boolean isEEA = FastSave.getInstance().getBoolean("EEA_USER", false);
                if (!isEEA) {AdsProcess();}
                else
                {
                    boolean isAdsSet = FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false);
                    if (isAdsSet) {AdsProcess();}
                    else {ConstantMethod.DoConsentProcess(Before_Asana_Content_Activity.this,Before_Asana_Content_Activity.this);}
                }
            }
        }
        else
        {HideViews();}
    }

    private void AdsProcess()
    {
        /* Check Play Store User Only */
        boolean isPlayStoreOnly = FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false);
        // GOOGLE_PLAY_STORE_USERS_ONLY is saved at app start from the installer check in
        // FireBaseInitializeApp, so ads load only for Play Store installs and every other install
        // hides the container.
        if (isPlayStoreOnly)
        {
            LoadAd();
        }
        else
        {
            HideViews();
        }
    }


    private void LoadAd()
    {
        try
        {
            // The container is made visible before the ads are built so the banner added later has
            // room; any exception is printed and the page stays usable without ads.
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);
            Load_Interstitial_Banner_Ad();
        }
        catch(Exception ex)
        {ex.printStackTrace();}
    }

    private void HideViews()
    {
        // The container is looked up on each call instead of being cached, so HideViews works even
        // when LoadAd never ran.
        rel_ad_layout = findViewById(R.id.ad_layout_banner);
        rel_ad_layout.setVisibility(View.GONE);
    }

    private void Load_Interstitial_Banner_Ad()
    {
        try
        {

            // The "npa" extra is attached to both requests only when SHOW_NON_PERSONALIZE_ADS is
            // stored true; otherwise plain requests are built and the bundle is not used.
            Bundle    bundle    = new Bundle();
            bundle.putString("npa", "1");
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS",false)) {
                banner_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
                interstitial_adRequest=new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();}
            else
            {banner_adRequest = new AdRequest.Builder().build();
                interstitial_adRequest=new AdRequest.Builder().build();
            }

            //Banner Ad
            adView = new AdView(Before_Asana_Content_Activity.this);
            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);
            adView.setAdUnitId(Constant.admob_banner_ad_unit);
            adView.loadAd(banner_adRequest);

            // The banner fills the container's width and wraps its height; it is appended to the
            // container's existing children.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(adView, params);

            //Interstial Ad
            mInterstitialAd = new InterstitialAd(Before_Asana_Content_Activity.this);
            mInterstitialAd.setAdUnitId(Constant.admob_interstial_ad_id);
            mInterstitialAd.loadAd(interstitial_adRequest);

            // Only onAdClosed acts, ending the page through NextScreen; load success and load
            // failure are ignored, and back then falls to NextScreen if the ad is not loaded.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {super.onAdClosed();NextScreen();}

                @Override
                public void onAdFailedToLoad(int errorCode) {}

            });
        }
        catch (Exception e) {e.printStackTrace();}
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Width in dp is pixels divided by density, truncated. Example: 1080 px at density 2.75
        // gives 392.7, cast to 392, which sizes an adaptive banner for the current orientation.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adView stays null when ads were never built, so the check keeps teardown from failing on
        // pages without a banner.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing releases the banner the same way destroying does, with the same null guard.
        if (adView != null) {
            adView.destroy();
        }
    }

    private void ShowInterstitialAd() {
        // Falls back to NextScreen when the interstitial was never created or has not finished
        // loading, so back still leaves the page.
        if(mInterstitialAd!=null)
        {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            else {NextScreen();}
        }
        else {NextScreen();}
    }

    /**
     * Public so the interstitial listener's onAdClosed can end the page; it only calls finish().
     */
    public void NextScreen()
    {
        finish();
    }
}
