// Stand-in for the Google Mobile Ads SDK's AdRequest (an ad service, not rebuilt here): it carries
// nothing, since the stand-in InterstitialAd asks no server.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    /**
     * This stub's Builder offers only build(), unlike the SDK's.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
