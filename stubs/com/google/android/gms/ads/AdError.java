/* Stand-in for Google Mobile Ads (no served package): an ad error. */
package com.google.android.gms.ads;

public class AdError {
}
