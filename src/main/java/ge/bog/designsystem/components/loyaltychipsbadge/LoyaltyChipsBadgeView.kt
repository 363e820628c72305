/*
 * Renders a fixed-height badge: a LayerView that holds a title, an icon and a subtitle and fills
 * them from a BadgeType. setBadgeType copies the badge type's text, colours, icon, tint,
 * visibility flags and title margin onto the child views, and onMeasure limits the width to what
 * the parent offers. The sealed BadgeType is Parcelable, and its Plus case picks its colours from
 * isHighContrast.
 */
package ge.bog.designsystem.components.loyaltychipsbadge

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.view.updateLayoutParams
import androidx.appcompat.content.res.AppCompatResources as ContextDrawables
import app.ui.binding5.ImageLayerBinding
import ge.bog.designsystem.components.layersandshadows.LayerView
import kotlinx.parcelize.Parcelize
import app.resources.AttrIds
import app.resources.DimenAttrs
import app.resources.ImageResources
import app.tint.ColorSource
import app.ui.ext.setVisible

/**
 * View with a left text and an icon, in some cases a right text is also used
 */
class LoyaltyChipsBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LayerView(context, attrs, defStyleAttr) {

    /**
     * Attaches the inflated children to this view right away. Kotlin runs property initializers in
     * declaration order, so the binding already exists when the init block below calls
     * setBadgeType.
     */
    private val binding: ImageLayerBinding =
        ImageLayerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Gives the layout editor preview a sample Plus badge to draw.
        if (isInEditMode) {
            setBadgeType(BadgeType.Plus("1.5x", isHighContrast = false))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An EXACTLY or AT_MOST width becomes AT_MOST of the same size, so the badge wraps its
        // content even under match_parent. An UNSPECIFIED width passes through unchanged.
        val widthSpec = if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            widthMeasureSpec
        } else View.MeasureSpec.makeMeasureSpec(
            View.MeasureSpec.getSize(widthMeasureSpec),
            View.MeasureSpec.AT_MOST
        )

        // the badge always has a fixed height
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            resources.getDimensionPixelSize(DimenAttrs.badgeHeight),
            View.MeasureSpec.EXACTLY
        )
        super.onMeasure(widthSpec, heightSpec)
    }

    fun setBadgeType(badgeType: BadgeType) {
        binding.layer.setBackgroundColor(badgeType.backgroundColor.getRawColor(context))

        binding.title.text = badgeType.text
        binding.title.setTextColor(badgeType.textColor.getRawColor(context))

        // A null icon leaves the previous image in place, and shouldShowIconImage alone decides
        // whether it is shown.
        badgeType.rightIcon?.let { binding.icon.setImageResource(it) }

        // A null tint clears both the tint list and the colour filter.
        badgeType.rightIconTintColor?.let {
            // The colour resource id is resolved through AppCompat into a state list.
            binding.icon.imageTintList = ContextDrawables.getColorStateList(context, it)
        } ?: run {
            binding.icon.imageTintList = null
            binding.icon.setColorFilter(null)
        }

        binding.icon.setVisible(badgeType.shouldShowIconImage)

        // A null right text or colour keeps whatever the subtitle held before, and
        // shouldShowRightText decides visibility.
        badgeType.rightText?.let { binding.subtitle.text = it }
        badgeType.rightTextColor?.let { binding.subtitle.setTextColor(it.getRawColor(context)) }
        binding.subtitle.setVisible(badgeType.shouldShowRightText)

        // The margin is read from a dimension resource on every call, so each badge type needs a
        // valid dimen id.
        binding.title.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginEnd = resources.getDimensionPixelSize(badgeType.leftTextEndMargin)
        }
    }

    sealed class BadgeType : Parcelable {
        abstract val text: String
        abstract val backgroundColor: ColorSource
        abstract val textColor: ColorSource

        @get:DrawableRes
        abstract val rightIcon: Int?

        @get:ColorRes
        abstract val rightIconTintColor: Int?
        abstract val rightText: String?
        abstract val rightTextColor: ColorSource?

        abstract val shouldShowIconImage: Boolean
        abstract val shouldShowRightText: Boolean

        @get:DimenRes
        abstract val leftTextEndMargin: Int

        /**
         * @param isHighContrast should set colors with high contrast
         */
        @Parcelize
        data class Plus(
            override val text: String,
            val isHighContrast: Boolean = false,
            @DrawableRes override val rightIcon: Int? = ImageResources.badgeRightIcon,
            @ColorRes override val rightIconTintColor: Int? = if (isHighContrast) AttrIds.badgeContrastContent else AttrIds.badgeAccent,
            override val shouldShowIconImage: Boolean = true,
            override val shouldShowRightText: Boolean = false,
            @DimenRes override val leftTextEndMargin: Int = DimenAttrs.badgeLeftTextEndMargin,
        ) : BadgeType() {


            /**
             * These properties live in the body, so they are left out of equals, copy and
             * parcelling and are recomputed from isHighContrast. High contrast gives
             * badgeContrastContent text on a badgeAccent background, and otherwise the text is
             * badgeAccent on badgeBackground.
             */
            override val textColor =
                ColorSource.ResourceColor(if (isHighContrast) AttrIds.badgeContrastContent else AttrIds.badgeAccent)

            override val backgroundColor =
                ColorSource.ResourceColor(if (isHighContrast) AttrIds.badgeAccent else AttrIds.badgeBackground)

            /**
             * Plus never supplies right text, which matches its shouldShowRightText default of
             * false.
             */
            override val rightText: String? = null
            override val rightTextColor: ColorSource? = null
        }
    }
}
