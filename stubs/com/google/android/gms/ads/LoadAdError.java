/* Stand-in for Google Mobile Ads (no served package): the error of a load that was not filled. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
