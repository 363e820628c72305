/*
 * TextWatcher that ignores the per-keystroke callbacks and passes only the finished text, as a
 * String, to onValueChanged.
 */
package app.form.item

import android.text.Editable
import android.text.TextWatcher

interface ValueWatcher : TextWatcher {

    fun onValueChanged(value: String)

    override fun afterTextChanged(s: Editable?) = onValueChanged(value = s.toString())

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
