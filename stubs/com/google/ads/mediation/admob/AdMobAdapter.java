/* Stand-in for Google Mobile Ads (no served package): names the network of an extras bundle. */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
