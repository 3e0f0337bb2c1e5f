/*
 * Runs the Wi-Fi tab: a list of nearby networks plus buttons that open the cleaning, speed,
 * network test and security screens. showWifi is the one refresh point; it runs when the view is
 * created, after the location permission request and on every String event from the bus, including
 * those the Wi-Fi receiver relays. It checks Wi-Fi, permission and location in that order, shows
 * only the first one missing, and otherwise rebuilds the keyed and open lists from the latest scan
 * results. The bus registration spans onViewCreated to onDestroyView.
 */
package com.taltenia.analyzer

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.common.ads.ad.Ad
import com.taltenia.analyzer.clean.AppCacheActivity
import com.taltenia.analyzer.clean.SpeedActivity
import com.taltenia.analyzer.databinding.FragmentWifiBinding
import com.taltenia.analyzer.databinding.ItemWifiScanBinding
import com.taltenia.analyzer.ui.NetWorkTestAct
import com.tbruyelle.rxpermissions3.RxPermissions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Treats a network as keyed when its capabilities text contains any listed scheme; for example
 * "[WPA2-PSK-CCMP][ESS]" matches WPA and PSK, while "[ESS]" alone counts as open.
 */
fun ScanResult.needsKey() = listOf("WEP", "WPA", "PSK", "EAP", "SAE").any { capabilities.contains(it) }

/**
 * Uses GONE rather than INVISIBLE, so a hidden view takes no layout space.
 */
fun View.showIf(shown: Boolean) {
    visibility = if (shown) View.VISIBLE else View.GONE
}

class WifiFragment : Fragment() {

    private lateinit var binding: FragmentWifiBinding
    private lateinit var wifiManager: WifiManager

    companion object {

        @JvmStatic fun newInstance() = WifiFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentWifiBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before showWifi first runs, and before the bus registration below, so no path reads
        // it unset.
        wifiManager = requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // startScan only asks for a scan, so the indicator stops at once; the list changes only
        // when a later event calls showWifi.
        binding.refreshLayout.setOnRefreshListener {
            wifiManager.startScan()
            it.finishRefresh()
        }
        binding.itemOpenWifi.setOnClickListener { startActivity(Intent(Settings.ACTION_WIFI_SETTINGS)) }
        binding.tvOpenGps.setOnClickListener { startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
        // showWifi runs whatever the user answers, so the views follow the result either way.
        binding.tvNoPermission.setOnClickListener {
            RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe { showWifi() }
        }
        // Opens the cache screen once the request completes, whatever the answer.
        binding.tvClean.setOnClickListener {
            RxPermissions(this)
                .request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ).subscribe {
                    startActivity(Intent(requireContext(), AppCacheActivity::class.java))
                }
        }
        binding.tvNetSpeed.setOnClickListener {
            startActivity(Intent(requireContext(), NetWorkTestAct::class.java))
        }
        binding.tvPhoneSpeed.setOnClickListener {
            startActivity(Intent(requireContext(), SpeedActivity::class.java))
        }
        // Posts a String event; since this fragment takes every String, its own list redraws as
        // well.
        binding.tvSecurity.setOnClickListener { EventBus.getDefault().post("OPEN_VPN_FRAGMENT") }
        // The native ad loads only when the app-wide flag allows it; onDestroyView calls destroy
        // on the ad view either way.
        if (App.showNativeAd) binding.nativeAdView.load(Ad.nativeWifiHome)
        // Registered after binding and wifiManager are set, so an event never finds them unset;
        // onDestroyView unregisters, keeping one registration per created view.
        EventBus.getDefault().register(this)
        showWifi()
    }

    /**
     * Any String posted on the default bus lands here, whatever its text.
     */
    @Subscribe
    fun onEvent(event: String) {
        showWifi()
    }

    /** Shows the state that keeps Android from listing networks, or else the scan's networks. */
    private fun showWifi() {
        // Returns quietly when no context is attached.
        val context = context ?: return
        val wifiOn = wifiManager.isWifiEnabled
        val permitted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        val locationOn = LocationManagerCompat.isLocationEnabled(
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        )
        // Exactly one of the four groups shows: the first unmet condition in the order Wi-Fi,
        // permission, location wins, e.g. Wi-Fi on without permission shows only the permission
        // prompt.
        binding.itemOpenWifi.showIf(!wifiOn)
        binding.tvNoPermission.showIf(wifiOn && !permitted)
        binding.groupNoGps.showIf(wifiOn && permitted && !locationOn)
        binding.groupWifiList.showIf(wifiOn && permitted && locationOn)
        if (!wifiOn || !permitted || !locationOn) return

        // The SSID comes quoted, so the quotes are trimmed to compare with the bare SSIDs of scan
        // results; null when there is no connection info.
        val connected = wifiManager.connectionInfo?.ssid?.trim('"')
        // Blank SSIDs are dropped, and access points sharing one SSID collapse to the strongest;
        // level is in dBm, so -50 beats -70. Each group holds at least one result, so the !!
        // holds.
        val networks = wifiManager.scanResults.orEmpty().filter { it.SSID.isNotBlank() }
            .groupBy { it.SSID }
            .map { (_, same) -> same.maxByOrNull { it.level }!! }
        // partition keeps scan order within each list; only the keyed group hides when its list is
        // empty.
        val (keyed, open) = networks.partition { it.needsKey() }
        binding.groupHasKeyWifiList.showIf(keyed.isNotEmpty())
        // New adapters replace the old lists outright rather than updating them.
        binding.reHasKeyWifi.adapter = WifiAdapter(keyed, connected)
        binding.reSampleWifi.adapter = WifiAdapter(open, connected)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered before the view goes, so no event reaches a torn-down binding; the next
        // onViewCreated registers again.
        EventBus.getDefault().unregister(this)
        binding.nativeAdView.destroy()
    }

    /**
     * Holds a fixed list; every change arrives as a new adapter.
     */
    private class WifiAdapter(val networks: List<ScanResult>, val connected: String?) :
        RecyclerView.Adapter<WifiAdapter.Holder>() {

        class Holder(val binding: ItemWifiScanBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemWifiScanBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = networks.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Signal example: a level of 2 gives (2 + 1) * 2000 = 6000 of the drawable's 0 to
            // 10000 level range.
            val network = networks[position]
            holder.binding.tvName.text = network.SSID
            // Levels 0 to 4 fill a fifth to all of the signal bar.
            holder.binding.imgSignal.setImageLevel((WifiManager.calculateSignalLevel(network.level, 5) + 1) * 2000)
            // The lock icon follows the same needsKey test that sorted the network into its list.
            holder.binding.imgKey.showIf(network.needsKey())
            // connected is null with no connection info, so then no row matches.
            holder.binding.tvWifiState.text = if (network.SSID == connected) "Connected" else ""
        }
    }
}
