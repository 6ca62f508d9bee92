// Stand-in for Google Mobile Ads' LoadAdError: the error every ad load reports here, since no ad
// is ever served.
package com.google.android.gms.ads;

public class LoadAdError {
    public static final int NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static LoadAdError noAd() {
        return new LoadAdError(NO_FILL, "No ads in this build");
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + code + ", " + message + ")";
    }
}
