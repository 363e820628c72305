package app.fragments

import java.util.concurrent.TimeUnit
import r40.o
import r40.s_2
import r40.t_2
import w40.i_2

/**
 * Merges the upstream with [toMergeDebounced] and maps the latest item through [mapper].
 *
 * Items from the upstream are mapped right away. Items from [toMergeDebounced] are passed on
 * after [timeout] milliseconds unless a newer one arrives or [stopper] emits first.
 * Each emission of [stopper] also cancels the mapping in progress.
 *
 * @param T upstream item type
 * @param R downstream type
 */

internal class DebounceUntilStopTransformer<T: Any, R>(
    private val stopper: o<*>,
    private val toMergeDebounced: o<T>,
    private val timeout: Long,
    private val mapper: i_2<T, s_2<R>>
) : t_2<T, R> {

    companion object {
        /**
         * A private marker object, so a stop can never be confused with a real item of type T.
         */
        private val STOP_SIGNAL = Any()
    }

    @Suppress("UNCHECKED_CAST")
    override fun e( upstream: o<T>): s_2<R> {

        // Upstream items go through at once, debounced items only after the timeout, and each
        // stopper emission becomes STOP_SIGNAL.
        val merged = o.T(
            upstream,
            toMergeDebounced.o0 { item ->
                o.P(item)
                    .m(timeout, TimeUnit.MILLISECONDS)
                    .s0(stopper)  // cancel timer when stopper emits
            },
            stopper.R { STOP_SIGNAL }
        ).o0 {
            // Switching to the newest item drops any mapping still running, and a stop maps to
            // nothing, leaving the stream idle until the next item.
            if (it == STOP_SIGNAL) o.z<R>() else o.P(it as T).E(mapper)
        }

        return merged
    }
}
