/*
 * A card view that shows an icon or image, a subtitle and a step progress badge, plus a
 * "performed/total" label that it rebuilds whenever the badge reports a change. The init block
 * reads styled attributes to seed the image, drawable type, title, tint and step counts. Setting
 * drawableType resizes the image view. The step counts are read from and written to the badge, so
 * the badge holds that state, and disabling the card dims all of its content.
 */
package ge.bog.designsystem.components.progresscard

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams

import app.tint.ColorSource
import app.tint.ImageSource
import app.tint.ImageColorFilterResDelegate
import common.ImageDelegate
import app.tint.TextContentDelegate
import extensions.resolveColor

import app.ui.binding5.ProgressBadgeBinding

import ge.bog.designsystem.components.layersandshadows.LayerView

import kotlin.properties.Delegates

import progresscard.ProgressCardTypes.DrawableType

import res.R

class ProgressCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LayerView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's root is added as a child of this card.
     */
    private val binding = ProgressBadgeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The observer resizes the image only when the value changes to a non-null type. Setting null,
     * or the same type again, leaves the current size in place.
     */
    var drawableType: DrawableType? by Delegates.observable(null) { _, oldValue, newValue ->
        if (oldValue != newValue && newValue != null) {
            setIconDimens(newValue)
        }
    }

    var title by TextContentDelegate(binding.subtitleView)

    var iconTint by ImageColorFilterResDelegate(binding.imageView)

    var image by ImageDelegate(binding.imageView)

    var performedSteps
        get() = binding.progressBadge.performedStepsCount
        set(value) {
            binding.progressBadge.performedStepsCount = value
        }

    var progress
        get() = binding.progressBadge.progressStepsCount
        set(value) {
            binding.progressBadge.progressStepsCount = value
        }

    init {
        // Registered before the attributes are applied. The explicit updateStepsText call at the
        // end of the try block sets the label once every value is assigned.
        binding.progressBadge.setProgressListener { updateStepsText() }
        setLayerStyle(R.style.ProgressCardLayer)
        setBackgroundColor(resolveColor(context, R.attr.progressCardBackground))
        foreground = ContextCompat.getDrawable(context, R.drawable.progress_card_foreground)

        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ProgressCard,
            0, 0
        )
        try {
            val drawableType = array.getInt(
                R.styleable.ProgressCard_drawableType,
                0
            )
            val drawable = array.getDrawable(
                R.styleable.ProgressCard_image
            )
            if (drawable != null) {
                // The image is assigned only when the attribute is present; otherwise whatever the
                // delegate already shows stays.
                image = ImageSource.ThumbnailResultImpl(drawable)
            }
            // A missing attribute gives id 0 to fromId. A new non-null type runs setIconDimens
            // through the observer.
            this.drawableType = DrawableType.fromId(drawableType)
            title = array.getString(
                R.styleable.ProgressCard_title
            )
            val color = array.getColor(
                R.styleable.ProgressCard_iconTint,
                0
            )
            // A missing iconTint still gives color 0, which is wrapped and assigned like any other
            // tint rather than skipped.
            iconTint = ColorSource.RawColor(color)
            progress = array.getInt(
                R.styleable.ProgressCard_progress,
                0
            )
            performedSteps = array.getInt(
                R.styleable.ProgressCard_performedSteps,
                0
            )
            updateStepsText()
        } finally {
            // Recycling in finally releases the TypedArray even if one of the reads above throws.
            array.recycle()
        }
    }

    /**
     * Keeps the platform enabled state and dims the inflated content to 46% opacity while
     * disabled.
     */
    override fun setEnabled(enabled: Boolean) = super.setEnabled(enabled).also {
        binding.root.alpha = if (enabled) 1f
        else 0.46f
    }

    // Shows "performed/total", with the "/total" part drawn in its own color
    private fun updateStepsText() {
        // The builder is rebuilt from scratch on every call. For example, 2 performed steps of 5
        // give "2/5", and the span covers "/5" from index 1 to 3.
        val spanText = SpannableStringBuilder()
        spanText.append("$performedSteps")
        val span = ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                R.color.progress_steps_total
            )
        )
        val start = spanText.length
        spanText.append("/$progress")
        spanText.setSpan(span, start, spanText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.titleView.text = spanText
    }

    /**
     * Chooses the size and bottom padding per type. Icons get a square dimen size, while images
     * keep a fixed height and wrap their width.
     */
    private fun setIconDimens(
        type: DrawableType
    ) {
        var height: Int
        var padding: Int
        var width: Int
        when (type) {
            DrawableType.ICON -> {
                width = context.resources.getDimensionPixelSize(R.dimen.progress_card_icon_size)
                height =
                    context.resources.getDimensionPixelSize(R.dimen.progress_card_icon_size)
                padding =
                    context.resources.getDimensionPixelSize(R.dimen.progress_card_icon_padding_bottom)
            }
            DrawableType.IMAGE -> {
                height =
                    context.resources
                        .getDimensionPixelSize(R.dimen.progress_card_image_height)
                padding =
                    context.resources
                        .getDimensionPixelSize(R.dimen.progress_card_image_padding_bottom)
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            DrawableType.SMALL_ICON -> {
                width =
                    context.resources.getDimensionPixelSize(R.dimen.progress_card_small_icon_size)
                height =
                    context.resources.getDimensionPixelSize(R.dimen.progress_card_small_icon_size)
                padding =
                    context.resources.getDimensionPixelSize(R.dimen.progress_card_small_icon_padding_bottom)
            }
            DrawableType.SMALL_IMAGE -> {
                height =
                    context.resources.getDimensionPixelSize(R.dimen.progress_card_small_image_height)
                padding =
                    context.resources.getDimensionPixelSize(R.dimen.progress_card_small_image_padding_bottom)
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            else -> {
                // Any other type collapses the image view to zero width, height and padding.
                height = 0
                padding = 0
                width = 0
            }
        }

        // Only the bottom padding is replaced; the other three sides keep their current values.
        binding.imageView.setPadding(
            binding.imageView.paddingLeft,
            binding.imageView.paddingTop,
            binding.imageView.paddingRight,
            padding
        )
        binding.imageView.updateLayoutParams {
            this.width = width
            // The padding is added to the height so the drawable keeps its full dimen height. For
            // example, a 40px image with 8px padding gets a 48px view.
            this.height = height + padding
        }
    }
}
