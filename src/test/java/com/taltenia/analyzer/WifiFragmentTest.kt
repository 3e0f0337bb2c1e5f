/*
 * Shared test helpers and tests of the Wi-Fi tab. The top-level functions serve every test file in
 * this package. withMainActivity builds the main activity, drains the main looper and runs the
 * check, and click presses a view, drains the looper and names what was started. The tests set
 * scan results, the connection, Wi-Fi and location state and permissions on Robolectric's shadows
 * before starting the activity. They then read the two network lists, the views that explain an
 * empty list, and the shortcuts.
 */
package com.taltenia.analyzer

import android.Manifest.permission.*
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.common.ads.Position
import com.common.ads.Positions
import com.common.ads.ad.Ad
import com.taltenia.analyzer.databinding.ItemWifiScanBinding
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

/**
 * Runs the tasks queued on the main looper, where Robolectric holds posted work until asked.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * use closes the controller after check, which destroys the activity, so every check must run
 * inside the lambda.
 */
fun withMainActivity(check: (MainActivity) -> Unit) =
    Robolectric.buildActivity(MainActivity::class.java).setup().use { idle(); check(it.get()) }

fun Activity.shown(vararg ids: Int) = ids.map { findViewById<View>(it).isShown }

/** Clicks the view and names the screen or action that the click started. */
fun Activity.click(id: Int): String? {
    findViewById<View>(id).performClick()
    idle()
    // Taking the next started intent removes it from the queue, so each click reports only its own
    // start. An explicit intent gives its class name, an implicit one gives its action, and null
    // means nothing was started.
    return shadowOf(this).nextStartedActivity?.run { component?.className ?: action }
}

@RunWith(RobolectricTestRunner::class)
class WifiFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    private val wifiManager = app.getSystemService(WifiManager::class.java)
    private val wifi = shadowOf(wifiManager)

    private fun scan(ssid: String, capabilities: String, level: Int) =
        ScanResult().apply { SSID = ssid; this.capabilities = capabilities; this.level = level }

    /**
     * Renders each laid-out row as name|state|key shown, for example Home|Connected|true.
     */
    private fun MainActivity.rows(id: Int) = findViewById<RecyclerView>(id).run {
        (0 until childCount).map {
            val row = ItemWifiScanBinding.bind(getChildAt(it))
            "${row.tvName.text}|${row.tvWifiState.text}|${row.imgKey.isShown}"
        }
    }

    @Test
    fun listsNetworksWithAKeyApartFromOpenOnesAndRefreshesOnABroadcast() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        // Home appears twice, at -70 and -50, and one WEP network has no name. The lists below
        // show one Home row and no row without a name.
        wifi.setScanResults(listOf(scan("Home", "[WPA2-PSK-CCMP]", -70), scan("Cafe", "[ESS]", -60),
            scan("Home", "[WPA2-PSK-CCMP]", -50), scan("", "[WEP]", -40)))
        wifi.setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("Home") })
        withMainActivity {
            assertEquals(listOf("Home|Connected|true"), it.rows(R.id.re_has_key_wifi))
            assertEquals(listOf("Cafe||false"), it.rows(R.id.re_sample_wifi))
            wifi.setScanResults(listOf(scan("Cafe", "[ESS]", -60), scan("Park", "[ESS]", -80)))
            // The scan-results broadcast reaches the receiver only when the looper next idles.
            app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
            idle()
            assertEquals(listOf(false), it.shown(R.id.group_has_key_wifi_list))
            assertEquals(listOf("Cafe||false", "Park||false"), it.rows(R.id.re_sample_wifi))
        }
    }

    @Test
    fun showsWhatKeepsTheNetworksFromBeingListed() {
        wifiManager.isWifiEnabled = false
        withMainActivity {
            assertEquals(listOf(true, false), it.shown(R.id.item_open_wifi, R.id.group_wifi_list))
            assertEquals(Settings.ACTION_WIFI_SETTINGS, it.click(R.id.item_open_wifi))
        }
        wifiManager.isWifiEnabled = true
        withMainActivity {
            assertEquals(listOf(true, false), it.shown(R.id.tv_no_permission, R.id.group_wifi_list))
            it.click(R.id.tv_no_permission)
            val request = shadowOf(it).lastRequestedPermission
            assertEquals(ACCESS_FINE_LOCATION, request.requestedPermissions[0])
            // Granted in the shadow before the result arrives, so a fresh permission check also
            // passes; 0 in the results is PERMISSION_GRANTED.
            shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
            it.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0, 0))
            idle()
            assertEquals(listOf(false, true), it.shown(R.id.tv_no_permission, R.id.group_wifi_list))
        }
        // Wi-Fi is still on and the permission is still granted from above, so only location now
        // keeps the list hidden.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        withMainActivity {
            assertEquals(listOf(true, false), it.shown(R.id.group_no_gps, R.id.group_wifi_list))
            assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, it.click(R.id.tv_open_gps))
        }
    }

    @Test
    fun shortcutsStartTheirScreensAndTheAdLoads() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        val ad = Position().apply { adv = "google"; ratio = 1; type_ratio = 1; limit_show_count = 1; limit_click_count = 1 }
        Ad.deal(mapOf("400109" to Positions().apply { position = listOf(ad) }))
        withMainActivity {
            // AdLoader, as shown, answers every load at once, so the ad view is shown without
            // waiting.
            assertEquals(listOf(true), it.shown(R.id.native_ad_view))
            assertEquals("com.taltenia.analyzer.clean.AppCacheActivity", it.click(R.id.tv_clean))
            assertEquals("com.taltenia.analyzer.ui.NetWorkTestAct", it.click(R.id.tv_net_speed))
            assertEquals("com.taltenia.analyzer.clean.SpeedActivity", it.click(R.id.tv_phone_speed))
        }
        // Ad.deal is a static call whose positions outlive this test, so they are cleared for the
        // tests that follow.
        Ad.deal(emptyMap())
    }
}
