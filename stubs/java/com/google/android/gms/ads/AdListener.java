// Stand-in for Google Mobile Ads' AdListener: the banner listener; here only
// onAdFailedToLoad is ever called, because no ad is ever shown.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
