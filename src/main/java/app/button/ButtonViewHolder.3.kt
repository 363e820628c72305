package app.button

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBinding
import compat.resolveColorStateList
import app.ui.binding5.ImageProgressBinding
import app.tint.DrawableDelegate
import app.tint.ImageTintListDelegate
import app.tint.LoaderVisibilityDelegate
import app.tint.TextContentDelegate
import delegates.ValueDelegate
import designsystem.R
import ge.bog.designsystem.components.thumbnailiconbadge.ThumbnailIconBadgeView
import ge.bog.designsystem.components.verifiedbadge.VerifiedBadgeView

sealed class ButtonViewHolder<B : ViewBinding> {

  // Text-only variant: the icon view is hidden and not exposed.
  open class TextButtonViewHolder(binding: ImageProgressBinding) : ButtonViewHolder<ImageProgressBinding>(
    binding,
    paddingRes = R.dimen.text_button_padding,
    backgroundRes = R.drawable.text_button_background,
    textAppearanceRes = R.style.text_button_text_appearance,
  ) {
    /**
     * The icon is hidden in init, so it is exposed as null and callers cannot reach it.
     */
    override val iconView: ImageView? = null

    override var buttonText: CharSequence? by TextContentDelegate(binding.textView)
    /**
     * Properties with an empty ValueDelegate block have no visible effect in this variant.
     * Subclasses override the ones they actually render.
     */
    override var buttonIcon: Drawable? by ValueDelegate { }
    override var buttonIconTint: ColorStateList? by ValueDelegate { }
    override var buttonAmountText: CharSequence? by ValueDelegate { }
    override var buttonBadgeCount: Int? by ValueDelegate { }
    /**
     * The loader follows buttonIsLoading even though the button has no icon.
     */
    override var buttonIsLoading: Boolean by LoaderVisibilityDelegate(binding.loader)
    override var iconBeforeText: Boolean by ValueDelegate { }
    override var buttonIconBackgroundTint: ColorStateList? by ValueDelegate { }
    override var buttonTextTint: ColorStateList? by ValueDelegate { }
    override var backgroundSelector: Drawable? by ValueDelegate { }
    override val thumbnailIconBadge: ThumbnailIconBadgeView? by ValueDelegate { }
    override val verificationBadgeView: VerifiedBadgeView? by ValueDelegate { }
    override var textColor: ColorStateList? by ValueDelegate { }
    override var badgeColor: Int? by ValueDelegate { }
    override var maxLines: Int by ValueDelegate { }

    init {
      // Subclasses call this init first, so they must set the icon back to VISIBLE in their own
      // init.
      binding.iconView.visibility = View.GONE
    }

    override fun applyState(enabled: Boolean, pressed: Boolean, checked: Boolean, activated: Boolean, badgeVisible: Boolean) {
      // Only a disabled, unpressed button gets size_3. Any pressed state keeps size_4, even when
      // disabled. The checked, activated and badgeVisible flags never change the appearance here.
      if (!enabled && !pressed) {
        TextViewCompat.setTextAppearance(binding.textView, R.style.size_3)
      } else {
        TextViewCompat.setTextAppearance(binding.textView, R.style.size_4)
      }
    }
  }

  open class IconTextButtonViewHolder(binding: ImageProgressBinding) : TextButtonViewHolder(binding) {
    override var buttonIcon: Drawable? by DrawableDelegate(binding.iconView)
    /**
     * This must stay above buttonIconTint. Property initializers run in declaration order, and the
     * tint delegate reads iconView when it is created.
     */
    override val iconView: ImageView = binding.iconView
    override var buttonIconTint: ColorStateList? by ImageTintListDelegate(iconView)
    override var buttonIconBackgroundTint: ColorStateList? by ValueDelegate { }
    override var buttonTextTint: ColorStateList? by ValueDelegate { }
    override var backgroundSelector: Drawable? by ValueDelegate { }
    override val thumbnailIconBadge: ThumbnailIconBadgeView? by ValueDelegate { }
    override val verificationBadgeView: VerifiedBadgeView? by ValueDelegate { }
    override var textColor: ColorStateList? by ValueDelegate { }
    override var badgeColor: Int? by ValueDelegate { }

    init {
      // This undoes the GONE set by the TextButtonViewHolder init, which ran before this one.
      binding.iconView.visibility = View.VISIBLE
      // The default tint goes through the delegate so the ImageView receives it. A later
      // assignment to buttonIconTint replaces it.
      binding.iconView.context.resolveColorStateList(R.color.controlIconPrimaryColor).also {
        buttonIconTint = it
      }
    }
  }

  /**
   * This class is built on BaseButtonViewHolder, not TextButtonViewHolder. It does not inherit the
   * text-only init or its applyState.
   */
  open class IconButtonViewHolder(binding: ImageProgressBinding) : BaseButtonViewHolder(binding) {
    override var buttonIcon: Drawable? by DrawableDelegate(binding.iconView)
    override val iconView: ImageView = binding.iconView
    override var buttonIconTint: ColorStateList? by ImageTintListDelegate(iconView)
    override var buttonIconBackgroundTint: ColorStateList? by ValueDelegate { }
    override var buttonTextTint: ColorStateList? by ValueDelegate { }
    override var backgroundSelector: Drawable? by ValueDelegate { }
    override val thumbnailIconBadge: ThumbnailIconBadgeView? by ValueDelegate { }
    override val verificationBadgeView: VerifiedBadgeView? by ValueDelegate { }
    override var textColor: ColorStateList? by ValueDelegate { }
    override var badgeColor: Int? by ValueDelegate { }

    init {
      binding.iconView.visibility = View.VISIBLE
      binding.iconView.context.resolveColorStateList(R.color.controlIconPrimaryColor).also {
        buttonIconTint = it
      }
    }
  }
}
