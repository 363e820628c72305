/*
 * Builds a layered card for a product offer. The header shows a badge, a title, a type and a
 * status icon, and one title and value row follows for each body item. The header title and type
 * are hidden when null. The status icon gets the default tint only when there is no status;
 * otherwise its tint is cleared so it keeps its own colors. Nothing is clickable, and the listener
 * argument is not used.
 */
package app.view

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ui.binding2.LayeredBadgeBinding
import ui.binding2.TypingStatusBinding
import ge.bog.designsystem.components.layersandshadows.LayerView
import app.model.ProductOfferComponent
import offers.iconResFor
import chat.param.ParamListener
import app.resources.AttrIds
import resources.ColorResources
import app.tint.ImageSource
import extensions.resolveColor
import app.tint.setImage

data class ProductOfferUiComponent(
    val component: ProductOfferComponent,
) : BaseUiComponent2() {

    override fun createView(parent: ViewGroup, onComponentClickListener: ParamListener?): LayerView {
        val viewBinding = LayeredBadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        with(viewBinding) {
            badge.setBadgeText(component.header.badge)
            primaryText.text = component.header.title
            secondaryText.text = component.header.type
            secondaryText.visibility = if (component.header.type != null) { View.VISIBLE } else { View.GONE }
            primaryText.visibility = if (component.header.title != null) { View.VISIBLE } else { View.GONE }
            image.setImage(ImageSource.ColorResSource(iconResFor(component.header.status)))
            image.imageTintList = if (component.header.status != null) { null } else {
                ColorStateList.valueOf(resolveColor(root.context, ColorResources.defaultTint))
            }

            val context = root.context
            // Cleared so the container holds only rows built from body, in body order.
            container.removeAllViews()
            // Rows take the container's layout params but are not attached on inflation; each is
            // added explicitly.
            component.body.forEach { item ->
                container.addView(
                    TypingStatusBinding
                        .inflate(LayoutInflater.from(context), container, false)
                        .apply {
                            titleText.text = item.title
                            subtitleText.text = item.value
                            // isColored is a nullable flag, and only true picks the colored text;
                            // false and null both fall back to the default text color.
                            subtitleText.setTextColor(
                                if (item.isColored == true) {
                                    ContextCompat.getColor(context, AttrIds.coloredText)
                                } else {
                                    resolveColor(root.context, ColorResources.defaultTextColor)
                                }
                            )
                        }
                        .root
                )
            }
            return@with
        }
        return viewBinding.root
    }
}
