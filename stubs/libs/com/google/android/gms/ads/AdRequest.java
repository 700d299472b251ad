/*
 * Stand-in for Google Mobile Ads: an ad request.
 */
package com.google.android.gms.ads;

public class AdRequest {
    /** No ad was available: the only answer this stand-in gives. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
