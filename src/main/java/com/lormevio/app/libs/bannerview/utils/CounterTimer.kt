package com.lormevio.app.libs.bannerview.utils

import android.os.Handler
import android.os.Looper

/**
 * Calls its listener on the main thread every [interval] ms between start and pause.
 */
class CounterTimer(private val interval: Long) {

    interface OnTimerListener {
        fun onTick()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var listener: OnTimerListener? = null
    private val tick = object : Runnable {
        override fun run() {
            listener?.onTick()
            handler.postDelayed(this, interval)
        }
    }

    fun setListener(listener: OnTimerListener?) {
        this.listener = listener
    }

    /** Starts counting a full interval from now; a running timer restarts. */
    fun start() {
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, interval)
    }

    fun pause() {
        handler.removeCallbacks(tick)
    }
}
