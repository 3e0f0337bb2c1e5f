/*
 * Relays Wi-Fi system broadcasts to the event bus as plain strings, so any listener of String
 * events reacts to them.
 */
package com.taltenia.analyzer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.greenrobot.eventbus.EventBus

/** Posts each Wi-Fi broadcast's action on EventBus, so the Wi-Fi tab lists the networks again. */
class WifiBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A null action still posts the string "null", which is a String event all the same.
        EventBus.getDefault().post(intent.action.toString())
    }
}
