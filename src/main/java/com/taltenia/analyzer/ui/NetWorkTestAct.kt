/*
 * Builds one padded text view at launch, filled with the connected Wi-Fi's name, link speed,
 * signal, frequency and IP address; it is read once and never refreshed.
 */
package com.taltenia.analyzer.ui

import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.format.Formatter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** Shows the figures of the connected Wi-Fi. */
class NetWorkTestAct : AppCompatActivity() {

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val info = (applicationContext.getSystemService(WIFI_SERVICE) as WifiManager).connectionInfo
        val text = TextView(this)
        text.setPadding(32, 32, 32, 32)
        // A null info or a networkId of -1 gets the not-connected message, the same test the
        // security scan uses. calculateSignalLevel with 5 levels returns 0 to 4, which matches "of
        // 4", and formatIpAddress turns the int address into dotted form such as 192.168.1.5.
        text.text = if (info == null || info.networkId == -1) "Not connected to a Wi-Fi network"
        else """
            Wi-Fi: ${info.ssid.trim('"')}
            Link speed: ${info.linkSpeed} Mbps
            Signal: ${info.rssi} dBm, level ${WifiManager.calculateSignalLevel(info.rssi, 5)} of 4
            Frequency: ${info.frequency} MHz
            IP address: ${Formatter.formatIpAddress(info.ipAddress)}
        """.trimIndent()
        setContentView(text)
    }
}
