/*
 * Stand-in for Google Mobile Ads' request: an ad service is not rebuilt.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    private AdRequest() {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
