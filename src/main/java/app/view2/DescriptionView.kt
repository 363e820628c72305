/*
 * Compound view that shows an optional title, one row per description item and an optional
 * divider. bindDescription rebuilds the row container on each call, so it can be called again with
 * new data. Each row's subtitle joins a start part and an end part, each in its own color.
 */
package app.view2

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.model.ProductTableBodyInfo
import app.resources.AttrIds
import app.resources.ThemeAttrs
import ui.binding2.ReplyPreviewBinding
import ui.binding2.TwoTextRowBinding
import extensions.resolveColor

class DescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Inflated and attached to this layout during construction, so the child views exist before
     * bindDescription is first called.
     */
    private val binding = ReplyPreviewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindDescription(
        title: String?,
        descriptionItems: List<ProductTableBodyInfo>,
        showDivider: Boolean,
    ) {
        binding.timeText.text = title
        binding.timeText.visibility = if (title != null) View.VISIBLE else View.GONE
        // Clearing first keeps rows from an earlier call from piling up.
        binding.content.removeAllViews()
        for (description in descriptionItems) {
            val detailBinding = TwoTextRowBinding
                .inflate(LayoutInflater.from(context), binding.content, false)
            detailBinding.apply {
                this.titleText.text = description.title
                this.titleText.visibility =
                    if (description.title != null) View.VISIBLE else View.GONE

                subtitleText.text = SpannableStringBuilder().apply {
                    // A null start or end part is skipped; with both null the subtitle is empty,
                    // and its visibility is never changed.
                    description.descriptionStart?.let {
                        // The start color comes from a color resource id, while the end color
                        // below is resolved from a theme attribute.
                        append(
                            it,
                            ForegroundColorSpan(ContextCompat.getColor(context, AttrIds.descriptionStartColor)),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    description.descriptionEnd?.let {
                        append(
                            it,
                            ForegroundColorSpan(resolveColor(context, ThemeAttrs.descriptionEndColor)),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            binding.content.addView(detailBinding.root)
        }
        binding.divider.visibility = if (showDivider) View.VISIBLE else View.GONE
    }

}
