/*
 * Checks the current Wi-Fi each time the view is created or the fragment is shown again. It finds
 * the connected access point among the latest scan results by BSSID, reports it as encrypted when
 * needsKey matches, and adds one row per non-zero, distinct address from the DHCP info. The finish
 * cards are redrawn on every scan and always leave out the security card.
 */
package com.taltenia.analyzer.ui

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.taltenia.analyzer.databinding.FragmentSecurityScanBinding
import com.taltenia.analyzer.databinding.ItemDeviceBinding
import com.taltenia.analyzer.needsKey
import com.taltenia.analyzer.showFinishCards

/** Tells whether the connected Wi-Fi is encrypted and lists its DHCP addresses, with no traffic. */
class SecurityScanFragment : Fragment() {

    private lateinit var binding: FragmentSecurityScanBinding

    companion object {

        @JvmStatic fun newInstance() = SecurityScanFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSecurityScanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scan()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hidden fragments skip scanning; showing again re-reads, so the result follows network
        // changes between visits.
        if (!hidden) scan()
    }

    @Suppress("DEPRECATION")
    private fun scan() {
        val wifiManager = requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = wifiManager.connectionInfo
        // Cleared first so repeated scans don't pile up address rows.
        binding.llDevice.removeAllViews()
        if (info == null || info.networkId == -1) {
            binding.tvResult.text = "Not connected to a Wi-Fi network"
        } else {
            val name = info.ssid.trim('"')
            // With no scan result for that BSSID, e.g. before any scan, network is null and the
            // second message shows.
            val network = wifiManager.scanResults.orEmpty().firstOrNull { it.BSSID == info.bssid }
            binding.tvResult.text = if (network?.needsKey() == true) "$name is encrypted"
            else "$name is open and not safe"
            val dhcp = wifiManager.dhcpInfo
            // Zero addresses are dropped, and distinct removes repeats: when gateway and DHCP
            // server are the same address, one row shows.
            listOf(dhcp.ipAddress, dhcp.gateway, dhcp.serverAddress, dhcp.dns1, dhcp.dns2)
                .filter { it != 0 }
                .distinct()
                .forEach {
                    // Inflating with attach true adds each row to llDevice at once.
                    ItemDeviceBinding.inflate(layoutInflater, binding.llDevice, true).tvIpAddress.text =
                        Formatter.formatIpAddress(it)
                }
        }
        // Runs in both branches, so the cards show even without a connection.
        showFinishCards(binding.llFinish, NetSecurityActivity::class.java)
    }
}
