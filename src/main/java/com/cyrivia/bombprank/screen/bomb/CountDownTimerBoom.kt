/*
 * Counts down on a Handler. Each run sends minutes in arg1 and seconds in arg2, then reposts
 * itself one interval later until remainingTime reaches zero, when it sends what 100 instead.
 * remainingTime is never reset, so start after stop resumes where it paused.
 */
package com.cyrivia.bombprank.screen.bomb

import android.os.Handler
import android.os.Message
import android.util.Log

class CountDownTimerBoom(
    private val time: Long,
    interval: Long,
    private val handler: Handler
) : Runnable {
    private val interval: Long
    private var remainingTime: Long
    override fun run() {
        val minute = remainingTime / 1000 / 60
        val seconds = remainingTime / 1000 % 60
        val message = Message()
        message.arg1 = minute.toInt()
        message.arg2 = seconds.toInt()
        handler.sendMessage(message)
        Log.d("555555", "remainingTime $remainingTime")
        // Starting at 5000 with an interval of 1000, the ticks carry 5 down to 0 seconds, and then
        // 100 follows.
        if (remainingTime > 0) {
            remainingTime -= interval
            handler.postDelayed(this, interval)
        } else {
            Log.d("555555", "sendEmptyMessage ")
            handler.sendEmptyMessage(100)
        }
    }

    fun stop() {
        // Clears everything queued on this handler, not just this runnable.
        handler.removeCallbacksAndMessages(null)
    }

    fun start() {
        // A start while the countdown already runs does not add a second chain of ticks.
        handler.removeCallbacks(this)
        handler.post(this)
    }

    init {
        remainingTime = time
        this.interval = interval
    }
}
