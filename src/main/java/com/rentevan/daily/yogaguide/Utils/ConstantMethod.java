/*
 * Holds static helpers used across screens: the navigation-bar colour, an online check, and an
 * ads-consent dialog. Both answers of the dialog go through SaveConsent, which writes two FastSave
 * booleans under keys from Constant. Later code can read these keys to learn whether an answer was
 * recorded and which ad mode it chose.
 */
package com.rentevan.daily.yogaguide.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import com.appizona.yehiahd.fastsave.FastSave;
import com.rentevan.daily.yogaguide.R;

/**
 * Helpers shared by every screen: the navigation-bar colour, the online check and the ads
 * consent dialog.
 */
public class ConstantMethod {

    public static void BottomNavigationColor(Activity activity) {
        // Resolves the app's colorPrimaryDark through ContextCompat and applies it to the window
        // of the given activity, so it must be called on an activity that has a window.
        activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when no network is active; the && short-circuits in that case and returns
        // false without calling isConnected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Asks whether ads may be personalised and saves the answer, with the fact that it was given,
     * under Constant's keys.
     */
    public static void DoConsentProcess(Context context, Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.consent_title)
                .setMessage(R.string.consent_message)
                .setCancelable(false)
                .setPositiveButton(R.string.consent_personalized, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing personalised ads stores false for the non-personalised flag;
                        // the negative button stores true.
                        SaveConsent(false);
                    }
                })
                .setNegativeButton(R.string.consent_non_personalized, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SaveConsent(true);
                    }
                })
                .show();
    }

    private static void SaveConsent(boolean nonPersonalized) {
        // Both writes run on every answer, so ADS_CONSENT_SET_KEY only becomes true together with
        // a stored preference, which is written first.
        FastSave.getInstance().saveBoolean(Constant.SHOW_NON_PERSONALIZE_ADS_KEY, nonPersonalized);
        FastSave.getInstance().saveBoolean(Constant.ADS_CONSENT_SET_KEY, true);
    }
}
