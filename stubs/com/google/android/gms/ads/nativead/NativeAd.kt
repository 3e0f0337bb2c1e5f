// Stand-in for the Google Mobile Ads SDK's native ad and its views.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAd(
    val headline: String,
    val body: String,
    val callToAction: String,
    val starRating: Double,
    val icon: Image?,
) {
    /** The test ad holds nothing to release. */
    fun destroy() {}

    abstract class Image {
        abstract val drawable: Drawable?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var callToActionView: View? = null
    var mediaView: MediaView? = null
    private var nativeAd: NativeAd? = null

    /**
     * This stub only stores the ad, unlike the SDK, which also registers the view for impression
     * and click tracking.
     */
    fun setNativeAd(ad: NativeAd?) {
        nativeAd = ad
    }
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
