/*
 * Robolectric tests of the security screen and the network test screen, driven by Wi-Fi state set
 * on the shadow WifiManager. connect sets the connection and one scan result with the same BSSID,
 * and that result's capabilities string decides whether the verdict says encrypted or open. scan
 * builds a fresh security screen each time, so it reads the state set just before. It returns the
 * verdict followed by the listed addresses.
 */
package com.taltenia.analyzer

import android.net.DhcpInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.view.ViewGroup
import android.widget.TextView
import com.taltenia.analyzer.ui.NetSecurityActivity
import com.taltenia.analyzer.ui.NetWorkTestAct
import java.net.InetAddress
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class SecurityScanTest {

    private val wifi = shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java))

    private fun connect(capabilities: String) {
        wifi.setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).apply {
                setSSID("Home"); setBSSID("aa:bb"); setNetworkId(1); setRssi(-55); setLinkSpeed(144); setFrequency(5180)
                setInetAddress(InetAddress.getByName("192.168.1.23"))
            }
        })
        wifi.setScanResults(listOf(ScanResult().apply { BSSID = "aa:bb"; this.capabilities = capabilities }))
    }

    /** The texts of the security screen: its verdict, then the addresses it lists. */
    private fun scan() = Robolectric.buildActivity(NetSecurityActivity::class.java).setup().use {
        // Runs the work the screen posted on the main looper before its views are read.
        idle()
        val devices = it.get().findViewById<ViewGroup>(R.id.ll_device)
        listOf(it.get().findViewById<TextView>(R.id.tv_result).text.toString()) + (0 until devices.childCount).map { i ->
            devices.getChildAt(i).findViewById<TextView>(R.id.tv_ip_address).text.toString()
        }
    }

    @Test
    fun tellsWhetherTheWifiIsEncryptedAndListsItsAddresses() {
        // Nothing has been connected yet, so the list holds only the verdict.
        assertEquals(listOf("Not connected to a Wi-Fi network"), scan())
        connect("[WPA2-PSK-CCMP][ESS]")
        // Little-endian, as DhcpInfo holds them: 192.168.1.23, 192.168.1.1 twice, no DNS 1, 192.168.1.2.
        wifi.setDhcpInfo(DhcpInfo().apply { ipAddress = 0x1701A8C0; gateway = 0x0101A8C0; serverAddress = 0x0101A8C0; dns2 = 0x0201A8C0 })
        assertEquals(listOf("Home is encrypted", "192.168.1.23", "192.168.1.1", "192.168.1.2"), scan())
        connect("[ESS]")
        // With only [ESS] in its capabilities, the same network is judged open.
        assertEquals("Home is open and not safe", scan()[0])
    }

    @Test
    fun networkTestShowsTheConnectionsFigures() {
        connect("[ESS]")
        Robolectric.buildActivity(NetWorkTestAct::class.java).setup().use {
            val text = (it.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text
            // Each figure comes from connect: link speed 144, RSSI -55, frequency 5180 and the
            // address 192.168.1.23.
            for (figure in listOf("Wi-Fi: Home", "144 Mbps", "-55 dBm", "5180 MHz", "IP address: 192.168.1.23")) assertTrue(figure in text)
        }
    }
}
