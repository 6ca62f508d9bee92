// Stand-in for Google Mobile Ads' NativeAd: only the type and its loaded-listener interface;
// no native ad is ever loaded here.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
