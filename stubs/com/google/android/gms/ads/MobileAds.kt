// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it sends no traffic.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    /** Completes at once: the stand-in has no mediation adapters to start. */
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete(InitializationStatus(emptyMap()))
    }

    /**
     * This stub keeps nothing, unlike the SDK, which applies the configuration, such as test
     * device ids, to later requests.
     */
    fun setRequestConfiguration(configuration: RequestConfiguration) {}
}

class RequestConfiguration {
    class Builder {
        fun setTestDeviceIds(ids: List<String>) = this
        fun build() = RequestConfiguration()
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class LoadAdError(val code: Int, val message: String)

open class AdListener {
    open fun onAdFailedToLoad(loadAdError: LoadAdError?) {}
    open fun onAdOpened() {}
    open fun onAdClicked() {}
    open fun onAdLoaded() {}
}
