/*
 * Hosts SecurityScanFragment in the window's content area, so the activity needs no layout of its
 * own.
 */
package com.taltenia.analyzer.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Shows the security scan on a screen of its own. */
class NetSecurityActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the fragment only on a fresh start; after recreation the fragment manager restores
        // the old one, and adding again would stack two.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, SecurityScanFragment.newInstance())
                .commit()
        }
    }
}
