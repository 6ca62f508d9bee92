/*
 * Ad listener for the home screen whose constructor and load-failure handler both ignore their
 * arguments.
 */
package app.brivivia;

import com.alsavia.career.CGB.BriviVia;

public class EmptyCgbCallback extends com.google.android.gms.ads.AdListener {
    public EmptyCgbCallback(BriviVia home) {
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError size) {
    }
}
