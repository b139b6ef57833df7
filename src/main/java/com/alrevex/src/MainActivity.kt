/*
 * Home screen activity. On creation it plays entrance animations, wires two cards to open other
 * screens with shared-element transitions, initializes the Mobile Ads SDK and requests one native
 * ad. When an ad arrives, nativeads inflates a native ad layout, nativetolayout fills it and
 * stores the ad in currentnativead, and the view replaces whatever is in the ad frame. The stored
 * ad is destroyed when a newer one replaces it and again in onDestroy.
 */
package com.alrevex.src

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

class MainActivity : AppCompatActivity() {
    /**
     * Holds the most recently bound native ad so it can be destroyed later; it stays null until
     * the first ad loads.
     */
    var currentnativead: UnifiedNativeAd?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Runs after setContentView because the animated views are looked up by id in the inflated
        // layout.
        anmationbackground()

        val calcule = findViewById<CardView>(R.id.calcule)
        calcule.setOnClickListener {

            val intent = Intent(this, Main2Activity::class.java)

            val animationpic = findViewById<ImageView>(R.id.image_calcule)
            // The string is the transition name, and the image animates as a shared element only
            // if the target screen's view carries the same name.
            val imagePair = Pair<View, String>(animationpic,"calcule")
            val opt = ActivityOptions
                .makeSceneTransitionAnimation(this,imagePair)
            // Passing the options bundle is what turns this launch into a shared-element
            // transition instead of a plain start.
            startActivity(intent, opt.toBundle())
        }
        val sourcemenu = findViewById<CardView>(R.id.sourcemenu)
        sourcemenu.setOnClickListener {

            val intent = Intent(this, source::class.java)

            val image_move = findViewById<ImageView>(R.id.image_source)
            val txt_src = findViewById<TextView>(R.id.txt_src_clr)
            val p1 = Pair<View,String>(image_move,"image_tran")
            val p2 = Pair<View,String>(image_move,"image_tran")
            val p3 = Pair<View,String>(txt_src,"txt_tran")
            // Each pair links a view here to a transition name, and a view animates only if the
            // source screen gives a matching view that name.
            val opt = ActivityOptions.makeSceneTransitionAnimation(this,p1,p2,p3)
            startActivity(intent,opt.toBundle())
        }
        // The SDK is initialized before nativeads builds its loader and requests an ad.
        MobileAds.initialize(this)

        nativeads()

    }
    fun nativeads(){
        // The forUnifiedNativeAd block runs when an ad loads, and failures go to the listener
        // below, which shows the error code in a long toast.
        val adLoader = AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000")
            .forUnifiedNativeAd { ad ->
                val adView = layoutInflater
                    .inflate(R.layout.native_ad, null) as UnifiedNativeAdView

                nativetolayout(ad, adView)
                val framad = findViewById<FrameLayout>(R.id.id_frm_ad)
                // Clearing the frame first keeps only one ad view in it, so a later load replaces
                // the old view instead of stacking on top of it.
                framad.removeAllViews()
                framad.addView(adView)
            }.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                    Toast.makeText(
                        this@MainActivity,
                        "Failed to load native ad: " + errorCode,
                        Toast.LENGTH_LONG
                    ).show()
                    super.onAdFailedToLoad(errorCode)
                }
            }).build()

        // loadAd returns before the ad arrives, so animads starts the card animation while the
        // frame may still be empty.
        adLoader.loadAd(AdRequest.Builder().build())

        animads()
    }
    /**
     * Loads frombottom once and starts the same Animation instance on the toolbar and both cards,
     * so all three move together.
     */
    fun anmationbackground(){
        val fromBottomAnim = AnimationUtils.loadAnimation(this,
        R.anim.frombottom)
        val bg_anim = AnimationUtils.loadAnimation(this,
            R.anim.background)
        findViewById<ImageView>(R.id.background).startAnimation(bg_anim)
        findViewById<RelativeLayout>(R.id.toolbar).startAnimation(fromBottomAnim)
        findViewById<CardView>(R.id.calcule).startAnimation(fromBottomAnim)
        findViewById<CardView>(R.id.sourcemenu).startAnimation(fromBottomAnim)
    }
    fun animads() {
        val adsAnim = AnimationUtils.loadAnimation(this,
                  R.anim.anim_ads)
        findViewById<CardView>(R.id.cardads).startAnimation(adsAnim)
    }

    fun nativetolayout(adfromgoole: UnifiedNativeAd,myadview: UnifiedNativeAdView) {
        // Destroys the previous ad before the reference is overwritten; on the first call the
        // field is null and the safe call does nothing.
        currentnativead?.destroy()
        currentnativead  = adfromgoole
        // Bind the asset views.
        myadview.headlineView = myadview.findViewById(R.id.ad_headline)
        myadview.mediaView = myadview.findViewById(R.id.ad_media)
        myadview.bodyView = myadview.findViewById(R.id.ad_body)
        myadview.callToActionView = myadview.findViewById(R.id.ad_call_to_action)
        myadview.iconView = myadview.findViewById(R.id.ad_app_icon)
        myadview.priceView = myadview.findViewById(R.id.ad_price)
        myadview.starRatingView = myadview.findViewById(R.id.ad_rating)
        myadview.storeView = myadview.findViewById(R.id.ad_store)
        myadview.advertiserView = myadview.findViewById(R.id.ad_advertiser)

        (myadview.headlineView as TextView).text = adfromgoole.headline
        // Headline and media are filled without a null check, unlike the optional assets below.
        myadview.mediaView.mediaContent = adfromgoole.mediaContent

        // For each optional asset, a missing value hides its view with GONE so it takes no space;
        // otherwise the text or image is set.
        if (adfromgoole.body == null) {
            myadview.bodyView.visibility = View.GONE
        } else {
            (myadview.bodyView as TextView).text = adfromgoole.body
        }

        if (adfromgoole.callToAction == null) {
            myadview.callToActionView.visibility = View.GONE
        } else {
            (myadview.callToActionView as Button).text =
                adfromgoole.callToAction
        }

        if (adfromgoole.icon == null) {
            myadview.iconView.visibility = View.GONE
        } else {
            (myadview.iconView as ImageView).setImageDrawable(
                adfromgoole.icon.drawable
            )
        }

        if (adfromgoole.price == null) {
            myadview.priceView.visibility = View.GONE
        } else {
            (myadview.priceView as TextView).text = adfromgoole.price
        }

        if (adfromgoole.starRating == null) {
            myadview.starRatingView.visibility = View.GONE
        } else {
            (myadview.starRatingView as RatingBar).rating =
                adfromgoole.starRating!!.toFloat()
        }

        if (adfromgoole.store == null) {
            myadview.storeView.visibility = View.GONE
        } else {
            (myadview.storeView as TextView).text = adfromgoole.store
        }

        if (adfromgoole.advertiser == null) {
            myadview.advertiserView.visibility = View.GONE
        } else {
            (myadview.advertiserView as TextView).text = adfromgoole.advertiser
        }

        // Called only after every asset view has been registered and filled, so the ad is attached
        // to a fully bound view.
        myadview.setNativeAd(adfromgoole)

        val vc = adfromgoole.videoController

        // Callbacks are attached only when the ad carries video.
        if (vc.hasVideoContent()) {

            vc.aspectRatio
            // Attach empty lifecycle callbacks to the video controller.
            vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {



            }

        }
    }

    override fun onDestroy() {
        // Releases the stored ad before the activity goes away.
        currentnativead?.destroy()
        super.onDestroy()
    }
}
