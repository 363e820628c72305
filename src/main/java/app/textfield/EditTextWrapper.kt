/*
 * Makes an EditText shrink its font to fit by pairing it with an invisible, auto-sized TextView.
 * wrapEditText puts the EditText in a new FrameLayout at its old place, adds the mirror beneath it
 * and attaches MirrorTextWatcher. The watcher copies each edit into the mirror, then copies the
 * mirror's fitted text size back onto the EditText.
 */
package app.textfield

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.ui.ext.dpToPx
import app.tint.spToPx
import kotlin.math.roundToInt

object EditTextWrapper {
    class MirrorTextWatcher(
        private val editText: EditText,
        private val textView: TextView,
    ) : TextWatcher {
        /**
         * Captured when the watcher is built, before any shrinking, so blank text brings back this
         * size.
         */
        private val textSize = editText.textSize
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            textView.setText(s?.toString(), TextView.BufferType.EDITABLE)

            // apply the auto-sized text size of the mirror view once it has been laid out
            editText.post {
                // Posted so it runs after the current change is handled, which gives the mirror a
                // chance to re-fit to the new text.
                run {
                    editText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        if (s?.isBlank() == false) {
                            textView.textSize
                        } else {
                            textSize
                        }
                    )
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    private fun createOffsetTextView(
        editText: EditText,
        context: Context,
        offsetRightDp: Int,
        minTextSizeSp: Float,
    ): TextView {
        return TextView(context).apply {
            maxLines = 1
            visibility = TextView.INVISIBLE
            // The size range runs in pixels from minTextSizeSp up to the EditText's current size;
            // toInt truncates the minimum, so 12.5f becomes 12.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                this,
                spToPx(minTextSizeSp.toInt()),
                editText.textSize.roundToInt(),
                spToPx(1),
                TypedValue.COMPLEX_UNIT_PX
            )
            setPadding(
                editText.paddingLeft,
                editText.paddingTop,
                offsetRightDp.toFloat().dpToPx(),
                editText.paddingBottom
            )
        }
    }

    fun wrapEditText(
        editText: EditText,
        context: Context,
        offsetRightDp: Int = 24,
        minTextSizeSp: Float = 12f,
    ): FrameLayout {
        val topLayout = FrameLayout(context)
        // Read before re-parenting, because the EditText gets new MATCH_PARENT params inside the
        // frame; the frame takes over these old params.
        val layoutParam = editText.layoutParams
        (editText.parent as? ViewGroup)?.let { parent ->
            parent.indexOfChild(editText).run {
                // Removed first, because a view that still has a parent cannot be added to another
                // one.
                parent.removeViewAt(this)
                topLayout.addView(editText, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT))
                parent.addView(topLayout, this, layoutParam)
            }
        }
        val textView = createOffsetTextView(editText, context, offsetRightDp, minTextSizeSp)
        // Index 0 keeps the mirror beneath the EditText.
        topLayout.addView(textView,0, editText.layoutParams)
        editText.addTextChangedListener(MirrorTextWatcher(editText, textView))
        return topLayout
    }
}
