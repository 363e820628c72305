/*
 * Builds a horizontally scrolling strip with one icon, title and subtitle row per product, in list
 * order. The strip has no click handling, and the listener argument is not used. Each row hides
 * its title or subtitle when the matching field is null, so a product with neither shows only its
 * icon.
 */
package app.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.core.text.HtmlCompat
import ui.binding2.HorizontalScrollBinding
import ui.binding2.TextIconRowBinding
import app.model.DividerComponent
import chat.param.ParamListener
import app.resources.ImageResources
import app.tint.ImageSource
import app.tint.setImage

data class ProductDetailsSliderUiComponent(
    val productsDetailsSliderComponent: DividerComponent,
) : BaseUiComponent2() {
    override fun createView(parent: ViewGroup, onComponentClickListener: ParamListener?): HorizontalScrollView {
        val viewBinding = HorizontalScrollBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        with(viewBinding) {
            // Cleared first so the strip holds only the product rows.
            content.removeAllViews()
            productsDetailsSliderComponent.products.forEach { item ->
                content.addView(
                    TextIconRowBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                        .apply {
                            // A null URL shows the placeholder color alone; otherwise the URL is
                            // loaded with the same color as its placeholder.
                            icon.setImage(
                                imageSource = if (item.imageUrl == null)
                                    ImageSource.ColorResSource(colorRes = ImageResources.placeholder)
                                else
                                    ImageSource.UrlImage(url = item.imageUrl, placeholder = ImageSource.ColorResSource(colorRes = ImageResources.placeholder))
                            )
                            title.text = item.title
                            title.visibility =  if (item.title != null) { View.VISIBLE } else { View.GONE }
                            item.description?.also {
                                // The description is parsed as HTML with flag 0, the legacy mode,
                                // so tags such as bold markup render as styled text.
                                subtitle.text = HtmlCompat.fromHtml(it, 0)
                            }
                            subtitle.visibility = if (item.description != null) { View.VISIBLE } else { View.GONE }
                        }
                        .root
                )
            }
            return@with
        }
        return viewBinding.root
    }
}
