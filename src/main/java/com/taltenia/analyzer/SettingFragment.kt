/*
 * A settings tab whose rows each start another screen. The privacy row opens a web page through
 * ACTION_VIEW, and cache cleaning first requests storage permissions.
 */
package com.taltenia.analyzer

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.tbruyelle.rxpermissions3.RxPermissions
import com.taltenia.analyzer.clean.AppCacheActivity
import com.taltenia.analyzer.clean.SpeedActivity
import com.taltenia.analyzer.databinding.FragmentSettingBinding
import com.taltenia.analyzer.ui.NetSecurityActivity
import com.taltenia.analyzer.ui.NetWorkTestAct

class SettingFragment : Fragment() {

    private lateinit var binding: FragmentSettingBinding

    companion object {

        /**
         * Takes no arguments, so an instance the system recreates after process death matches one
         * built here.
         */
        @JvmStatic fun newInstance() =
            SettingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to container, since the fragment manager adds the returned
        // root. The binding must be set here because onViewCreated uses it.
        binding = FragmentSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemNetwork.setOnClickListener {
            startActivity(Intent(requireContext(), NetWorkTestAct::class.java))
        }
        binding.tvPrivacy.setOnClickListener {
            val uri = Uri.parse("http://policy.example/PrivacyPolicy.html")
            // startActivity throws ActivityNotFoundException when no app can handle this intent.
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
        binding.imgCleanCache.setOnClickListener {
            // Both permissions are requested together, and the subscriber runs once the user has
            // answered, starting AppCacheActivity from there.
            RxPermissions(this@SettingFragment)
                .request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ).subscribe {
                    startActivity(Intent(requireContext(), AppCacheActivity::class.java))
                }
        }
        binding.itemVpn.setOnClickListener {
            startActivity(Intent(requireContext(), NetSecurityActivity::class.java))
        }
        binding.itemSpeed.setOnClickListener {
            startActivity(Intent(requireContext(), SpeedActivity::class.java))
        }
    }

}
