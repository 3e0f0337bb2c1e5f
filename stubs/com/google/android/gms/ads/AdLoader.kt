// Stand-in for the Google Mobile Ads SDK's AdLoader: it sends no traffic and answers every load
// with a test ad made for the ad unit id that it was built with.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader private constructor(
    private val adUnitId: String,
    private val onNativeAd: NativeAd.OnNativeAdLoadedListener?,
    private val listener: AdListener?,
) {
    fun loadAd(request: AdRequest) {
        // This stub calls the listeners synchronously inside loadAd, unlike the SDK, which
        // delivers them later, after a network load.
        onNativeAd?.onNativeAdLoaded(
            NativeAd("Test ad: $adUnitId", "A test ad of the stand-in ad service.", "Open", 4.5, null)
        )
        listener?.onAdLoaded()
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var onNativeAd: NativeAd.OnNativeAdLoadedListener? = null
        private var listener: AdListener? = null
        fun forNativeAd(onNativeAd: NativeAd.OnNativeAdLoadedListener) = apply { this.onNativeAd = onNativeAd }
        fun withAdListener(listener: AdListener) = apply { this.listener = listener }
        fun build() = AdLoader(adUnitId, onNativeAd, listener)
    }
}
