package app.brivivia;

import com.alsavia.career.CGB.BriviVia;

/**
 * Keeps only a reference to the home screen and adds no behaviour of its own.
 */
public class HomeHolder implements com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {
    public final BriviVia home;

    public HomeHolder(BriviVia home) {
        this.home = home;
    }

    @Override
    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd ad) {
    }
}
