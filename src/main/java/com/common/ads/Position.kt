/*
 * Plain mutable holders for the ad config: a Positions wraps one key's list of Position, whose
 * fields stay empty strings and zeros until filled.
 */
package com.common.ads

/**
 * One ad position of the config, filled from its JSON fields. placementId is the key of the list
 * that holds it, stamped by Ad.deal.
 */
class Position {
    var adv: String = ""
    var pos_id: String = ""
    var ratio: Int = 0
    var type_ratio: Int = 0
    var limit_show_count: Int = 0
    var limit_click_count: Int = 0
    var placementId: String = ""
}

/** The positions of one config key. */
class Positions {
    var position: List<Position>? = null
}
