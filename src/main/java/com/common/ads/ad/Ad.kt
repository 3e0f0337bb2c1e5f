/*
 * Holds the ad position lists for each screen and picks one position to show. deal fills each list
 * from a map of server positions keyed by placement code, stamps every position with its code and
 * registers the codes with AdStatistics. selectAd then makes two weighted draws, first across ad
 * networks and then within one, and returns the result only if that position's daily show and
 * click counters in SPUtils are below its limits. The showAd flag, set through showAd(), turns
 * every selection off, while init starts the MobileAds SDK and applies the request configuration.
 */
package com.common.ads.ad

import android.app.Activity
import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.common.ads.Position
import com.common.ads.Positions
import com.common.ads.R
import com.common.ads.ad.util.AdStatistics
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import java.util.Arrays

/**
 * 广告管理类
 */
object Ad {
    // ===广告列表===
    //开屏广告
    var openAds: List<Position>? = null

    //wifi安全界面插页
    var interWifiSecurity: List<Position>? = null

    //wifi网络加速插页广告
    var wifiSpeedInter: List<Position>? = null

    //清理垃圾插页广告
    var cleanGarbageInter: List<Position>? = null

    //手机加速插页广告
    var phoneSpeedInter: List<Position>? = null

    //vpn原生广告
    var nativeVpn: List<Position>? = null

    //vpn插页广告
    var interAdVpn: List<Position>? = null

    //wifi首页原生广告
    var nativeWifiHome: List<Position>? = null

    //wifi加速plan页原生广告
    var nativeFinishFirstAd: List<Position>? = null

    //wifi加速most页原生广告
    var nativeFinishSecondAd: List<Position>? = null

    //wifi安全原生广告
    var nativeWifiSecurity: List<Position>? = null

    //wifi加速原生广告
    var nativeWifiSpeed: List<Position>? = null

    //前台返回原生广告
    var nativeWifiSecurityFg: List<Position>? = null

    /**
     * The callback only logs each mediation adapter's state and latency once initialization
     * finishes, so nothing here waits for it.
     */
    fun init(context: Context) {
        MobileAds.initialize(context) { initializationStatus ->
            val statusMap = initializationStatus.adapterStatusMap
            for (adapterClass in statusMap.keys) {
                val status = statusMap[adapterClass]
                Log.d(
                    "Admob", String
                        .format(
                            "Key: %s, desc: %s, latency: %s",
                            adapterClass, status?.description, status?.latency
                        )
                )
            }
        }
        // The test device list goes into the global request configuration, so it applies to every
        // later ad request made through MobileAds.
        val testDeviceIds = Arrays.asList("TEST_DEVICE_ID")
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)
    }

    /**
     * Plays a random entry animation only when the activity is one of the two full-screen ad
     * activities, matched by simple class name; for any other activity it does nothing.
     */
    fun initAnim(activity: Activity) {
        var anim = arrayOf(
            R.anim.ads_inter_trans_top,
            R.anim.ads_inter_trans_down, R.anim.ads_inter_trans_right, R.anim.ads_inter_trans_left
        )
        if (activity.javaClass.getSimpleName().equals("AdActivity") ||
            activity.javaClass.getSimpleName().equals("AudienceNetworkActivity")
        ) {
            activity.overridePendingTransition(anim.random(), R.anim.ads_inter_trans_down_out)
        }
    }

    /**
     * Global switch read first by selectAd: while false, every selection returns null and no ad
     * loads.
     */
    private var showAd = true
    fun showAd(show: Boolean) {
        showAd = show
    }

    /**
     * Replaces every list on each call. A missing key gives an empty list rather than null, so
     * each list is non-null after the call and the !! below cannot fail.
     */
    fun deal(pos: Map<String, Positions>) {
        openAds = pos["400101"]?.position ?: listOf()
        // Each position is stamped with the key it came under, so later code can tell which
        // placement it was chosen for.
        openAds!!.forEach { it.placementId = "400101" }

        interWifiSecurity = pos["400102"]?.position ?: listOf()
        interWifiSecurity!!.forEach { it.placementId = "400102" }

        wifiSpeedInter = pos["400103"]?.position ?: listOf()
        wifiSpeedInter!!.forEach { it.placementId = "400103" }

        cleanGarbageInter = pos["400104"]?.position ?: listOf()
        cleanGarbageInter!!.forEach { it.placementId = "400104" }

        phoneSpeedInter = pos["400105"]?.position ?: listOf()
        phoneSpeedInter!!.forEach { it.placementId = "400105" }

        nativeVpn = pos["400107"]?.position ?: listOf()
        nativeVpn!!.forEach { it.placementId = "400107" }

        interAdVpn = pos["400108"]?.position ?: listOf()
        interAdVpn!!.forEach { it.placementId = "400108" }

        nativeWifiHome = pos["400109"]?.position ?: listOf()
        nativeWifiHome!!.forEach { it.placementId = "400109" }

        nativeFinishFirstAd = pos["400110"]?.position ?: listOf()
        nativeFinishFirstAd!!.forEach { it.placementId = "400110" }

        nativeFinishSecondAd = pos["400111"]?.position ?: listOf()
        nativeFinishSecondAd!!.forEach { it.placementId = "400111" }

        nativeWifiSecurity = pos["400112"]?.position ?: listOf()
        nativeWifiSecurity!!.forEach { it.placementId = "400112" }

        nativeWifiSpeed = pos["400113"]?.position ?: listOf()
        nativeWifiSpeed!!.forEach { it.placementId = "400113" }


        nativeWifiSecurityFg = pos["400114"]?.position ?: listOf()
        nativeWifiSecurityFg!!.forEach { it.placementId = "400114" }


        // The same thirteen keys are registered with AdStatistics whether or not the map contained
        // them.
        AdStatistics.addId("400101")
        AdStatistics.addId("400102")
        AdStatistics.addId("400103")
        AdStatistics.addId("400104")
        AdStatistics.addId("400105")
        AdStatistics.addId("400107")
        AdStatistics.addId("400108")
        AdStatistics.addId("400109")
        AdStatistics.addId("400110")
        AdStatistics.addId("400111")
        AdStatistics.addId("400112")
        AdStatistics.addId("400113")
        AdStatistics.addId("400114")
    }


    /**
     * Returns null when ads are switched off, when the list is null or empty, or when the picked
     * position has reached today's show or click limit; in that last case no other position is
     * tried.
     */
    fun selectAd(pos: List<Position>?): Position? {
        if (!showAd) return null

        if (pos.isNullOrEmpty()) return null

        // Groups positions by their adv value, keeping list order inside each group.
        val adMap = HashMap<String, MutableList<Position>>()
        for (position in pos) {
            val list = adMap[position.adv]
            list?.add(position)
            if (list == null) {
                adMap[position.adv] = mutableListOf(position)
            }
        }

        // Group order comes from the HashMap and is not fixed, but ratio and adSelect are both
        // built from this same list, so index i in one matches group i in the other. Each group's
        // ratio is taken from its first position only.
        val adGroups: List<List<Position>> = adMap.entries.map { it.value }

        //第一步根据ratio来判断用哪个广告
        val ratio = adGroups.map { it.firstOrNull()?.ratio ?: 0 }

        // 加权选择第一种广告
        var adSelect = adGroups[selectIndexBy(ratio)]

        // Within the chosen network, each position's own type_ratio weights the second draw.
        val typeRatios = adSelect.map { it.type_ratio }
        // 加权选择第二种广告
        val adIndex = selectIndexBy(typeRatios)

        val posId = adSelect[adIndex].pos_id

        //判断是否满足播放条件
        if (SPUtils.getInstance().getLong("AD_DAY", 0) != getToday()) {
            // The stored day changes at most once a day. On the first call of a new day, the
            // counters of the chosen posId are written as 0 under that day's keys.
            SPUtils.getInstance().put("AD_DAY", getToday())
            SPUtils.getInstance().put("ad_show_num" + posId + getToday(), 0)
            SPUtils.getInstance().put("ad_click_num" + posId + getToday(), 0)
        }

        // Counter keys join posId and the day number, so pos abc on day 19800 reads
        // ad_show_numabc19800, and each new day starts from fresh keys.
        val showNum = SPUtils.getInstance()
            .getInt("ad_show_num" + posId + getToday(), 0)
        val clickNum = SPUtils.getInstance()
            .getInt("ad_click_num" + posId + getToday(), 0)

        val showLimit = adSelect[adIndex].limit_show_count
        val clickLimit = adSelect[adIndex].limit_click_count

        // Both counts must be strictly below their limits, so a limit of 0 always blocks the
        // position.
        if (showNum < showLimit && clickNum < clickLimit) {
            return adSelect[adIndex]
        } else {
            //测试逻辑
            Log.d("广告限制测试", "selectAd: showNum：${showNum},showLimit：${showLimit},clickNum：${clickNum},clickLimit：${clickLimit}")
        }

        return null
    }


    /**
     * Picks an index with a chance proportional to its weight. For example, ratios [30, 70] sum to
     * 100; a draw of 45 is not below 30 and becomes 15, which is below 70, so index 1 is returned.
     * A zero weight is never picked, and with non-negative weights the draw is always absorbed
     * before the final return 0.
     */
    private fun selectIndexBy(ratios: List<Int>): Int {
        val weightSum = ratios.sum()
        var random = (0 until weightSum).random()
        ratios.forEachIndexed { index, weight ->
            if (random < weight) return index
            random -= weight
        }
        return 0
    }

    /**
     * Counts whole days since the Unix epoch in UTC, so the day rolls over at UTC midnight rather
     * than local midnight; for example, 172,800,000 ms gives day 2.
     */
    private fun getToday(): Long {
        return System.currentTimeMillis() / 1000 / 60 / 60 / 24
    }
}
