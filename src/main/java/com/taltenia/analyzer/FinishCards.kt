/*
 * Builds the row of follow-up cards that ends the cleaning, speed and security jobs, so each
 * result screen offers the other two jobs.
 */
package com.taltenia.analyzer

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.taltenia.analyzer.clean.AppCacheActivity
import com.taltenia.analyzer.clean.SpeedActivity
import com.taltenia.analyzer.databinding.ItemFinishCleanBinding
import com.taltenia.analyzer.databinding.ItemFinishSecurityBinding
import com.taltenia.analyzer.databinding.ItemFinishSpeedBinding
import com.taltenia.analyzer.ui.NetSecurityActivity

/** Shows in parent the finish cards of the jobs other than the one that ended; a card starts its job's screen. */
fun showFinishCards(parent: ViewGroup, ended: Class<out Activity>) {
    // The three cards are inflated fresh on each call and left unattached, so only the loop below
    // adds them to parent.
    val inflater = LayoutInflater.from(parent.context)
    // Clears earlier cards first, so a second run of the same job doesn't stack a second set.
    parent.removeAllViews()
    val cards = mapOf(
        AppCacheActivity::class.java to ItemFinishCleanBinding.inflate(inflater, parent, false).root,
        NetSecurityActivity::class.java to ItemFinishSecurityBinding.inflate(inflater, parent, false).root,
        SpeedActivity::class.java to ItemFinishSpeedBinding.inflate(inflater, parent, false).root,
    )
    // Map minus a key drops that entry and keeps the map's order; for example ended =
    // SpeedActivity leaves the cache card then the security card, while a class missing from the
    // map leaves all three.
    for ((screen, card) in cards - ended) {
        card.setOnClickListener { parent.context.startActivity(Intent(parent.context, screen)) }
        parent.addView(card)
    }
}
