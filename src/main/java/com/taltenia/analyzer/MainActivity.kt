/*
 * Shows one of three tab fragments in a single container by hiding the current one and showing, or
 * lazily adding, the chosen one, so each keeps its state. Tab taps, the initial selection and an
 * EventBus string event all go through the tab click listeners and then checkFragment. The wifi
 * receiver and the EventBus subscription live from onCreate to onDestroy.
 */
package com.taltenia.analyzer

import android.content.Context
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.taltenia.analyzer.databinding.ActivityMainBinding
import com.taltenia.analyzer.ui.SecurityScanFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private var securityScanFragment: SecurityScanFragment? = null
    private var wifiFragment: WifiFragment? = null
    private var settingFragment: SettingFragment? = null
    /**
     * The fragment now visible. checkFragment hides it before showing another, and it is null
     * until the first tab is chosen or a restored one is found.
     */
    private var currentFragment: Fragment? = null
    private lateinit var wifiManager: WifiManager
    private lateinit var wifiBroadcastReceiver: WifiBroadcastReceiver


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        setContentView(binding.root)
        wifiManager =
            applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        // 注册接收wifi状态变化
        val intentFilter = IntentFilter()
        // One receiver gets scan results, connection changes, wifi on/off changes and supplicant
        // state changes, and it stays registered until onDestroy.
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
        wifiBroadcastReceiver = WifiBroadcastReceiver()
        registerReceiver(wifiBroadcastReceiver, intentFilter)

        // Each tab listener switches the fragment first, then marks only its own tab selected; the
        // wifi tab changes only its selected state, not its text color.
        binding.tvVpn.setOnClickListener {
            checkFragment(0)
            binding.tvVpn.isSelected = true
            binding.tvVpn.setTextColor(getColor(R.color.main_color))
            binding.searchWifi.isSelected = false
            binding.tvMine.isSelected = false
            binding.tvMine.setTextColor(getColor(R.color.default_color))
        }
        binding.searchWifi.setOnClickListener {
            checkFragment(1)
            binding.tvVpn.isSelected = false
            binding.tvVpn.setTextColor(getColor(R.color.default_color))
            binding.searchWifi.isSelected = true
            binding.tvMine.isSelected = false
            binding.tvMine.setTextColor(getColor(R.color.default_color))
        }
        binding.tvMine.setOnClickListener {
            checkFragment(2)
            binding.tvVpn.isSelected = false
            binding.tvVpn.setTextColor(getColor(R.color.default_color))
            binding.searchWifi.isSelected = false
            binding.tvMine.isSelected = true
            binding.tvMine.setTextColor(getColor(R.color.main_color))
        }
        // Tabs restored after a recreation are taken up again, so checkFragment adds none twice.
        for (it in supportFragmentManager.fragments) {
            when (it) {
                is SecurityScanFragment -> securityScanFragment = it
                is WifiFragment -> wifiFragment = it
                is SettingFragment -> settingFragment = it
                else -> continue
            }
            // The restored fragment left visible becomes current, so the first checkFragment call
            // hides it before the wifi tab is shown.
            if (!it.isHidden) currentFragment = it
        }
        // Starts on the wifi tab through its click listener, so the first fragment and the tab
        // styling take the same path as a tap.
        binding.searchWifi.callOnClick()
        EventBus.getDefault().register(this)

    }

    //检查fragment
    private fun checkFragment(index: Int) {
        // Indexes 0, 1 and 2 mean scan, wifi and settings. Any other index only hides the current
        // fragment, and currentFragment keeps pointing at it.
        val transaction = supportFragmentManager.beginTransaction()
        currentFragment?.let {
            transaction.hide(it)
        }
        when (index) {
            0 -> {
                // An existing instance is shown again with its view and state. Because the field
                // is then non-null, a new fragment is added only once.
                if (securityScanFragment != null) {
                    transaction.show(securityScanFragment!!)
                } else {
                    securityScanFragment =
                        SecurityScanFragment.newInstance()
                    transaction.add(R.id.container, securityScanFragment!!)
                }
                currentFragment = securityScanFragment
            }
            1 -> {
                if (wifiFragment != null) {
                    transaction.show(wifiFragment!!)
                } else {
                    wifiFragment =
                        WifiFragment.newInstance()
                    transaction.add(R.id.container, wifiFragment!!)
                }
                currentFragment = wifiFragment
            }
            2 -> {
                if (settingFragment != null) {
                    transaction.show(settingFragment!!)
                } else {
                    settingFragment = SettingFragment.newInstance()
                    transaction.add(R.id.container, settingFragment!!)
                }
                currentFragment = settingFragment
            }
        }
        transaction.commit()
    }

    /**
     * With the default thread mode this runs on the posting thread. Any String event is received,
     * but only OPEN_VPN_FRAGMENT acts, by reusing the first tab's click listener.
     */
    @Subscribe
    fun onEvent(event: String) {
        when (event) {
            "OPEN_VPN_FRAGMENT" -> {
                binding.tvVpn.callOnClick()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both registrations from onCreate are undone here, so no event or broadcast reaches a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        unregisterReceiver(wifiBroadcastReceiver)
    }
}
