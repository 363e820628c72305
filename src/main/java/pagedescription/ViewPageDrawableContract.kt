/*
 * Styles, sizes and fills the image area of a page-description view according to a DrawableType,
 * in two variants: a layout with a layer view wrapping an animation view (BadgeLayoutBinding3) and
 * a single Lottie animation view (BadgeAnimationBinding). Each variant's PageDescriptionBinder
 * wires three collaborators over the same binding: a styler that resets and then applies padding,
 * layer style and backgrounds, a layout-params updater that makes the view a square sized from the
 * type, and an image setter that sends URL images to Glide and every other source to setImage. The
 * binders only delegate and keep no state of their own; each collaborator writes straight to the
 * views it gets from the binding.
 */
package pagedescription

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.ui.binding5.BadgeAnimationBinding
import app.ui.binding5.BadgeLayoutBinding3
import com.bumptech.glide.Glide
import ge.bog.designsystem.components.pagedescription.PageDescriptionView.DrawableType
import app.resources.DefaultValues
import app.resources.DimenAttrs
import app.resources.ImageResources
import app.tint.setImage
import app.tint.ImageSource

/**
 * Interface defining contracts for view page drawables, layout updates, and image setting.
 */
interface ViewPageDrawableContract {
    /**
     * Applies the drawable type.
     */
    fun applyDrawableType(drawableType: DrawableType)

    /**
     * View page drawable implementation.
     */
    class ViewPageDrawable(private val binding: BadgeLayoutBinding3) : ViewPageDrawableContract {
        // Extra steps for the types that need them, run by applyDrawableType after the defaults
        // are reset; a type with no entry here gets only those defaults.
        private val drawableActions: Map<DrawableType, () -> Unit> = mapOf(
            DrawableType.OVAL_ICON to {
                // Runs after the DEFAULT style set in applyDrawableType, so this style is the one
                // that remains for OVAL_ICON.
                binding.layer.setLayerStyle(DefaultValues.OVAL_ICON)
                // Replaces the default padding on the outer layer with the larger-or-smaller
                // container padding used by oval icons.
                binding.layer.setPadding(
                    binding.root.resources.getDimensionPixelSize(DimenAttrs.ovalIconContainerPadding),
                    binding.root.resources.getDimensionPixelSize(DimenAttrs.ovalIconContainerPadding),
                    binding.root.resources.getDimensionPixelSize(DimenAttrs.ovalIconContainerPadding),
                    binding.root.resources.getDimensionPixelSize(DimenAttrs.ovalIconContainerPadding)
                )
                // The inner animation view gets its own image padding, so the icon is inset inside
                // the padded oval container.
                binding.animation.setPadding(
                    binding.root.resources.getDimensionPixelSize(DimenAttrs.ovalIconImagePadding),
                    binding.root.resources.getDimensionPixelSize(DimenAttrs.ovalIconImagePadding),
                    binding.root.resources.getDimensionPixelSize(DimenAttrs.ovalIconImagePadding),
                    binding.root.resources.getDimensionPixelSize(DimenAttrs.ovalIconImagePadding)
                )
            },
            DrawableType.CIRCLE_IMAGE_BIG to {
                // Only the animation view gets this background; the layer is still set to
                // transparent afterwards, because CIRCLE_IMAGE_BIG is not OVAL_ICON.
                binding.animation.background =
                    ContextCompat.getDrawable(binding.root.context, ImageResources.circleImageBigBackground)
            }
        )

        // Every call first restores default padding, the DEFAULT layer style and no animation
        // background, so nothing from an earlier type carries over; for example, switching from
        // CIRCLE_IMAGE_BIG to CIRCLE_IMAGE clears the big-circle background here and, with no map
        // entry for CIRCLE_IMAGE, leaves only the defaults plus a transparent layer.
        override fun applyDrawableType(drawableType: DrawableType) {
            binding.layer.setPadding(
                binding.root.resources.getDimensionPixelSize(DimenAttrs.defaultImagePadding),
                binding.root.resources.getDimensionPixelSize(DimenAttrs.defaultImagePadding),
                binding.root.resources.getDimensionPixelSize(DimenAttrs.defaultImagePadding),
                binding.root.resources.getDimensionPixelSize(DimenAttrs.defaultImagePadding)
            )
            binding.layer.setLayerStyle(DefaultValues.DEFAULT)
            binding.animation.setPadding(
                binding.root.resources.getDimensionPixelSize(DimenAttrs.defaultImagePadding),
                binding.root.resources.getDimensionPixelSize(DimenAttrs.defaultImagePadding),
                binding.root.resources.getDimensionPixelSize(DimenAttrs.defaultImagePadding),
                binding.root.resources.getDimensionPixelSize(DimenAttrs.defaultImagePadding)
            )
            // Clears a background left by an earlier CIRCLE_IMAGE_BIG call.
            binding.animation.background = null
            // Safe-call, so a type with no map entry simply does nothing here.
            drawableActions[drawableType]?.invoke()
            // The layer background is left untouched for OVAL_ICON; every other type, including
            // CIRCLE_IMAGE_BIG, gets a transparent layer background.
            if (drawableType != DrawableType.OVAL_ICON) {
                binding.layer.background = ContextCompat.getDrawable(
                    binding.root.context,
                    android.R.color.transparent
                )
            }
        }
    }

    /**
     * Lottie view page drawable implementation.
     */
    class LottieViewPageDrawable(private val binding: BadgeAnimationBinding) :
        ViewPageDrawableContract {
        override fun applyDrawableType(drawableType: DrawableType) {
            // Cleared first so that switching away from CIRCLE_IMAGE_BIG removes its background;
            // this variant changes no padding or layer style for any type.
            binding.animationView.background = null
            if (drawableType == DrawableType.CIRCLE_IMAGE_BIG) {
                binding.animationView.background =
                    ContextCompat.getDrawable(binding.root.context, ImageResources.circleImageBigBackground)
            }
        }
    }

    /**
     * Interface defining layout parameter updaters for view page drawables.
     */
    interface LayoutParamsUpdater<T> {
        /**
         * Updates the layout parameters of the view.
         */
        fun update(value: T)

        /**
         * Base implementation of layout parameter updater.
         */
        abstract class BaseLayoutParamsUpdater(private val view: View) :
            LayoutParamsUpdater<DrawableType> {
            // Makes the view a square of value.sizeDp converted to pixels and, where the params
            // support margins, replaces the top and bottom margins with the type's dimension
            // resources.
            override fun update(value: DrawableType) {
                // Requires the view to already have layout params: the non-null cast throws on
                // null. Assigning the params back to view.layoutParams is what makes the view pick
                // up the new size.
                view.layoutParams = (view.layoutParams as ViewGroup.LayoutParams).apply {
                    // Converts dp to px and rounds to nearest by adding 0.5 before truncating; for
                    // example, 30 dp at density 2.625 gives 78.75 + 0.5 = 79.25, so 79 px.
                    width = (value.sizeDp * view.resources.displayMetrics.density + 0.5f).toInt()
                    // Height copies the computed width, so the view is always square.
                    height = width
                    // Plain ViewGroup.LayoutParams have no margins, so for those only the size
                    // changes; left and right margins are always kept as they were.
                    if (this is ViewGroup.MarginLayoutParams) {
                        val bottom = view.resources.getDimensionPixelSize(value.bottomMarginRes)
                        val top = view.resources.getDimensionPixelSize(value.topMarginRes)
                        setMargins(leftMargin, top, rightMargin, bottom)
                    }
                }
            }
        }

        /**
         * Layer view layout parameter updater.
         */
        class LayerViewLayoutParamsUpdater(binding: BadgeLayoutBinding3) :
            BaseLayoutParamsUpdater(
                binding.layer
            )

        /**
         * Lottie layout parameter updater.
         */
        class LottieLayoutParamsUpdater(binding: BadgeAnimationBinding) :
            BaseLayoutParamsUpdater(
                binding.animationView
            )
    }

    /**
     * Interface defining image setters for description views.
     */
    interface DescriptionImageSetter {
        /**
         * Sets the image for the description view.
         */
        fun setImage(
            image: ImageSource?,
            drawableType: DrawableType,
            block: (ImageSource?) -> Unit
        )

        /**
         * Base implementation of description image setter.
         */
        abstract class BaseDescriptionImageSetter(private val pageDescriptionImage: ImageView) :
            DescriptionImageSetter {
            // Shared by both image setters; loads into the ImageView given to the constructor,
            // which is the same view each subclass passes as its own binding's animation view.
            protected fun loadImage(
                imageUrl: String,
                drawableType: DrawableType
            ) {
                // Both circular types load with the circle placeholder and the extra circleCrop() step;
                // every other type uses the default placeholder without it.
                if (drawableType == DrawableType.CIRCLE_IMAGE || drawableType == DrawableType.CIRCLE_IMAGE_BIG) {
                    // Glide.with(view) binds the request to that view's lifecycle, and into() on
                    // the same view replaces any earlier pending load; the load itself completes
                    // asynchronously.
                    Glide.with(pageDescriptionImage)
                        .load(imageUrl)
                        .placeholder(ImageResources.circleImage)
                        .circleCrop()
                        .into(pageDescriptionImage)
                } else {
                    Glide.with(pageDescriptionImage)
                        .load(imageUrl)
                        .placeholder(ImageResources.defaultImage)
                        .into(pageDescriptionImage)
                }
            }
        }

        /**
         * Lottie description image setter.
         */
        class LottieDescriptionImageSetter(
            private val binding: BadgeAnimationBinding,
            private val adjustVisibilities: () -> Unit
        ) : BaseDescriptionImageSetter(
            binding.animationView
        ) {
            /**
             * Order: block gets the raw image first, null included, then the image is loaded or
             * set, then adjustVisibilities runs.
             */
            override fun setImage(
                image: ImageSource?,
                drawableType: DrawableType,
                block: (ImageSource?) -> Unit
            ) {
                block.invoke(image)
                // URL images go through Glide with a type-dependent placeholder; every other
                // source, null included, is passed to setImage.
                if (image is ImageSource.UrlImage) {
                    loadImage(image.url, drawableType)
                } else {
                    binding.animationView.setImage(image)
                }
                // For a URL image this runs as soon as the Glide request is queued, which may be
                // before the image is actually shown.
                adjustVisibilities.invoke()
            }
        }

        /**
         * Image description image setter.
         */
        class ImageDescriptionImageSetter(private val binding: BadgeLayoutBinding3) :
            BaseDescriptionImageSetter(binding.animation) {
            /**
             * Same flow as the Lottie setter, except that it targets binding.animation and has no
             * visibility callback afterwards.
             */
            override fun setImage(
                image: ImageSource?,
                drawableType: DrawableType,
                block: (ImageSource?) -> Unit
            ) {
                block.invoke(image)
                if (image is ImageSource.UrlImage) {
                    loadImage(image.url, drawableType)
                } else {
                    binding.animation.setImage(image)
                }
            }
        }
    }

    /**
     * Interface defining the binder for page descriptions.
     */
    interface PageDescriptionBinder {
        /**
         * Sets the image for the page description.
         */
        fun setImage(image: ImageSource?, drawableType: DrawableType, block: (ImageSource?) -> Unit)

        /**
         * Applies the drawable type for the page description.
         */
        fun applyDrawableType(drawableType: DrawableType)

        /**
         * Updates the layout parameters for the page description.
         */
        fun updateLayoutParams(value: DrawableType)

        /**
         * Base implementation of page description binder.
         */
        abstract class BasePageDescriptionBinder(
            viewPageDrawableContract: ViewPageDrawableContract,
            updateLayoutParams: LayoutParamsUpdater<DrawableType>,
            setDescriptionImage: DescriptionImageSetter
        ) : PageDescriptionBinder {
            // Constructor parameters are stored under shorter names; the three overrides below
            // only forward to them.
            private val contract = viewPageDrawableContract
            private val layoutParamsUpdater = updateLayoutParams
            private val imageSetter = setDescriptionImage

            // Forwards unchanged; all image handling, including the block callback and any
            // visibility update, lives in the injected DescriptionImageSetter.
            override fun setImage(
                image: ImageSource?,
                drawableType: DrawableType,
                block: (ImageSource?) -> Unit
            ) {
                imageSetter.setImage(image, drawableType, block)
            }

            // Forwards to the variant's styler, which resets and re-applies type styling on every
            // call.
            override fun applyDrawableType(drawableType: DrawableType) {
                contract.applyDrawableType(drawableType)
            }

            // Forwards to the square-sizing updater, whose precondition of existing layout params
            // applies here too.
            override fun updateLayoutParams(value: DrawableType) {
                layoutParamsUpdater.update(value)
            }
        }

        /**
         * Lottie page description binder.
         */
        class LottiePageDescriptionBinder(
            binding: BadgeAnimationBinding,
            private val adjustVisibilities: () -> Unit
        ) : BasePageDescriptionBinder(
            viewPageDrawableContract = LottieViewPageDrawable(binding),
            updateLayoutParams = LayoutParamsUpdater.LottieLayoutParamsUpdater(binding),
            setDescriptionImage = DescriptionImageSetter.LottieDescriptionImageSetter(binding) { adjustVisibilities.invoke() }
        )

        /**
         * View page description binder.
         */
        class ViewPageDescriptionBinder(binding: BadgeLayoutBinding3) :
            BasePageDescriptionBinder(
                viewPageDrawableContract = ViewPageDrawable(binding),
                updateLayoutParams = LayoutParamsUpdater.LayerViewLayoutParamsUpdater(binding),
                setDescriptionImage = DescriptionImageSetter.ImageDescriptionImageSetter(binding)
            )
    }
}
