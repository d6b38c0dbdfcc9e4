/* Stand-in for Google Mobile Ads (no served package): serves no ads. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
