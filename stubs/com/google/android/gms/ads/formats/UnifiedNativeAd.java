// Stand-in for Google Mobile Ads' native ad: it carries the assets a test gives it.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

public class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public static class Image {
        public final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }
    }

    public String headline;
    public String body;
    public String callToAction;
    public Image icon;
    public String price;
    public Double starRating;
    public String store;
    public String advertiser;
    public MediaContent mediaContent;
    public VideoController videoController = new VideoController();
    public boolean destroyed;

    /**
     * Here destroy only sets the flag that tests read, whereas the library's version releases the
     * ad's resources.
     */
    public void destroy() {
        destroyed = true;
    }
}
