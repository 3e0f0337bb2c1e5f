/*
 * A process-wide set of ids; linkedSetOf keeps insertion order and drops duplicates, so
 * registering an id twice leaves one entry.
 */
package com.common.ads.ad.util

/** Keeps the ad placement ids that Ad.deal registers. */
object AdStatistics {
    val ids = linkedSetOf<String>()

    fun addId(id: String) {
        ids.add(id)
    }
}
