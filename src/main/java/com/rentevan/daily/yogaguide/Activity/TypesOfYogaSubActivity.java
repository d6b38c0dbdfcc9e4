/*
 * Shows the list of yoga poses for one of five categories, chosen by the "types_of_yoga" intent
 * extra, with names in Hindi or English depending on Constant.language. onCreate pairs localized
 * name strings with drawable ids by index, wraps each pair in a SubTypesOfYogaData row and shows
 * the rows through SubTypesOfYoga_Adapter in a vertical RecyclerView. Taps come in through
 * YogaClick and back presses through onBackPressed. Both record the pending action in shared
 * fields (action_name, case_position, pos, title), and NextScreen later reads them to finish or
 * open a content screen. NextScreen runs either at once or when an interstitial closes, so those
 * fields must be set before any ad is shown. onResume runs the ad consent chain, which either
 * hides the banner container or loads the banner and interstitial.
 */
package com.rentevan.daily.yogaguide.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.rentevan.daily.yogaguide.Adapter.SubTypesOfYoga_Adapter;
import com.rentevan.daily.yogaguide.DataClass.SubTypesOfYogaData;
import com.rentevan.daily.yogaguide.OnYogaTypeClick;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;
import com.rentevan.daily.yogaguide.Utils.ConstantMethod;

import java.util.ArrayList;

/**
 * The same instance handles clicks on the back icon and the OnYogaTypeClick callback, and it is
 * passed to the adapter when the adapter is built.
 */
@SuppressWarnings("ALL")
public class TypesOfYogaSubActivity extends AppCompatActivity implements View.OnClickListener,OnYogaTypeClick {

    TextView tv_subtypestitle;
    ImageView iv_back;
    RecyclerView rv_sublist_yoga;
    SubTypesOfYoga_Adapter  subTypesOfYoga_adapter;
    /**
     * Filled only once, in onCreate. It stays empty when the language matches neither branch, and
     * the adapter then shows no rows.
     */
    ArrayList<SubTypesOfYogaData> dataArrayList = new ArrayList<>();
    /**
     * Drawable resource ids stored as decimal strings, in the same order as the pashuvat and
     * pashuvat_e name arrays (25 entries each). The fill loops run to the name array's length and
     * index this array with the same i, so it must be at least as long as its name arrays.
     */
    String[] pashuvatasana_img = {
            String.valueOf(R.drawable.scorpio),
            String.valueOf(R.drawable.bhujangasana),
            String.valueOf(R.drawable.mayurasana),
            String.valueOf(R.drawable.simhasana),
            String.valueOf(R.drawable.shalbhasan),
            String.valueOf(R.drawable.matsyasana),
            String.valueOf(R.drawable.bakasana),
            String.valueOf(R.drawable.kukkutasan),
            String.valueOf(R.drawable.makarasana),
            String.valueOf(R.drawable.hansasan),
            String.valueOf(R.drawable.kakasana),
            String.valueOf(R.drawable.ushtrasan),
            String.valueOf(R.drawable.kurmasan),
            String.valueOf(R.drawable.kapotasana),
            String.valueOf(R.drawable.marjariasana),
            String.valueOf(R.drawable.krounchasana),
            String.valueOf(R.drawable.shashankasana),
            String.valueOf(R.drawable.titli),
            String.valueOf(R.drawable.gomukhasana),
            String.valueOf(R.drawable.garudasan),
            String.valueOf(R.drawable.kagasan),
            String.valueOf(R.drawable.adhomukshwanasan),
            String.valueOf(R.drawable.bhadrasan),
            String.valueOf(R.drawable.vyaghrasana),
            String.valueOf(R.drawable.ekpad),

    };

    /**
     * Eleven images, matched by index to vastuvat and vastuvat_e.
     */
    String[] vastuvat_img = {
            String.valueOf(R.drawable.halasana),
            String.valueOf(R.drawable.dhanurasana),
            String.valueOf(R.drawable.akarnadhan),
            String.valueOf(R.drawable.chakrasan),
            String.valueOf(R.drawable.vajrasana),
            String.valueOf(R.drawable.suptavajrasana),
            String.valueOf(R.drawable.naukasan),
            String.valueOf(R.drawable.vipritnaukasana),
            String.valueOf(R.drawable.dandasana),
            String.valueOf(R.drawable.tolangulasana),
            String.valueOf(R.drawable.tolasana),
    };

    /**
     * Six images, matched by index to prakruti and prakruti_e.
     */
    String[] prakruti_img = {
            String.valueOf(R.drawable.vrksasana),
            String.valueOf(R.drawable.padmasana),
            String.valueOf(R.drawable.tadasana),
            String.valueOf(R.drawable.mandukasan),
            String.valueOf(R.drawable.parvatasana),
            String.valueOf(R.drawable.ardhachandrasan),
    };

    /**
     * Thirteen images, matched by index to angamudravart and angamudravart_e.
     */
    String[] angamudravart_img = {
            String.valueOf(R.drawable.sirsasana),
            String.valueOf(R.drawable.sarvangasana),
            String.valueOf(R.drawable.padahastasana),
            String.valueOf(R.drawable.merudandasan),
            String.valueOf(R.drawable.paadangushtasan),
            String.valueOf(R.drawable.katichakrasana),
            String.valueOf(R.drawable.janu),
            String.valueOf(R.drawable.parsvottanasana),
            String.valueOf(R.drawable.balasana),
            String.valueOf(R.drawable.anandabalasana),
            String.valueOf(R.drawable.malasana),
            String.valueOf(R.drawable.shavasana),
            String.valueOf(R.drawable.hastpadasana),
    };

    /**
     * Thirteen images, matched by index to yoginaam and yoginaam_e.
     */
    String[] yoginaam_img = {
            String.valueOf(R.drawable.mahavirasana),
            String.valueOf(R.drawable.dhruvasana),
            String.valueOf(R.drawable.hanumanasana),
            String.valueOf(R.drawable.matsyo),
            String.valueOf(R.drawable.ardhomatsyo),
            String.valueOf(R.drawable.bramhamudra),
            String.valueOf(R.drawable.bharadwajasana),
            String.valueOf(R.drawable.sidhasana),
            String.valueOf(R.drawable.natarajasana),
            String.valueOf(R.drawable.marichasana),
            String.valueOf(R.drawable.veerasana),
            String.valueOf(R.drawable.veerbhadrasana),
            String.valueOf(R.drawable.vashistasan),
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide tv_subtypestitle, iv_back, rv_sublist_yoga and
        // ad_layout_rectangle_banner, because later steps look up each of them by id.
        setContentView(R.layout.activity_types_of_yoga_sub);
        ConstantMethod.BottomNavigationColor(this);

        tv_subtypestitle = findViewById(R.id.tv_subtypestitle);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        // Stores the launching intent in the intent field declared further down. NextScreen builds
        // its own local intents and does not touch this field.
        intent          = getIntent();
        // A missing extra falls back to 0, so the first category (pashuvat) is shown.
        int types       = intent.getIntExtra("types_of_yoga",0);
        rv_sublist_yoga = findViewById(R.id.rv_sublist_yoga);

        // The name arrays are built here rather than as field initializers because getString needs
        // the activity's resources, and those are not ready while fields are being initialized.
        String[] pashuvat = {getString(R.string.pashuvat1),getString(R.string.pashuvat2),getString(R.string.pashuvat3),getString(R.string.pashuvat4),getString(R.string.pashuvat5),getString(R.string.pashuvat6),getString(R.string.pashuvat7),getString(R.string.pashuvat8),getString(R.string.pashuvat9),getString(R.string.pashuvat10),getString(R.string.pashuvat11),getString(R.string.pashuvat12),getString(R.string.pashuvat13),getString(R.string.pashuvat14),getString(R.string.pashuvat15),getString(R.string.pashuvat16),getString(R.string.pashuvat17),getString(R.string.pashuvat18),getString(R.string.pashuvat19),getString(R.string.pashuvat20),getString(R.string.pashuvat21),getString(R.string.pashuvat22),getString(R.string.pashuvat23),getString(R.string.pashuvat24),getString(R.string.pashuvat25)};
        // The _e arrays hold the English names, with the same count and order as their Hindi
        // counterparts, so index i refers to the same pose in both languages.
        String[] pashuvat_e = {getString(R.string.pashuvate1),getString(R.string.pashuvate2),getString(R.string.pashuvate3),getString(R.string.pashuvate4),getString(R.string.pashuvate5),getString(R.string.pashuvate6),getString(R.string.pashuvate7),getString(R.string.pashuvate8),getString(R.string.pashuvate9),getString(R.string.pashuvate10),getString(R.string.pashuvate11),getString(R.string.pashuvate12),getString(R.string.pashuvate13),getString(R.string.pashuvate14),getString(R.string.pashuvate15),getString(R.string.pashuvate16),getString(R.string.pashuvate17),getString(R.string.pashuvate18),getString(R.string.pashuvate19),getString(R.string.pashuvate20),getString(R.string.pashuvate21),getString(R.string.pashuvate22),getString(R.string.pashuvate23),getString(R.string.pashuvate24),getString(R.string.pashuvate25)};
        String[] vastuvat = {getString(R.string.vastuvat1),getString(R.string.vastuvat2),getString(R.string.vastuvat3),getString(R.string.vastuvat4),getString(R.string.vastuvat5),getString(R.string.vastuvat6),getString(R.string.vastuvat7),getString(R.string.vastuvat8),getString(R.string.vastuvat9),getString(R.string.vastuvat10),getString(R.string.vastuvat11)};
        String[] vastuvat_e  = {getString(R.string.vastuvate1),getString(R.string.vastuvate2),getString(R.string.vastuvate3),getString(R.string.vastuvate4),getString(R.string.vastuvate5),getString(R.string.vastuvate6),getString(R.string.vastuvate7),getString(R.string.vastuvate8),getString(R.string.vastuvate9),getString(R.string.vastuvate10),getString(R.string.vastuvate11)};
        String[] prakruti = {getString(R.string.prakruti1),getString(R.string.prakruti2),getString(R.string.prakruti3),getString(R.string.prakruti4),getString(R.string.prakruti5),getString(R.string.prakruti6)};
        String[] prakruti_e  = {getString(R.string.prakrutie1),getString(R.string.prakrutie2),getString(R.string.prakrutie3),getString(R.string.prakrutie4),getString(R.string.prakrutie5),getString(R.string.prakrutie6)};
        String[] angamudravart  = {getString(R.string.angamudravart1),getString(R.string.angamudravart2),getString(R.string.angamudravart3),getString(R.string.angamudravart4),getString(R.string.angamudravart5),getString(R.string.angamudravart6),getString(R.string.angamudravart7),getString(R.string.angamudravart8),getString(R.string.angamudravart9),getString(R.string.angamudravart10),getString(R.string.angamudravart11),getString(R.string.angamudravart12),getString(R.string.angamudravart13)};
        String[] angamudravart_e   = {getString(R.string.angamudravarte1),getString(R.string.angamudravarte2),getString(R.string.angamudravarte3),getString(R.string.angamudravarte4),getString(R.string.angamudravarte5),getString(R.string.angamudravarte6),getString(R.string.angamudravarte7),getString(R.string.angamudravarte8),getString(R.string.angamudravarte9),getString(R.string.angamudravarte10),getString(R.string.angamudravarte11),getString(R.string.angamudravarte12),getString(R.string.angamudravarte13)};
        String[] yoginaam   = {getString(R.string.yoginaam1),getString(R.string.yoginaam2),getString(R.string.yoginaam3),getString(R.string.yoginaam4),getString(R.string.yoginaam5),getString(R.string.yoginaam6),getString(R.string.yoginaam7),getString(R.string.yoginaam8),getString(R.string.yoginaam9),getString(R.string.yoginaam10),getString(R.string.yoginaam11),getString(R.string.yoginaam12),getString(R.string.yoginaam13)};
        String[] yoginaam_e  = {getString(R.string.yoginaame1),getString(R.string.yoginaame2),getString(R.string.yoginaame3),getString(R.string.yoginaame4),getString(R.string.yoginaame5),getString(R.string.yoginaame6),getString(R.string.yoginaame7),getString(R.string.yoginaame8),getString(R.string.yoginaame9),getString(R.string.yoginaame10),getString(R.string.yoginaame11),getString(R.string.yoginaame12),getString(R.string.yoginaame13)};

        // The null check comes first so an unset language cannot throw. If the language is neither
        // "hindi" nor "english", no title is set, no rows are added, and the adapter is still
        // attached with an empty list.
        if (Constant.language != null && Constant.language.equals("hindi")) {
            // types picks the category. For example, types = 2 sets the prakruti title and adds
            // six rows, pairing prakruti[0..5] with prakruti_img[0..5].
            switch (types) {
                case 0:
                    tv_subtypestitle.setText(R.string.pashuvat);
                    for (int i = 0; i < pashuvat.length; i++) {
                        SubTypesOfYogaData subTypesOfYogaData = new SubTypesOfYogaData();
                        subTypesOfYogaData.setName(pashuvat[i]);
                        subTypesOfYogaData.setImg(pashuvatasana_img[i]);
                        dataArrayList.add(subTypesOfYogaData);
                    }
                    break;
                case 1:
                    tv_subtypestitle.setText(R.string.vastuvat);
                    for (int i = 0; i < vastuvat.length; i++) {
                        SubTypesOfYogaData subTypesOfYogaData = new SubTypesOfYogaData();
                        subTypesOfYogaData.setName(vastuvat[i]);
                        subTypesOfYogaData.setImg(vastuvat_img[i]);
                        dataArrayList.add(subTypesOfYogaData);
                    }
                    break;
                case 2:
                    tv_subtypestitle.setText(R.string.prakruti);
                    for (int i = 0; i < prakruti.length; i++) {
                        SubTypesOfYogaData subTypesOfYogaData = new SubTypesOfYogaData();
                        subTypesOfYogaData.setName(prakruti[i]);
                        subTypesOfYogaData.setImg(prakruti_img[i]);
                        dataArrayList.add(subTypesOfYogaData);
                    }
                    break;
                case 3:
                    tv_subtypestitle.setText(R.string.angamudravart);
                    for (int i = 0; i < angamudravart.length; i++) {
                        SubTypesOfYogaData subTypesOfYogaData = new SubTypesOfYogaData();
                        subTypesOfYogaData.setName(angamudravart[i]);
                        subTypesOfYogaData.setImg(angamudravart_img[i]);
                        dataArrayList.add(subTypesOfYogaData);
                    }
                    break;
                case 4:
                    tv_subtypestitle.setText(R.string.yoginaam);
                    for (int i = 0; i < yoginaam.length; i++) {
                        SubTypesOfYogaData subTypesOfYogaData = new SubTypesOfYogaData();
                        subTypesOfYogaData.setName(yoginaam[i]);
                        subTypesOfYogaData.setImg(yoginaam_img[i]);
                        dataArrayList.add(subTypesOfYogaData);
                    }
                    break;
                // For any types value outside 0 to 4, onCreate returns before the RecyclerView
                // gets a layout manager or adapter, so nothing is listed and the title keeps its
                // layout text.
                default:
                    return;
            }

        }
        else if (Constant.language != null && Constant.language.equals("english")) {
            // Same mapping from types to category as the Hindi branch, with English titles and
            // names. It reuses the same image arrays, so the pictures match in both languages.
            switch (types) {
                case 0:
                    tv_subtypestitle.setText(R.string.pashuvat_e);
                    for (int i = 0; i < pashuvat_e.length; i++) {
                        SubTypesOfYogaData subTypesOfYogaData = new SubTypesOfYogaData();
                        subTypesOfYogaData.setName(pashuvat_e[i]);
                        subTypesOfYogaData.setImg(pashuvatasana_img[i]);
                        dataArrayList.add(subTypesOfYogaData);
                    }
                    break;
                case 1:
                    tv_subtypestitle.setText(R.string.vastuvat_e);
                    for (int i = 0; i < vastuvat_e.length; i++) {
                        SubTypesOfYogaData subTypesOfYogaData = new SubTypesOfYogaData();
                        subTypesOfYogaData.setName(vastuvat_e[i]);
                        subTypesOfYogaData.setImg(vastuvat_img[i]);
                        dataArrayList.add(subTypesOfYogaData);
                    }
                    break;
                case 2:
                    tv_subtypestitle.setText(R.string.prakruti_e);
                    for (int i = 0; i < prakruti_e.length; i++) {
                        SubTypesOfYogaData subTypesOfYogaData = new SubTypesOfYogaData();
                        subTypesOfYogaData.setName(prakruti_e[i]);
                        subTypesOfYogaData.setImg(prakruti_img[i]);
                        dataArrayList.add(subTypesOfYogaData);
                    }
                    break;
                case 3:
                    tv_subtypestitle.setText(R.string.angamudravart_e);
                    for (int i = 0; i < angamudravart_e.length; i++) {
                        SubTypesOfYogaData subTypesOfYogaData = new SubTypesOfYogaData();
                        subTypesOfYogaData.setName(angamudravart_e[i]);
                        subTypesOfYogaData.setImg(angamudravart_img[i]);
                        dataArrayList.add(subTypesOfYogaData);
                    }
                    break;
                case 4:
                    tv_subtypestitle.setText(R.string.yoginaam_e);
                    for (int i = 0; i < yoginaam_e.length; i++) {
                        SubTypesOfYogaData subTypesOfYogaData = new SubTypesOfYogaData();
                        subTypesOfYogaData.setName(yoginaam_e[i]);
                        subTypesOfYogaData.setImg(yoginaam_img[i]);
                        dataArrayList.add(subTypesOfYogaData);
                    }
                    break;
                default:
                    return;
            }
        }

        // The adapter is built after the switch so it receives the fully populated list, and it
        // gets this activity as its first argument.
        subTypesOfYoga_adapter = new SubTypesOfYoga_Adapter(this,dataArrayList);
        // Fixed size lets the RecyclerView skip relayout of its own bounds when the adapter's
        // contents change.
        rv_sublist_yoga.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_sublist_yoga.setLayoutManager(layoutManager);
        rv_sublist_yoga.setAdapter(subTypesOfYoga_adapter);
    }

    @Override
    public void onClick(View v) {
        // Only iv_back is registered with this listener in onCreate, so other views never arrive
        // here.
        if (v.getId() == R.id.iv_back){
            onBackPressed();
        }
    }

    /**
     * action_name tells NextScreen what to do once any ad is dealt with. It starts as "back", so a
     * NextScreen call before any tap finishes the activity.
     */
    String action_name = "back";
    String BACK = "back";
    String CLICK = "click";

    @Override
    public void onBackPressed() {
        // Set before branching, so a NextScreen call reached through the interstitial path also
        // finishes instead of opening a content screen.
        action_name = BACK;
        FastSave.getInstance().getBoolean("REMOVE_ADS",false);
        // ads are always treated as removed
        boolean REMOVE_ADS = true;
        // With REMOVE_ADS true, back finishes at once. In the other branch, ShowInterstitialAd
        // either shows the ad or calls NextScreen, which ends in finish() because action_name is
        // BACK.
        if (REMOVE_ADS) {
            finish();
        } else {
            ShowInterstitialAd();
        }
    }

    int case_position;
    String title;
    int pos;
    Intent intent;

    /**
     * The tapped item is stored in fields instead of being passed on. With an interstitial,
     * NextScreen runs later from onAdClosed and reads case_position, pos and title from here. A
     * second tap before that overwrites them.
     */
    @Override
    public void YogaClick(int case_position, int pos, String title) {

        this.case_position = case_position;
        this.title = title;
        this.pos = pos;
        // CLICK makes NextScreen open a content activity instead of finishing this one.
        action_name = CLICK;
        FastSave.getInstance().getBoolean("REMOVE_ADS",false);
        // ads are always treated as removed
        boolean REMOVE_ADS = true;
        // NextScreen runs synchronously here, so it reads the fields just assigned above.
        if (REMOVE_ADS) {
            NextScreen();
        } else {
            ShowInterstitialAd();
        }
    }


    /**
     * Points at this activity from its first onResume onward and is null before that.
     */
    public Activity types_of_yoga_sub_activity = null;

    @Override
    protected void onResume() {
        // super.onResume and the whole ad setup share one try, so an exception from either is
        // swallowed and does not leave onResume.
        try {
            super.onResume();
            types_of_yoga_sub_activity = TypesOfYogaSubActivity.this;
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }


    //-----------------------------------AdMob Code Start-------------------------

    private void AdMobConsent() {
        // The checks run in order: ads removed, offline, non-EEA user, then EEA user with consent
        // already recorded. Only an EEA user without recorded consent reaches DoConsentProcess,
        // which gets this activity as both arguments.
        FastSave.getInstance().getBoolean("REMOVE_ADS", false);
        // ads are always treated as removed
        boolean REMOVE_ADS = true;
        if (REMOVE_ADS) {
            HideViews();
        } else if (!ConstantMethod.isOnline(this)) {
            HideViews();
        } else if (!FastSave.getInstance().getBoolean("EEA_USER", false)) {
            AdsProcess();
        } else if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
            AdsProcess();
        } else {
            ConstantMethod.DoConsentProcess(this, this);
        }
    }

    private void AdsProcess() {
        // Ads load only when the GOOGLE_PLAY_STORE_USERS_ONLY flag has been stored as true. The
        // default false hides the banner container.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
            LoadAd();
        } else {
            HideViews();
        }
    }

    RelativeLayout rel_ad_layout_rectangle_banner;
    private void LoadAd() {
        try {
            // The container is made visible before the ads are requested, so it takes up layout
            // space while the banner loads.
            rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
            rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
            Load_Interstitial_Banner_Ad();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    AdView adView_rectangle_banner;
    AdRequest rectangle_banner_adRequest,interstitial_adRequest;

    private void Load_Interstitial_Banner_Ad() {
        try {
            Bundle extras = new Bundle();
            // "npa" = "1" is the AdMob network extra that asks for non-personalized ads. This
            // bundle is attached to the requests only when SHOW_NON_PERSONALIZE_ADS is true.
            extras.putString("npa", "1");

            boolean SHOW_NON_PERSONALIZE_ADS = FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false);

            // The banner and interstitial always get requests with the same personalization
            // setting, because both are built in the same branch.
            if (SHOW_NON_PERSONALIZE_ADS) {
                rectangle_banner_adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                interstitial_adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            } else {
                rectangle_banner_adRequest = new AdRequest.Builder().build();
                interstitial_adRequest = new AdRequest.Builder().build();
            }

            // A new medium-rectangle (300x250) AdView is created in code and added to the
            // container at full width and wrapped height.
            adView_rectangle_banner = new AdView(this);
            adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView_rectangle_banner.setAdUnitId(Constant.ad_mob_rectangle_banner_ad_id);
            adView_rectangle_banner.loadAd(rectangle_banner_adRequest);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
            rel_ad_layout_rectangle_banner.addView(adView_rectangle_banner, params);

            // The interstitial is loaded here so it can be shown later, when the user taps an item
            // or goes back. It is assigned to mInterstitialAd, which ShowInterstitialAd checks.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(Constant.admob_interstial_ad_id);
            mInterstitialAd.loadAd(interstitial_adRequest);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                // Closing the ad resumes whatever action triggered it, since NextScreen reads
                // action_name and the stored tap fields.
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    NextScreen();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void HideViews() {
        // GONE, unlike INVISIBLE, makes the container take no space, so the list can use the freed
        // area.
        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check is needed because the AdView exists only if Load_Interstitial_Banner_Ad
        // ran.
        if (adView_rectangle_banner != null) {
            adView_rectangle_banner.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView_rectangle_banner != null) {
            adView_rectangle_banner.destroy();
        }
    }

    private InterstitialAd mInterstitialAd;

    private void ShowInterstitialAd() {
        // The pending action is never lost. If the interstitial was never created or has not
        // finished loading, NextScreen runs immediately instead of showing it.
        if (mInterstitialAd != null) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                NextScreen();
            }
        } else {
            NextScreen();
        }
    }




    //-----------------------------------AdMob Code End---------------------------

    public void NextScreen() {
        // equalsIgnoreCase compares against the BACK and CLICK fields. Any other action_name value
        // does nothing.
        if (action_name.equalsIgnoreCase(BACK)) {
            finish();
        } else if (action_name.equalsIgnoreCase(CLICK)) {

            // case_position selects one of five content activities, and each receives pos as
            // "subcat1" and title as "title1". For example, YogaClick(3, 7, t) opens
            // TypesOfYpogaContent4Activity with subcat1 = 7 and title1 = t. A case_position
            // outside 0 to 4 opens nothing, and this activity is not finished, so back returns to
            // it.
            if (case_position == 0){

                Intent intent = new Intent(TypesOfYogaSubActivity.this,TypesOfYpogaContentActivity.class);
                intent.putExtra("subcat1",pos);
                intent.putExtra("title1",title);
                startActivity(intent);

            }else if (case_position == 1){

                Intent intent = new Intent(TypesOfYogaSubActivity.this,TypesOfYpogaContent2Activity.class);
                intent.putExtra("subcat1",pos);
                intent.putExtra("title1",title);
                startActivity(intent);

            }else if (case_position == 2){

                Intent intent = new Intent(TypesOfYogaSubActivity.this,TypesOfYpogaContent3Activity.class);
                intent.putExtra("subcat1",pos);
                intent.putExtra("title1",title);
                startActivity(intent);
            }else if (case_position == 3){

                Intent intent = new Intent(TypesOfYogaSubActivity.this,TypesOfYpogaContent4Activity.class);
                intent.putExtra("subcat1",pos);
                intent.putExtra("title1",title);
                startActivity(intent);
            }else if (case_position == 4){

                Intent intent = new Intent(TypesOfYogaSubActivity.this,TypesOfYpogaContent5Activity.class);
                intent.putExtra("subcat1",pos);
                intent.putExtra("title1",title);
                startActivity(intent);
            }
        }
    }
}
