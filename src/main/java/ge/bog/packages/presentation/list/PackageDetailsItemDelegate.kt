/*
 * Binds one package detail row and supplies grouped layers of package services. Assigning items
 * turns each service's title, subtitle and products into a layer passed to setLayers. bindItem
 * builds the middle text view, then picks an icon or a value text, then shows an optional
 * description. A row becomes clickable only when the item has a link, and a click reports the item
 * to the delegate's item click listener.
 */
package ge.bog.packages.presentation.list

import ui.details.adapter.BaseBindingAdapter
import androidx.core.view.isVisible
import app.ui.ext.appendLine
import ge.bog.designsystem.components.list.SingleLineTextItem
import ge.bog.designsystem.components.list.TwoLineReverseTextItem
import ge.bog.packages.databinding.LayoutPackageDetailItemContentBinding
import kotlin.properties.Delegates
import app.membership.IncludeFlag
import app.membership.PackageItem
import app.membership.PackageServices
import resources.DrawableResources
import resources.PackageStrings

/**
 * Package details item delegate
 */
class PackageDetailsItemDelegate : BaseBindingAdapter<LayoutPackageDetailItemContentBinding, PackageItem>(LayoutPackageDetailItemContentBinding::inflate) {

    /**
     * Items
     * [PackageServices]s for package item
     */
    var items: List<PackageServices> by Delegates.observable(listOf()) { _, _, newValue ->
        setLayers(newValue.map { BaseBindingAdapter.LayerItem(it.title, it.subTitle, it.products) })
    }

    override fun bindItem(binding: LayoutPackageDetailItemContentBinding, item: PackageItem) {
        bindMiddleItem(binding, item)
        bindIcon(binding, item)
        bindDescription(binding, item)
    }

    private fun bindMiddleItem(binding: LayoutPackageDetailItemContentBinding, item: PackageItem) = with(binding.item) {
        // The click listener and clickable state are cleared first. Otherwise a binding that
        // earlier showed a linked item would keep its old handler.
        binding.root.setOnClickListener(null)
        binding.root.isClickable = false
        // An item with neither a cost nor a link gets a single-line view with just its title. Any
        // other item gets a two-line view.
        if (item.standardCost.isNullOrEmpty() && item.link.isNullOrEmpty()) {
            middleItemView = SingleLineTextItem(binding.root.context).apply {
                text = item.title
                setMultilineText(true)
            }
        } else {
            val view = TwoLineReverseTextItem(binding.root.context).apply {
                text = item.title
                if (!item.link.isNullOrEmpty()) {
                    // The clickable text is the standard cost, or the terms string when the cost
                    // is null. The same text is passed as the only clickable part.
                    setClickableText(item.standardCost ?: context.getString(PackageStrings.detailsTermsText), listOf(item.standardCost ?: context.getString(PackageStrings.detailsTermsText)))
                    binding.root.isClickable = true
                    binding.root.setOnClickListener {
                        // The listener is the delegate's own. If it returns null, the click does
                        // nothing.
                        this@PackageDetailsItemDelegate.getItemClickListener()?.invoke(item)
                    }
                } else {
                    // With a cost but no link, the cost is shown as plain, non-clickable text.
                    title = item.standardCost
                }
                setMultilineText(true)
                setMultilineBottomText(true)
            }

            middleItemView = view
        }
    }

    private fun bindIcon(binding: LayoutPackageDetailItemContentBinding, item: PackageItem) = with(binding) {
        // INCLUDED and NOT_INCLUDED show an icon and hide the value text. Every other flag shows
        // item.value instead, or an empty text when the value is null.
        when (item.includeFlag) {
            IncludeFlag.INCLUDED -> {
                textValue.isVisible = false
                imageValue.isVisible = true
                imageValue.setImageResource(DrawableResources.includedIcon)
            }
            IncludeFlag.NOT_INCLUDED -> {
                textValue.isVisible = false
                imageValue.isVisible = true
                imageValue.setImageResource(DrawableResources.notIncludedIcon)
            }
            else -> {
                textValue.text = item.value.orEmpty()
                textValue.isVisible = true
                imageValue.isVisible = false
            }
        }
    }

    private fun bindDescription(binding: LayoutPackageDetailItemContentBinding, item: PackageItem) = with(binding.subtitle) {
        // The subtitle is hidden when valueDescription is null or empty. When it is null, the text
        // set below is null too.
        isVisible = !item.valueDescription.isNullOrEmpty()
        text = item.valueDescription?.appendLine(item.valueAdditionalDescription)
    }
}
