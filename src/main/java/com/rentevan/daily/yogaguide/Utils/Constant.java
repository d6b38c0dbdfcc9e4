/*
 * Holds static, app-wide settings: the chosen language, ad and in-app purchase identifiers,
 * notification texts, a font file name and web addresses. The non-final fields can be reassigned
 * by any class at runtime, and those without an initializer stay null until something sets them.
 */
package com.rentevan.daily.yogaguide.Utils;

public class Constant {
    /**
     * Yoginame_9 checks it for null before comparing it with "hindi" and "english", because
     * nothing here gives it a value.
     */
    public static String language;
    public static String admob_pub_id;

    public static String ad_mob_native_ad_id;

    public static String ad_mob_rectangle_banner_ad_id;

    public static String admob_banner_ad_unit;

    public static String admob_interstial_ad_id;

    public static String admob_app_id;

    public static String ad_mob_app_open_ad_id;

    /**
     * This and the next four final fields are fixed key names, unlike the settings that can be
     * reassigned.
     */
    public static final String EEA_USER_KEY = "EEA_USER";

    public static final String GOOGLE_PLAY_STORE_USER_KEY = "GOOGLE_PLAY_STORE_USERS_ONLY";

    public static final String SHOW_NON_PERSONALIZE_ADS_KEY = "SHOW_NON_PERSONALIZE_ADS";

    public static final String REMOVE_ADS_KEY = "REMOVE_ADS";

    public static final String ADS_CONSENT_SET_KEY = "ADS_CONSENT_SET";

    public static String firebase_key;

    public static String fire_base_morning_message="Your Daily Yoga Guide is here to guide you.Click Here.";
    public static String fire_base_evening_message="Your Daily Yoga Guide is here to guide you.Click Here.";

    public static String Inapp_PublicKey;

    // In-app product id for removing ads
    public static String remove_ads_sku = "ad.free";

    public static String roboto_font_path = "calibril.ttf";

    public static String privacy_policy_url = "https://sites.google.com/view/example-apps";
    /**
     * Ends with an empty id= value, so an app id has to be appended to reach a single listing.
     */
    public static String rate_url = "https://play.google.com/store/apps/details?id=";
    public static String more_url = "https://play.google.com/store/apps/developer?id=Example+Apps";
}
