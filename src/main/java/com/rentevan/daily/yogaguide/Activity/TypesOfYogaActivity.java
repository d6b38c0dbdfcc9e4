/*
 * Shows a menu of yoga types, with Hindi or English text and images picked by the shared
 * Constant.language value, and opens a detail screen or a before-asana screen when an image is
 * tapped. Each resume runs the ad decision chain: AdMobConsent checks stored FastSave flags and
 * connectivity, then either collapses the ad area through HideViews or goes to AdsProcess, LoadAd
 * and LoadUnifiedNativeAd. The load callback inflates a template and hands it to
 * PopulateUnifiedNativeAdView, which keeps the ad in unified_native_ad so onPause and onDestroy
 * can release it.
 */
package com.rentevan.daily.yogaguide.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;
import com.rentevan.daily.yogaguide.Utils.ConstantMethod;

/**
 * Acts as the single click listener for the back button, the before-asana image and the five type
 * images, so onClick tells them apart by view id.
 */
public class TypesOfYogaActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView iv_back;
    /**
     * Five category images; each one opens the same detail screen with its own fixed index.
     */
    ImageView iv_pashuvatasana, iv_vastuvatasana, iv_prakrutiasana, iv_ang_mudravatasana, iv_yodinameasana;
    ImageView iv_before_asana;
    TextView tv_typesofyoga, tv_maintitle;

    /**
     * Most recently bound native ad, null until the first load callback runs; onPause and
     * onDestroy release it when set.
     */
    UnifiedNativeAd unified_native_ad;
    RelativeLayout rel_native_ad;
    AdRequest native_ad_request;
    /**
     * Starts null and is set to this activity in each onResume.
     */
    public Activity types_of_yoga_activity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.activity_types_of_yoga);
        ConstantMethod.BottomNavigationColor(this);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        tv_maintitle = findViewById(R.id.tv_maintitle);
        tv_typesofyoga = findViewById(R.id.tv_typesofyoga);
        iv_before_asana = findViewById(R.id.iv_before_asana);
        iv_before_asana.setOnClickListener(this);

        iv_pashuvatasana = findViewById(R.id.iv_pashuvatasana);
        iv_vastuvatasana = findViewById(R.id.iv_vastuvatasana);
        iv_prakrutiasana = findViewById(R.id.iv_prakrutiasana);
        iv_ang_mudravatasana = findViewById(R.id.iv_ang_mudravatasana);
        iv_yodinameasana = findViewById(R.id.iv_yodinameasana);

        // Hindi is checked first; a null language or any value other than the two handled keeps
        // the text and images the layout already has.
        if (Constant.language != null && Constant.language.equals("hindi")) {
            // Hindi title text, with the same two leading spaces that the English title has below.
            tv_maintitle.setText("  योग के प्रकार");
            tv_typesofyoga.setText("योग के प्रकार");
            iv_before_asana.setImageResource(R.drawable.asan_shuruat_pehle_hindi);
            iv_pashuvatasana.setImageResource(R.drawable.pashuvat_asana_h);
            iv_vastuvatasana.setImageResource(R.drawable.vastuvat_asana__h);
            iv_prakrutiasana.setImageResource(R.drawable.prakuti_asana_h);
            iv_ang_mudravatasana.setImageResource(R.drawable.ang_mudravat_asana_h);
            iv_yodinameasana.setImageResource(R.drawable.yoginame_asana_h);
        } else if (Constant.language != null && Constant.language.equals("english")) {
            tv_maintitle.setText("  Types of yoga");
            tv_typesofyoga.setText("Types of yoga");
            iv_before_asana.setImageResource(R.drawable.asan_shuruat_pehle_eng);
            iv_pashuvatasana.setImageResource(R.drawable.pashuvat_asana_eng);
            iv_vastuvatasana.setImageResource(R.drawable.vastuvat_asana_eng);
            iv_prakrutiasana.setImageResource(R.drawable.prakuti_asana_eng);
            iv_ang_mudravatasana.setImageResource(R.drawable.ang_mudravat_asana_eng);
            iv_yodinameasana.setImageResource(R.drawable.yoginame_asana_eng);
        }

        // Listeners are attached after the language branch, so the images respond whichever branch
        // ran, including neither.
        iv_pashuvatasana.setOnClickListener(this);
        iv_vastuvatasana.setOnClickListener(this);
        iv_prakrutiasana.setOnClickListener(this);
        iv_ang_mudravatasana.setOnClickListener(this);
        iv_yodinameasana.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        Intent intent;

        // Ids not listed here fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.iv_before_asana:
                intent = new Intent(TypesOfYogaActivity.this, Before_Asana_Content_Activity.class);
                startActivity(intent);
                break;

            case R.id.iv_pashuvatasana:
                intent = new Intent(TypesOfYogaActivity.this, TypesOfYogaSubActivity.class);
                // The only data passed is the "types_of_yoga" extra; the five cases pass 0 to 4 in
                // the order of the images declared above.
                intent.putExtra("types_of_yoga", 0);
                startActivity(intent);
                break;

            case R.id.iv_vastuvatasana:
                intent = new Intent(TypesOfYogaActivity.this, TypesOfYogaSubActivity.class);
                intent.putExtra("types_of_yoga", 1);
                startActivity(intent);
                break;

            case R.id.iv_prakrutiasana:
                intent = new Intent(TypesOfYogaActivity.this, TypesOfYogaSubActivity.class);
                intent.putExtra("types_of_yoga", 2);
                startActivity(intent);
                break;

            case R.id.iv_ang_mudravatasana:
                intent = new Intent(TypesOfYogaActivity.this, TypesOfYogaSubActivity.class);
                intent.putExtra("types_of_yoga", 3);
                startActivity(intent);
                break;

            case R.id.iv_yodinameasana:
                intent = new Intent(TypesOfYogaActivity.this, TypesOfYogaSubActivity.class);
                intent.putExtra("types_of_yoga", 4);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Runs every time the screen returns to the foreground, so the ad decision and any ad
        // request are repeated on each resume; any exception is caught and ignored.
        try {
            super.onResume();
            types_of_yoga_activity = this;

            AdMobConsent();

        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Chooses in order: ads removed hides the area; offline hides it; a non-EEA user goes straight
     * to AdsProcess; an EEA user goes there only once consent has been stored, and otherwise the
     * consent flow is started.
     */
    private void AdMobConsent() {
        // The returned value is discarded.
        FastSave.getInstance().getBoolean("REMOVE_ADS", false);
        // The stored flag is read but ignored: ads are always hidden
        boolean remove_ads = true;

        if (remove_ads) {
            HideViews();
        } else if (!ConstantMethod.isOnline(this)) {
            HideViews();
        } else {
            boolean eea_user = FastSave.getInstance().getBoolean("EEA_USER", false);
            if (!eea_user) {
                AdsProcess();
            } else {
                boolean ads_consent_set = FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false);
                if (ads_consent_set) {
                    AdsProcess();
                } else {

                    // This branch leaves the ad container at whatever visibility the layout gives
                    // it.
                    ConstantMethod.DoConsentProcess(this, this);
                }
            }
        }
    }


    /**
     * Loads only when GOOGLE_PLAY_STORE_USERS_ONLY is stored as true; a missing flag defaults to
     * false and hides the area.
     */
    private void AdsProcess() {
        boolean google_play_store_users_only = FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false);
        if (google_play_store_users_only) {
            LoadAd();
        } else {
            HideViews();
        }
    }


    private void LoadAd() {
        try {
            // The container is looked up again here because this path can run before HideViews has
            // ever assigned the field.
            rel_native_ad = findViewById(R.id.ad_layout);
            rel_native_ad.setVisibility(View.VISIBLE);

            LoadUnifiedNativeAd();

        } catch (Exception e) {
            // Failures are only printed, leaving the container visible but empty.
            e.printStackTrace();
        }

    }


    private void LoadUnifiedNativeAd() {

        // Builds a loader for the ad unit id held in Constant.
        AdLoader.Builder builder = new AdLoader.Builder(TypesOfYogaActivity.this, Constant.ad_mob_native_ad_id);
        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                        // When an ad arrives, a small template is inflated without a parent,
                        // filled in, and then replaces whatever the frame held, so repeated loads
                        // on later resumes do not stack views.
                        FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                        LayoutInflater inflater = getLayoutInflater();
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) inflater.inflate(R.layout.native_ad_unified_small, null);
                        PopulateUnifiedNativeAdView(unifiedNativeAd, adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);

                    }
                });

        // Video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

                // A failed load only logs; no view is hidden or retried.
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();

        // The "npa" extra set to "1" asks AdMob for non-personalized ads; the bundle is attached
        // only when SHOW_NON_PERSONALIZE_ADS is true.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        boolean show_non_personalize_ads = FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false);
        if (show_non_personalize_ads) {
            native_ad_request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else {
            native_ad_request = new AdRequest.Builder().build();
        }
        adLoader.loadAd(native_ad_request);

    }


    /**
     * Registers each asset view with the ad view, fills in text and images, and sets visibility
     * from which optional assets the ad supplies.
     */
    public void PopulateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        // Stored so the lifecycle methods can release this ad later.
        unified_native_ad = nativeAd;

        VideoController vc = nativeAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // The casts below assume the template gives these ids the types TextView, Button,
        // ImageView and RatingBar; a different template would throw ClassCastException.
        View adHead = adView.findViewById(R.id.ad_app_icon);
        View adTitle = adView.findViewById(R.id.ad_headline);
        View adDescription = adView.findViewById(R.id.ad_body);
        View adStars = adView.findViewById(R.id.ad_stars);
        View adCosts = adView.findViewById(R.id.ad_price);
        View adStore = adView.findViewById(R.id.ad_store);
        View adSponsor = adView.findViewById(R.id.ad_advertiser);
        View adButton = adView.findViewById(R.id.ad_call_to_action);

        adView.setIconView(adHead);
        adView.setHeadlineView(adTitle);
        adView.setBodyView(adDescription);
        adView.setStarRatingView(adStars);
        adView.setPriceView(adCosts);
        adView.setStoreView(adStore);
        adView.setAdvertiserView(adSponsor);
        adView.setCallToActionView(adButton);

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);


        ((TextView) adTitle).setText(nativeAd.getHeadline());
        ((TextView) adDescription).setText(nativeAd.getBody());
        ((Button) adButton).setText(nativeAd.getCallToAction());

        // A missing icon uses GONE and frees its space, while the other optional assets below use
        // INVISIBLE and keep theirs.
        if (nativeAd.getIcon() == null) {
            adHead.setVisibility(View.GONE);
        } else {
            ((ImageView) adHead).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adHead.setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adCosts.setVisibility(View.INVISIBLE);
        } else {
            adCosts.setVisibility(View.VISIBLE);
            ((TextView) adCosts).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adStore.setVisibility(View.INVISIBLE);
        } else {
            adStore.setVisibility(View.VISIBLE);
            ((TextView) adStore).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adStars.setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adStars).setRating(nativeAd.getStarRating().floatValue());
            adStars.setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adSponsor.setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adSponsor).setText(nativeAd.getAdvertiser());
            adSponsor.setVisibility(View.VISIBLE);
        }

        // These lines run last and override the checks above: body, stars and advertiser end up
        // visible and store and price gone. For example, an ad with a price and no star rating
        // still shows an empty rating bar and no price.
        adDescription.setVisibility(View.VISIBLE);
        adStars.setVisibility(View.VISIBLE);
        adSponsor.setVisibility(View.VISIBLE);
        adStore.setVisibility(View.GONE);
        adCosts.setVisibility(View.GONE);



        // Called after every asset view is registered, so the SDK binds the ad to the views set
        // above.
        adView.setNativeAd(nativeAd);

    }

    /**
     * GONE collapses the whole ad area so it takes no layout space.
     */
    private void HideViews() {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Releases the ad only if one was ever loaded.
        super.onDestroy();
        if (unified_native_ad != null) {
            Log.e("Destroy :", "Native Ad destroyed...");
            unified_native_ad.destroy();
        }
    }

    @Override
    protected void onPause() {
        // Also releases the ad when the screen pauses; the next onResume runs the decision chain
        // again.
        super.onPause();
        if (unified_native_ad != null) {
            Log.e("Pause :", "Native Ad paused...");
            unified_native_ad.destroy();
        }
    }

}
