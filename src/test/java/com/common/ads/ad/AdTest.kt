/*
 * Robolectric tests of the ad layer: dealing the config, weighted selection under daily show and
 * click limits, native view binding and entry animations. The selection test drives the daily
 * counters through the SPUtils store and switches showing back on at its end, so later calls can
 * pick again.
 */
package com.common.ads.ad

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.common.ads.Position
import com.common.ads.Positions
import com.common.ads.R
import com.common.ads.ad.util.AdStatistics
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

/**
 * An empty Activity subclass, so the animation test can compare one such activity with a plain
 * Activity.
 */
class AdActivity : Activity()

@RunWith(RobolectricTestRunner::class)
class AdTest {

    /**
     * Defaults give ratio 1 and type_ratio 1, with limits of 3 shows and 3 clicks a day.
     */
    private fun position(adv: String, id: String, ratio: Int = 1, typeRatio: Int = 1) = Position().apply {
        this.adv = adv; pos_id = id; this.ratio = ratio; type_ratio = typeRatio; limit_show_count = 3; limit_click_count = 3
    }

    @Test
    fun dealStampsEachListWithItsKeyAndRegistersTheKeys() {
        val home = position("google", "home")
        // Only one key is dealt; the test expects that list stamped with the key, the other lists
        // present but empty, and 13 ids registered, none of them 400106.
        Ad.deal(mapOf("400109" to Positions().apply { position = listOf(home) }))
        assertEquals("400109", home.placementId)
        assertSame(home, Ad.nativeWifiHome!!.single())
        assertTrue(Ad.openAds!!.isEmpty())
        assertEquals(13, AdStatistics.ids.size)
        assertFalse("400106" in AdStatistics.ids)
    }

    @Test
    fun selectAdPicksByWeightWithinTheDailyLimits() {
        val picked = position("google", "picked")
        // Only picked can win: the first has ratio 0 and the second type_ratio 0, so a pick of
        // either would fail assertSame.
        val positions = listOf(position("facebook", "f", ratio = 0), position("google", "z", typeRatio = 0), picked)
        val sp = SPUtils.getInstance()
        // Whole days since the epoch; each counter key ends in the position id followed by this
        // day.
        val today = System.currentTimeMillis() / 86_400_000
        sp.put("AD_DAY", today)
        // Counts of 2 stay below the limit of 3, so picked is still expected.
        sp.put("ad_show_numpicked$today", 2)
        sp.put("ad_click_numpicked$today", 2)
        assertSame(picked, Ad.selectAd(positions))
        // Reaching 3 shows is expected to rule picked out, and with no other candidate the result
        // is null.
        sp.put("ad_show_numpicked$today", 3)
        assertNull(Ad.selectAd(positions))
        sp.put("ad_show_numpicked$today", 0)
        // 3 clicks are likewise expected to block it, even with shows back at 0.
        sp.put("ad_click_numpicked$today", 3)
        assertNull(Ad.selectAd(positions))
        // With the stored day one behind, the test expects the old counts to be ignored and picked
        // to return.
        sp.put("AD_DAY", today - 1)
        assertSame(picked, Ad.selectAd(positions))
        // With showing off, nothing is expected; it is switched back on so the flag doesn't carry
        // past this test.
        Ad.showAd(false)
        assertNull(Ad.selectAd(positions))
        Ad.showAd(true)
    }

    @Test
    fun nativeViewBindsALoadedGoogleAdAndLeavesOthersAlone() {
        Robolectric.buildActivity(Activity::class.java).setup().use { controller ->
            val view = NativeView(controller.get())
            // A non-google position is expected to leave the view without children.
            view.load(listOf(position("facebook", "other")))
            assertEquals(0, view.childCount)
            // Set to GONE first, so the next check proves that load made it visible.
            view.visibility = View.GONE
            view.load(listOf(position("google", "unit-1")), whiteStyle = false)
            assertEquals(View.VISIBLE, view.visibility)
            // The primary text is expected to include the position id.
            assertTrue(view.findViewById<TextView>(R.id.primary).text.contains("unit-1"))
            val stars = listOf(R.id.img_rating_1, R.id.img_rating_2, R.id.img_rating_3, R.id.img_rating_4, R.id.img_rating_5)
            // Expects the first four of the five rating stars enabled and the fifth disabled.
            assertEquals(listOf(true, true, true, true, false), stars.map { view.findViewById<View>(it).isEnabled })
        }
    }

    @Test
    fun initAnimGivesOnlyAdActivitiesAnEntryAnimation() {
        Robolectric.buildActivity(AdActivity::class.java).setup().use {
            Ad.initAnim(it.get())
            // AdActivity is expected to get ads_inter_trans_down_out as its pending exit
            // transition.
            assertEquals(R.anim.ads_inter_trans_down_out, shadowOf(it.get()).pendingTransitionExitAnimationResourceId)
        }
        Robolectric.buildActivity(Activity::class.java).setup().use {
            Ad.initAnim(it.get())
            // A plain Activity must not get that transition.
            assertNotEquals(R.anim.ads_inter_trans_down_out, shadowOf(it.get()).pendingTransitionExitAnimationResourceId)
        }
    }
}
