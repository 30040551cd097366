package com.bellelin.docs.utils.autorv

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that scrolls itself a few pixels at a time, for endless lists such as
 * AutoPollRvAdapter (whose item count never runs out unless its list is empty). [start] begins
 * the polling, [stop] ends it.
 */
class AutoPollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var running = false

    private val pollTask = object : Runnable {
        override fun run() {
            if (running) {
                // 2 px every 16 ms is about 125 px a second. The layout manager applies only the
                // part along its own axis.
                scrollBy(2, 2)
                postDelayed(this, TIME_AUTO_POLL)
            }
        }
    }

    fun start() {
        // The pending callback is removed first, so repeated start calls never run two poll loops
        // at once.
        if (running) stop()
        running = true
        postDelayed(pollTask, TIME_AUTO_POLL)
    }

    fun stop() {
        running = false
        removeCallbacks(pollTask)
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val TIME_AUTO_POLL = 16L
    }
}
