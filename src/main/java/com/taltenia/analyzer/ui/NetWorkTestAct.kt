package com.taltenia.analyzer.ui

import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.format.Formatter
import androidx.appcompat.app.AppCompatActivity
import com.taltenia.analyzer.databinding.ActivityNetworkTestBinding

/** Shows the figures of the connected Wi-Fi. */
class NetWorkTestAct : AppCompatActivity() {

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityNetworkTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val info = (applicationContext.getSystemService(WIFI_SERVICE) as WifiManager).connectionInfo
        binding.tvResult.text = if (info == null || info.networkId == -1) "Not connected to a Wi-Fi network"
        else """
            Wi-Fi: ${info.ssid.trim('"')}
            Link speed: ${info.linkSpeed} Mbps
            Signal: ${info.rssi} dBm, level ${WifiManager.calculateSignalLevel(info.rssi, 5)} of 4
            Frequency: ${info.frequency} MHz
            IP address: ${Formatter.formatIpAddress(info.ipAddress)}
        """.trimIndent()
    }
}
