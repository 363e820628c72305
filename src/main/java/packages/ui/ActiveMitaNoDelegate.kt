/*
 * Binds an active item to a row whose layered overlay shows an image loaded by Glide, and fills
 * the row's text item with the title and description. Glide delivers into a custom target that is
 * kept per binding, so each bind reuses it. The target paints the layer's background and drives
 * the layer's first child image view through load start, success, failure and clear.
 */
package packages.ui

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.membership.ActiveMitaNo
import app.widgets.BaseBindingAdapter
import ge.bog.designsystem.components.layersandshadows.LayerView
import ge.bog.packages.databinding.ItemActiveMitaNoBinding
import com.bumptech.glide.Glide
import java.util.WeakHashMap
import resources.ColorResources
import resources.DrawableResources

class ActiveMitaNoDelegate :
    BaseBindingAdapter<ActiveMitaNo, ItemActiveMitaNoBinding>(inflater = ItemActiveMitaNoBinding::inflate) {

    /**
     * Weak keys let a binding and its target be collected once nothing else holds the binding.
     * Reusing one target per binding lets Glide replace the earlier request on that view when the
     * view is rebound.
     */
    private val targets = WeakHashMap<ItemActiveMitaNoBinding, BackgroundImageTarget>()

    override fun bind(binding: ItemActiveMitaNoBinding, item: ActiveMitaNo) {
        val target = targets.getOrPut(binding) {
            BackgroundImageTarget(binding.overlay, ColorResources.placeholderColor)
        }
        Glide.with(binding.overlay)
            .load(item.icon)
            .placeholder(DrawableResources.placeholderDrawable)
            .error(DrawableResources.placeholderDrawable)
            .into(target)

        binding.textItem.apply {
            setTitle(item.title)
            setText(item.description)
        }
    }

    /**
     * Puts the loaded image into the layer's child image view and paints the layer
     * with a solid colour, or with the given placeholder while nothing is loaded.
     */
    private class BackgroundImageTarget(
        private val layerView: LayerView,
        @ColorRes private val placeholderColor: Int
    ) : com.bumptech.glide.request.target.CustomTarget<Drawable>() {

        override fun onResourceReady(
            resource: Drawable,
            transition: com.bumptech.glide.request.transition.Transition<in Drawable>?
        ): Unit = showImage(resource, null)

        override fun onLoadFailed(errorDrawable: Drawable?): Unit = showImage(null, errorDrawable)

        override fun onLoadStarted(placeholder: Drawable?): Unit = showImage(null, placeholder)

        override fun onLoadCleared(placeholder: Drawable?): Unit = showImage(null, placeholder)

        /**
         * On success the layer gets the solid placeholder colour behind the image. Otherwise it
         * shows Glide's placeholder or error drawable, falls back to that colour when Glide passes
         * null, and clears the image view.
         */
        private fun showImage(resource: Any?, placeholder: Drawable?) {
            if (resource != null) {
                layerView.background = createPlaceholder()
                when (resource) {
                    is Drawable -> getImageView().setImageDrawable(resource)
                    is Bitmap -> getImageView().setImageBitmap(resource)
                }
            } else {
                layerView.background = placeholder ?: createPlaceholder()
                getImageView().setImageDrawable(null)
            }
        }

        fun createPlaceholder(): Drawable {
            val placeholderColor = ContextCompat.getColor(getImageView().context, placeholderColor)
            return ColorDrawable(placeholderColor)
        }

        /**
         * Expects the LayerView's first child to be an ImageView and throws
         * IllegalArgumentException otherwise, which makes every callback above fail.
         */
        fun getImageView(): ImageView = layerView.getChildAt(0) as? ImageView
            ?: throw IllegalArgumentException("LayerView must have a valid child.")
    }
}
