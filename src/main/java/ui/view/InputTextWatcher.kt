/*
 * Intercepts each edit of an Input's text field. It records the text and cursor before the edit,
 * captures the edited text, puts the old text straight back, then hands onChange a TextTrigger
 * whose restore() applies the captured edit. The watcher stores itself in the Input's tag, which
 * is how the companion's detach and setEnabled find it later.
 */
package ui.view

import ge.bog.designsystem.components.input.Input
import kotlin.math.max

class InputTextWatcher(
    input: Input,
    private val preCondition: () -> Boolean,
    private val onChange: (TextTrigger) -> Unit
) : TextWatcherBase() {

    companion object TagHelper {

        /**
         * Clears the tag first; if no watcher was attached, clearing the tag is all that happens.
         */
        fun detach(input: Input) {
            val helper = input
                .getTag(ge.bog.shared.SharedIds.textWatcherTag) as? InputTextWatcher

            input.setTag(ge.bog.shared.SharedIds.textWatcherTag, null)
            helper?.unregister()
        }


        fun setEnabled(input: Input, enable: Boolean) {
            val helper = input
                .getTag(ge.bog.shared.SharedIds.textWatcherTag) as? InputTextWatcher
            helper?.setEnabled(enable)
        }
    }

    private val textInput = input.textInput
    private val trigger = TextTrigger(this)
    /**
     * A value of -1 means no cursor position has been recorded, and the restore steps then leave
     * the selection unchanged.
     */
    private var previousSelection = -1
    private var currentSelection = -1
    private var previousText: String? = null
    private var currentText: String? = null


    init {
        input.setTag(ge.bog.shared.SharedIds.textWatcherTag, this)
        register()
    }

    private fun restoreCurrentText() {
        // Detaching the listener around setText keeps the programmatic write from re-entering
        // beforeTextChanged and onTextChanged.
        unregister()

        try {
            textInput.setText(currentText)
            // Exceptions from setText or setSelection, such as a stored position past the text's
            // end, are swallowed so the listener is always registered again.
            if (currentSelection != -1) textInput.setSelection(currentSelection)
        } catch (ignore: Exception) {
        }

        register()
    }

    private fun restorePreviousText() {
        unregister()

        try {
            textInput.setText(previousText)
            if (previousSelection != -1) textInput.setSelection(previousSelection)
        } catch (ignore: Exception) {
        }

        register()
    }

    private fun register() {
        textInput.addTextChangedListener(this)
    }

    private fun unregister() {
        textInput.removeTextChangedListener(this)
    }

    /**
     * Takes the larger end of the selection, so a range selection records its end.
     */
    private fun cursorPosition() = max(textInput.selectionStart, textInput.selectionEnd)

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        if (!trigger.enabled || !preCondition()) return
        previousText = charSequence.toString()
        previousSelection = cursorPosition()
    }

    fun setEnabled(enable: Boolean) {
        trigger.enabled = enable
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        if (!trigger.enabled || !preCondition()) return

        currentText = charSequence.toString()
        currentSelection = cursorPosition()

        // Because the edit is reverted before onChange runs, the field shows the old text until
        // the callback calls trigger.restore().
        restorePreviousText()
        onChange(trigger)
    }

    class TextTrigger(private val trigger: InputTextWatcher) {
        var enabled: Boolean = true

        fun restore() = trigger.restoreCurrentText()

    }
}
