/*
 * Opens the debug settings after a set sequence of taps on given views. attachListener puts one
 * shared listener on each pattern view found in the container. Each click is posted to a
 * main-thread handler that folds the view id into a running hash and compares it with the hash of
 * the expected sequence. The hash resets after a second without taps.
 */
package ge.bog.shared.debug

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import java.util.Collections
import java.util.LinkedHashMap

public class TapPatternListener private constructor(
    pattern: LinkedHashMap<Int, Int>
) : View.OnClickListener {

    public companion object {

        public fun attachListener(
            container: View,
            pattern: LinkedHashMap<Int, Int>
        ) {
            val listener = TapPatternListener(pattern)
            pattern.forEach { (id, _) ->
                container.findViewById<View?>(id)?.apply {
                    setOnClickListener(listener)
                    isSoundEffectsEnabled = false
                }
            }
        }
    }

    private val handler: Handler

    /**
     * The pattern maps view id to tap count in insertion order; {A:2, B:1} expands to A, A, B and
     * folds to 31*(31*(31+A)+A)+B.
     */
    private val targetHash: Int = pattern
        .flatMap { entry -> Collections.nCopies(entry.value, entry.key) }
        .fold(1) { a, b -> 31 * a + b }

    /**
     * Starts at 1 to match the fold's seed.
     */
    private var progress = 1

    init {
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    // a tap was registered
                    1 -> {
                        // Cancels the pending reset so each tap gets a fresh one-second window.
                        removeMessages(2)
                        (msg.obj as View)
                            .also { progress = 31 * progress + it.id }
                            .let {
                                // A match opens the screen and queues an immediate reset so that
                                // further taps start over.
                                if (progress == targetHash) {
                                    sendEmptyMessage(2)
                                    openDebugSettings(it.context)
                                } else {
                                    sendEmptyMessageDelayed(2, 1000)
                                }
                            }
                    }
                    // the tap sequence was cancelled
                    2 -> progress = 1
                }
            }
        }
    }

    private fun openDebugSettings(context: Context) {
        DebugSettingsActivity.start(context)
    }

    public override fun onClick(v: View) {
        handler.obtainMessage(1, v).sendToTarget()
    }
}
