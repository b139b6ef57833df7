// Stand-in for Google Mobile Ads' native ad view: a frame that holds an ad's asset views.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    public View headlineView;
    public MediaView mediaView;
    public View bodyView;
    public View callToActionView;
    public View iconView;
    public View priceView;
    public View starRatingView;
    public View storeView;
    public View advertiserView;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** With no ad server there are no clicks or impressions to report, so nothing is registered. */
    public void setNativeAd(UnifiedNativeAd ad) {
    }
}
