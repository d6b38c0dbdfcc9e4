/*
 * Shows the yoga benefits menu: a localized title, a quote image and three picture tiles, each
 * opening BenefitsOfYogaSubActivity with an integer that picks the section. onCreate sets the text
 * and images from Constant.language and wires the clicks. onResume runs the same stored-flag ad
 * chain as Before_Asana_Content_Activity, but builds only a banner here. The back arrow calls
 * onBackPressed, which this class does not override, so the default activity behaviour applies.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;
import com.rentevan.daily.yogaguide.Utils.ConstantMethod;

public class BenefitsOfYogaActivity extends AppCompatActivity implements View.OnClickListener
{
    ImageView iv_back;
    /**
     * The three benefit tiles open the sub-screen; iv_mainquote only displays the quote image and
     * has no listener.
     */
    ImageView iv_physicallymentally,iv_yog10benefits,iv_yogbenefit,iv_mainquote;

    Activity benefits_of_yoga_activity = null;
    TextView tv_maintitle;

    /* Ads */
    RelativeLayout rel_ad_layout;

    //   Start : Ads Creation
    AdView adView;
    AdRequest banner_adRequest;
    //   End : Ads Creation

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_benefits_of_yoga);

        ConstantMethod.BottomNavigationColor(BenefitsOfYogaActivity.this);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        tv_maintitle =  findViewById(R.id.tv_maintitleyog_benefit);

        iv_mainquote =  findViewById(R.id.iv_mainquote_yogabenefit);

        iv_physicallymentally =  findViewById(R.id.iv_physicallymentally);
        iv_yog10benefits =  findViewById(R.id.iv_yog10benefits);
        iv_yogbenefit =  findViewById(R.id.iv_yogbenefit);




        // Title and images are set only for exactly "hindi" or "english". The click listeners are
        // attached after this branch, so the tiles respond even when neither language matches.
        if(Constant.language!=null && Constant.language.equals("hindi"))
        {
            tv_maintitle.setText(R.string.yogabenifits);

            iv_mainquote.setImageResource(R.drawable.quote_hindi);

            iv_physicallymentally.setImageResource(R.drawable.physically_mentally_h);
            iv_yog10benefits.setImageResource(R.drawable.yog_10_benefits_h);
            iv_yogbenefit.setImageResource(R.drawable.yog_benefits_h);
        }
        else if(Constant.language!=null && Constant.language.equals("english"))
        {

            tv_maintitle.setText(R.string.yogabenifits_e);

            iv_mainquote.setImageResource(R.drawable.quote_eng);



            iv_physicallymentally.setImageResource(R.drawable.physically_mentally_eng);
            iv_yog10benefits.setImageResource(R.drawable.yog_10_benefits_eng);
            iv_yogbenefit.setImageResource(R.drawable.yog_benefits_eng);
        }

        iv_physicallymentally.setOnClickListener(this);
        iv_yog10benefits.setOnClickListener(this);
        iv_yogbenefit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only ids with a case below act; a click on any other view falls through.
        switch (v.getId())
        {
            case R.id.iv_back :
                onBackPressed();
                break;


            case R.id.iv_physicallymentally:
                Intent physical = new Intent(BenefitsOfYogaActivity.this,BenefitsOfYogaSubActivity.class);
                // The "benefit_of_yoga" extra picks the sub-screen content: 2 for this tile, 1 for
                // the ten-benefits tile, 0 for the general tile. The receiving screen must read
                // the same key and values.
                physical.putExtra("benefit_of_yoga",2);
                startActivity(physical);
                break;

            case R.id.iv_yog10benefits:
                Intent ten = new Intent(BenefitsOfYogaActivity.this,BenefitsOfYogaSubActivity.class);
                ten.putExtra("benefit_of_yoga",1);
                startActivity(ten);
                break;

            case R.id.iv_yogbenefit:
                Intent general = new Intent(BenefitsOfYogaActivity.this,BenefitsOfYogaSubActivity.class);
                general.putExtra("benefit_of_yoga",0);
                startActivity(general);
                break;
        }
    }

    @Override
    protected void onResume() {
        // The ad check runs on every resume, so a consent or removal flag saved while away takes
        // effect on return; exceptions are caught and dropped.
        try
        {
            super.onResume();
            benefits_of_yoga_activity = BenefitsOfYogaActivity.this;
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

        // Same order as the other content screens: offline hides the banner, non-EEA loads ads,
        // and EEA loads only after stored consent, otherwise starting the consent flow. With
        // isAdsRemove true, only HideViews runs.
        if (!isAdsRemove)
        {
            Boolean isnet = ConstantMethod.isOnline(BenefitsOfYogaActivity.this);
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
                    else {ConstantMethod.DoConsentProcess(BenefitsOfYogaActivity.this,BenefitsOfYogaActivity.this);}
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
        // Ads are built only when the installer check at app start saved true; any other install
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
            // Shows the container first, then builds the banner; any exception is printed and the
            // page continues without an ad.
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);
            Load_Interstitial_Banner_Ad();
        }
        catch(Exception ex)
        {ex.printStackTrace();}
    }


    private void HideViews()
    {
        // The container is looked up on each call, so hiding works whether or not an ad was ever
        // built.
        rel_ad_layout = findViewById(R.id.ad_layout_banner);
        rel_ad_layout.setVisibility(View.GONE);
    }

    private void Load_Interstitial_Banner_Ad()
    {
        try {


            Bundle    bundle    = new Bundle();
            bundle.putString("npa", "1");
            // Only a banner request is built on this page. The "npa" extra is attached only when
            // SHOW_NON_PERSONALIZE_ADS is stored true.
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS",false)) {
                banner_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();}
            else
            {banner_adRequest = new AdRequest.Builder().build();}


            //Banner Ad
            adView = new AdView(BenefitsOfYogaActivity.this);
            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);

            adView.setAdUnitId(Constant.admob_banner_ad_unit);
            adView.loadAd(banner_adRequest);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(adView, params);

        } catch (Exception e) {e.printStackTrace();}
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixel width to dp by dividing by density and truncating. Example: 720 px at
        // density 2.0 gives 360, used as the adaptive banner width for the current orientation.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adView is null when no banner was built, so both teardown paths check before destroying.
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
