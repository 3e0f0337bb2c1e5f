/*
 * A FrameLayout that fills itself with one Google native ad. load asks Ad.selectAd for a position,
 * and for a google position ggAd inflates one of two layouts and starts an AdLoader request. When
 * the ad arrives, the view becomes visible and setGGNativeAd binds the headline, body, icon, call
 * to action, media and star rating into the inflated views. The last ad received is held in
 * ggNativeAd until the next ad replaces it or destroy releases it.
 */
package com.common.ads.ad

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.common.ads.Position
import com.common.ads.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeView : FrameLayout {

    private var ggNativeAd: NativeAd? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Old children are removed first, so each load binds into a fresh layout; whiteStyle selects
     * the fullscreen layout.
     */
    private fun ggAd(adId: String, whiteStyle: Boolean, placementId: String) {
        removeAllViews()
        if (whiteStyle) {
            LayoutInflater.from(context).inflate(R.layout.ad_native_gg_fullscreen, this)
        } else {
            LayoutInflater.from(context).inflate(R.layout.ad_native_gg, this)
        }
        val builder = AdLoader.Builder(context, adId)

        // Requires the view's context to be an Activity. An ad that arrives after that activity is
        // destroyed is released at once and never shown.
        builder.forNativeAd { nativeAD ->
            if ((context as Activity).isDestroyed()) {
                nativeAD.destroy()
                return@forNativeAd
            }
            // Kept so destroy() can release it later; a previous ad is released now.
            ggNativeAd?.destroy()
            ggNativeAd = nativeAD
            show()
            setGGNativeAd(nativeAD)
        }

        // Failures are only logged, so the view keeps whatever visibility it had, with the
        // inflated layout left unfilled.
        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                Log.d(TAG, "加载原生广告onAdFailedToLoad: " + loadAdError?.message)
            }

            override fun onAdOpened() {
            }

            override fun onAdClicked() {
                // Code to be executed when the user clicks. You can leave this blank if it is
                // not relevant in your situation.

            }

            // show is also called from the native ad callback, so either path makes the view
            // visible.
            override fun onAdLoaded() {
                Log.d(TAG, "onAdLoaded: 加载原生广告:")
                show()
            }
        }).build()

        // The request is asynchronous, and this method returns before any callback runs.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    fun destroy() {
        ggNativeAd?.destroy()
    }

    var isUsed = false

    /**
     * Does nothing when selectAd returns null or when the chosen position's adv is not "google";
     * in both cases the view stays as it was.
     */
    fun load(pos: List<Position>?, whiteStyle: Boolean = true) {
        val position = Ad.selectAd(pos)
        if (position == null) {
            return
        }
        if (position.adv == "google") {
            ggAd(position.pos_id, whiteStyle, position.placementId)
        }
    }

    var isLoading = false

    fun show() {
        this.visibility = View.VISIBLE
    }


    private fun setGGNativeAd(nativeAd: NativeAd?) {
        // Looked up below this view: in fragment_wifi this view itself has the id native_ad_view.
        var actionView = getChildAt(0).findViewById<NativeAdView>(R.id.native_ad_view)
        var ctaView = findViewById<Button>(R.id.cta)
        var iconView = findViewById<ImageView>(R.id.icon)
        var primaryView = findViewById<TextView>(R.id.primary)
        var secondaryView = findViewById<TextView>(R.id.secondary)

        // Registering the call-to-action view on the NativeAdView makes taps on it count as ad
        // clicks, and the background listener below forwards its own taps to that button.
        actionView?.callToActionView = ctaView
        ctaView?.text = nativeAd?.callToAction
        iconView?.setImageDrawable(nativeAd?.icon?.drawable)
        primaryView?.text = nativeAd?.headline
        secondaryView?.text = nativeAd?.body

        findViewById<View>(R.id.background).setOnClickListener(OnClickListener {
            ctaView?.performClick()
        })

        // Media and rating binding sits in a try block, so a layout lacking these ids, or a null
        // ad, only prints a stack trace. The views bound above and setNativeAd below still run.
        try {
            val mediaView = findViewById<MediaView>(R.id.media_view)
            actionView?.mediaView = mediaView

            val imgIds = intArrayOf(
                R.id.img_rating_1,
                R.id.img_rating_2,
                R.id.img_rating_3,
                R.id.img_rating_4,
                R.id.img_rating_5
            )

            // The star rating is scaled by 10, so 4.5 gives 45 and enables its four whole stars. Zero
            // or no rating hides the bar.
            val rating = (nativeAd!!.starRating * 10).toInt()
            // rating / 10 rounds down, so a rating up to 5.0 enables at most the five stars in
            // imgIds.
            if (rating > 0) {
                findViewById<View>(R.id.ll_rating_bar).visibility = View.VISIBLE
                // All five stars are disabled first, so stars enabled for a previous ad do not
                // stay on.
                for (i in imgIds.indices) findViewById<View>(imgIds[i]).isEnabled = false
                for (i in 0 until rating / 10) findViewById<View>(imgIds[i]).isEnabled = true
            } else {
                findViewById<View>(R.id.ll_rating_bar).visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The ad is attached last, after its asset views have been assigned to the NativeAdView.
        actionView?.setNativeAd(nativeAd)
    }

    companion object {
        private const val TAG = "NativeView"
    }
}
