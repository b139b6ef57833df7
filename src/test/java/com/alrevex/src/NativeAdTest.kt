/*
 * Checks how MainActivity shows native ads, using the stub AdLoader, which delivers whatever serve
 * handed it, or else a no-fill error. The ad is bound into the frame's single UnifiedNativeAdView.
 * A new load replaces and destroys the old ad, and destroying the activity destroys the current
 * one. A failed load leaves the frame empty and shows a toast.
 */
package com.alrevex.src

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NativeAdTest {
    @Test
    fun servedAdIsBoundThenReplacedAndDestroyed() {
        val first = UnifiedNativeAd().apply {
            headline = "Fresh juice"
            callToAction = "Install"
            icon = UnifiedNativeAd.Image(ColorDrawable(Color.RED))
            starRating = 4.5
        }
        // serve must come before setup, because the activity's first load takes the served ad
        // during setup.
        AdLoader.serve(first)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The loader answers by a post to the main looper, so nothing is bound until it idles.
        shadowOf(Looper.getMainLooper()).idle()
        val frame = controller.get().findViewById<FrameLayout>(R.id.id_frm_ad)
        val adView = frame.getChildAt(0) as UnifiedNativeAdView
        assertEquals("Fresh juice", (adView.headlineView as TextView).text)
        assertEquals("Install", (adView.callToActionView as TextView).text)
        assertEquals(4.5f, (adView.starRatingView as RatingBar).rating)
        assertEquals(View.VISIBLE, adView.iconView.visibility)
        // The first ad has no body, so its body view is hidden, while its icon, which is set,
        // stays visible.
        assertEquals(View.GONE, adView.bodyView.visibility)

        val second = UnifiedNativeAd().apply { headline = "Second" }
        AdLoader.serve(second)
        // Calling nativeads again starts a second load, which picks up the newly served ad.
        controller.get().nativeads()
        shadowOf(Looper.getMainLooper()).idle()
        // Binding the new ad destroys the previous one, and the frame keeps one child, not two.
        assertTrue(first.destroyed)
        assertEquals(1, frame.childCount)
        assertEquals("Second", ((frame.getChildAt(0) as UnifiedNativeAdView).headlineView as TextView).text)

        controller.destroy()
        // Destroying the activity destroys the ad that is showing at that moment.
        assertTrue(second.destroyed)
    }

    @Test
    fun noAdShowsFailureToastAndLeavesFrameAsItWas() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing was served, so the stub reports its no-fill code, 3, which the toast text
        // includes.
        assertEquals("Failed to load native ad: 3", ShadowToast.getTextOfLatestToast())
        assertEquals(0, home.findViewById<FrameLayout>(R.id.id_frm_ad).childCount)
    }
}
