/*
 * Builds a vertical list of twelve yoga posture entries, each pairing a localized name with a
 * drawable, and has a space for a native ad. onCreate picks Hindi or English names from
 * Constant.language, fills dataArrayList and hands it to Yog_Asana_Adapter. On each resume,
 * AdMobConsent either hides the ad container or runs the consent and store checks before
 * LoadUnifiedNativeAd. The loaded callback of LoadUnifiedNativeAd inflates a small native ad
 * layout and fills it through PopulateUnifiedNativeAdView. The loaded ad is kept in
 * unified_native_ad so that onPause and onDestroy can destroy it.
 */
package com.rentevan.daily.yogaguide.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.rentevan.daily.yogaguide.Adapter.Yog_Asana_Adapter;
import com.rentevan.daily.yogaguide.DataClass.SubTypesOfYogaData;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;
import com.rentevan.daily.yogaguide.Utils.ConstantMethod;

import java.util.ArrayList;

public class Yog_Asana_Activity extends AppCompatActivity implements View.OnClickListener {

    ImageView iv_back;
    TextView tv_subtypestitle;
    RecyclerView rv_sublist_yoga;
    ArrayList<SubTypesOfYogaData> dataArrayList = new ArrayList<>();
    Yog_Asana_Adapter yog_asana_adapter;
    /**
     * Set to this activity in onResume and null before that.
     */
    public Activity yoga_asana_activity = null;

    /**
     * Drawable resource ids stored as decimal strings, in the same order as the two name arrays.
     * Entry i here must match entry i of yogasan_hin and yogasan_eng, and the name loops index
     * this array by their own length.
     */
    String[] yogasan_img = {String.valueOf(R.drawable.suryanamaskar), String.valueOf(R.drawable.kapalbhati), String.valueOf(R.drawable.swastikasana),
            String.valueOf(R.drawable.paschimottanasana), String.valueOf(R.drawable.sukhasana), String.valueOf(R.drawable.vaayu),
            String.valueOf(R.drawable.vakrasana), String.valueOf(R.drawable.pawanmuktasana), String.valueOf(R.drawable.trikonasana),
            String.valueOf(R.drawable.baddhakonasana), String.valueOf(R.drawable.konasana), String.valueOf(R.drawable.setubandhasana)};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yog__asana_);
        ConstantMethod.BottomNavigationColor(this);

        tv_subtypestitle = findViewById(R.id.tv_maintitle_yogasan);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        rv_sublist_yoga = findViewById(R.id.rv_sublist_yogasan);

        //hindi
        String[] yogasan_hin = {getString(R.string.yogaasan1), getString(R.string.yogaasan2),
                getString(R.string.yogaasan3), getString(R.string.yogaasan4), getString(R.string.yogaasan5),
                getString(R.string.yogaasan6), getString(R.string.yogaasan7), getString(R.string.yogaasan8),
                getString(R.string.yogaasan9), getString(R.string.yogaasan10), getString(R.string.yogaasan11),
                getString(R.string.yogaasan12)};

        //english
        String[] yogasan_eng = {getString(R.string.yogaasane1), getString(R.string.yogaasane2),
                getString(R.string.yogaasane3), getString(R.string.yogaasane4), getString(R.string.yogaasane5),
                getString(R.string.yogaasane6), getString(R.string.yogaasane7), getString(R.string.yogaasane8),
                getString(R.string.yogaasane9), getString(R.string.yogaasane10), getString(R.string.yogaasane11),
                getString(R.string.yogaasane12)};

        // The name arrays are built inside onCreate because getString needs the activity's
        // resources. A null language, or any value other than "hindi" or "english", skips both
        // branches. The adapter then gets an empty list and the title keeps its layout text.
        if (Constant.language != null && Constant.language.equals("hindi")) {

            tv_subtypestitle.setText("  योग आसन");
            // The bound comes from the name array, so yogasan_img needs at least as many entries
            // or the indexing throws.
            for (int i = 0; i < yogasan_hin.length; i++) {

                // A fresh data object is made for each entry, so the list holds twelve separate
                // items.
                SubTypesOfYogaData subTypesOfYogaData = new SubTypesOfYogaData();
                subTypesOfYogaData.setName(yogasan_hin[i]);
                subTypesOfYogaData.setImg(yogasan_img[i]);
                dataArrayList.add(subTypesOfYogaData);
            }

        } else if (Constant.language != null && Constant.language.equals("english")) {

            tv_subtypestitle.setText("  Yoga posture");

            for (int i = 0; i < yogasan_eng.length; i++) {

                SubTypesOfYogaData subTypesOfYogaData = new SubTypesOfYogaData();
                subTypesOfYogaData.setName(yogasan_eng[i]);
                subTypesOfYogaData.setImg(yogasan_img[i]);
                dataArrayList.add(subTypesOfYogaData);
            }

        }

        yog_asana_adapter = new Yog_Asana_Adapter(Yog_Asana_Activity.this, dataArrayList);
        // The list is filled once before the adapter is set, and its item count does not change
        // afterwards.
        rv_sublist_yoga.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(Yog_Asana_Activity.this, LinearLayoutManager.VERTICAL, false);
        rv_sublist_yoga.setLayoutManager(layoutManager);
        rv_sublist_yoga.setAdapter(yog_asana_adapter);

    }

    @Override
    public void onClick(View v) {

        // Only the back arrow is registered with this listener in onCreate.
        int id = v.getId();

        if (id == R.id.iv_back) {
            onBackPressed();
        }

    }

    @Override
    protected void onResume() {
        try {
            // super.onResume is inside the try, so an exception from it or from the ad setup is
            // caught and not rethrown.
            super.onResume();
            yoga_asana_activity = this;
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

        // With remove_ads true, only HideViews runs and the online, consent and store checks are
        // skipped.
        if(remove_ads){
            HideViews();
        }
        else {

            if (!ConstantMethod.isOnline(this)) {
                HideViews();
            } else {

                // Non-EEA users go straight to AdsProcess. EEA users need ADS_CONSENT_SET stored
                // first, otherwise the consent flow starts. Each flag reads as false when it was
                // never saved.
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

            // rel_native_ad is the outer container shown here. The ad view itself goes into the
            // native_ad_layout frame only after loading completes.
            rel_native_ad = findViewById(R.id.ad_layout);
            rel_native_ad.setVisibility(View.VISIBLE);

            // Call For Load Ad/s
            LoadUnifiedNativeAd();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Load Unified Ad

    UnifiedNativeAd unified_native_ad;
    /**
     * The request and the container reference are fields set during loading. The loaded ad is
     * stored separately by PopulateUnifiedNativeAdView.
     */
    AdRequest native_ad_request;
    RelativeLayout rel_native_ad;

    /**
     * Configures an AdLoader for the native unit, adds muted video options and a logging failure
     * listener, then starts an asynchronous load. All view work happens later, in the loaded
     * callback.
     */
    private void LoadUnifiedNativeAd() {

        AdLoader.Builder builder = new AdLoader.Builder(Yog_Asana_Activity.this, Constant.ad_mob_native_ad_id);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                // Runs when an ad arrives. The new view is filled before it is attached to the
                // frame.
                FrameLayout frameLayout =
                        findViewById(R.id.native_ad_layout);

                // Inflated with a null parent, so the root's XML layout params are not applied.
                // addView then gives it the frame's default params.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.native_ad_unified_small, null);

                PopulateUnifiedNativeAdView(unifiedNativeAd, adView);

                // Clearing the frame first means it holds only the newest native ad.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            }
        });

        // Video creatives start muted.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build())
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // On failure only a log line is written. The container shown in LoadAd
                        // stays visible with whatever the frame already holds.
                        Log.e("Unified Native:", "Failed to load native ad!");
                    }
                }).build();

        // Call For Load Ad
        Bundle bundle = new Bundle();
        bundle.putString("npa", "1");

        // The npa bundle is attached only when SHOW_NON_PERSONALIZE_ADS is set, which gives
        // non-personalized ads.
        if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false))
            native_ad_request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
        else
            native_ad_request = new AdRequest.Builder().build();

        adLoader.loadAd(native_ad_request);

    }

    // Populate Unified Native Ad Layout
    public void PopulateUnifiedNativeAdView(UnifiedNativeAd unified_native_ad, UnifiedNativeAdView unifiedNativeAdView) {

        // Storing the ad in the field lets onPause and onDestroy destroy it later.
        this.unified_native_ad = unified_native_ad;
        // The end-of-video callback only defers to the default behaviour.
        this.unified_native_ad.getVideoController().setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // Set other ad assets.
        View adAppIcon = unifiedNativeAdView.findViewById(R.id.ad_app_icon);
        View adHeadline = unifiedNativeAdView.findViewById(R.id.ad_headline);
        View adBody = unifiedNativeAdView.findViewById(R.id.ad_body);
        View adRating = unifiedNativeAdView.findViewById(R.id.ad_stars);
        // adStore holds the ad_price view and is registered as the price view. adPrice holds the
        // ad_store view and is registered as the store view.
        View adStore = unifiedNativeAdView.findViewById(R.id.ad_price);
        View adPrice = unifiedNativeAdView.findViewById(R.id.ad_store);
        View adAdvertise = unifiedNativeAdView.findViewById(R.id.ad_advertiser);
        View adCta = unifiedNativeAdView.findViewById(R.id.ad_call_to_action);

        // Each asset view is registered with the ad view, which lets the SDK tie clicks and
        // impressions on those views to the ad.
        unifiedNativeAdView.setIconView(adAppIcon);
        unifiedNativeAdView.setHeadlineView(adHeadline);
        unifiedNativeAdView.setBodyView(adBody);
        unifiedNativeAdView.setStarRatingView(adRating);
        unifiedNativeAdView.setPriceView(adStore);
        unifiedNativeAdView.setStoreView(adPrice);
        unifiedNativeAdView.setAdvertiserView(adAdvertise);
        unifiedNativeAdView.setCallToActionView(adCta);

        // Set the media view.
        MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);
        // The media view is only registered here. The SDK fills it when setNativeAd runs.
        unifiedNativeAdView.setMediaView(mediaView);

        ((TextView) adHeadline).setText(unified_native_ad.getHeadline());
        ((TextView) adBody).setText(unified_native_ad.getBody());
        ((Button) adCta).setText(unified_native_ad.getCallToAction());

        // Optional assets may be null. A missing icon uses GONE and frees its space.
        if (unified_native_ad.getIcon() == null) {
            adAppIcon.setVisibility(View.GONE);
        } else {
            ((ImageView) adAppIcon).setImageDrawable(unified_native_ad.getIcon().getDrawable());
            adAppIcon.setVisibility(View.VISIBLE);
        }

        // Missing price, store, rating or advertiser use INVISIBLE, which keeps their space in the
        // layout.
        if (unified_native_ad.getPrice() == null) {
            adStore.setVisibility(View.INVISIBLE);
        } else {
            adStore.setVisibility(View.VISIBLE);
            ((TextView) adStore).setText(unified_native_ad.getPrice());
        }

        if (unified_native_ad.getStore() == null) {
            adPrice.setVisibility(View.INVISIBLE);
        } else {
            adPrice.setVisibility(View.VISIBLE);
            ((TextView) adPrice).setText(unified_native_ad.getStore());
        }

        if (unified_native_ad.getStarRating() == null) {
            adRating.setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adRating).setRating(unified_native_ad.getStarRating().floatValue());
            adRating.setVisibility(View.VISIBLE);
        }

        if (unified_native_ad.getAdvertiser() == null) {
            adAdvertise.setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adAdvertise).setText(unified_native_ad.getAdvertiser());
            adAdvertise.setVisibility(View.VISIBLE);
        }

        // These unconditional settings override the per-asset visibility chosen above. Body,
        // rating and advertiser end up visible even when their asset was null, and both the price
        // and store views are removed from the layout.
        adBody.setVisibility(View.VISIBLE);
        adRating.setVisibility(View.VISIBLE);
        adAdvertise.setVisibility(View.VISIBLE);
        adPrice.setVisibility(View.GONE);
        adStore.setVisibility(View.GONE);


        // Called last, after every asset view is registered and filled.
        unifiedNativeAdView.setNativeAd(unified_native_ad);
    }

    // Hide Ads
    private void HideViews() {
        // The container is looked up again on each call, so this works even before LoadAd has run.
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
    }

    // Destroy Native Ad
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until the first native ad loads.
        if (unified_native_ad != null) {
            Log.e("Destroy :", "Native Ad destroyed...");
            unified_native_ad.destroy();
        }
    }

    // Destroy Native Ad on pause
    @Override
    protected void onPause() {
        // The ad is destroyed on every pause. The next resume goes back through AdMobConsent to
        // decide again.
        super.onPause();
        if (unified_native_ad != null) {
            Log.e("Pause :", "Native Ad paused...");
            unified_native_ad.destroy();
        }
    }
}
