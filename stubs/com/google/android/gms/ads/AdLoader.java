// Stand-in for Google Mobile Ads' AdLoader, with no ad server behind it. A load answers on the main
// looper: with the ad that a test's own call to serve() handed over, else with the no-fill error.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    static final int ERROR_CODE_NO_FILL = 3;
    private static UnifiedNativeAd served;

    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoaded;
    private final AdListener adListener;

    AdLoader(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoaded, AdListener adListener) {
        this.adLoaded = adLoaded;
        this.adListener = adListener;
    }

    /** Hands the next load an ad to deliver; for tests only. */
    public static void serve(UnifiedNativeAd ad) {
        served = ad;
    }

    public void loadAd(AdRequest request) {
        UnifiedNativeAd ad = served;
        served = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null) {
                adLoaded.onUnifiedNativeAdLoaded(ad);
            } else {
                adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoaded;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            adLoaded = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adLoaded, adListener);
        }
    }
}
