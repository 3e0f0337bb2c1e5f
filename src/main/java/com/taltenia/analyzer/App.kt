/*
 * Stores the running Application in a static field and initializes MMKV storage when the process
 * starts, before any activity is created.
 */
package com.taltenia.analyzer

import android.app.Application
import com.common.ads.ad.Ad
import com.tencent.mmkv.MMKV

class App : Application() {

    companion object {
        var application: App? = null
        var showNativeAd: Boolean = true
        var showVpnFragment: Boolean = false
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        MMKV.initialize(this)
        Ad.init(this)
    }

}
