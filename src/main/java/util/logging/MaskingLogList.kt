package util.logging

import java.util.Objects
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class MaskingLogList<T>(
    private val maskValues: Boolean,
) : ArrayList<String>(), ObservableTransformer<T, T> {

    companion object {
        /**
         * Matches the word characters right after '=', e.g. "id=42" matches "42", leaving the key
         * visible.
         */
        private val VALUE_PATTERN = Regex("(?<=\\b[=])\\w+")
    }

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return upstream.doOnEach(::logNotification)
    }

    fun asTransformer(): ObservableTransformer<T, T> = this

    private fun logNotification(n: Notification<T>) {
        val s = n.toString()
        // Only onNext notifications are masked, and only when maskValues is set; all
        // others are logged unchanged.
        if (n.isOnNext && maskValues) {
            // The hex hash of the notification is appended so masked entries can still be told
            // apart, e.g. "id=**@1f3a".
            add("${maskAssignments(s)}@${hexHash(n)}")
        } else {
            add(s)
        }
    }

    private fun hexHash(o: Any?) = Integer.toHexString(Objects.hashCode(o))

    private fun maskAssignments(s: String): String {
        return s.replace(VALUE_PATTERN, MaskValueReplacer)
    }

    /**
     * Creates a string of '*' with the same length as a matched result.
     */
    private object MaskValueReplacer : (MatchResult) -> CharSequence {
        /**
         * Masking keeps the value's length, so "42" becomes "**".
         */
        override fun invoke(m: MatchResult) = m.value
            .map { '*' }
            .toCharArray()
            .run(::String)
    }
}
