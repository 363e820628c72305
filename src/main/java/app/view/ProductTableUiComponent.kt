/*
 * Builds a horizontally scrolling view with one titled block per product table, each listing that
 * table's body rows. createView inflates the scroll container and clears it. For each table, it
 * inflates a link-style layout, sets the header title, and fills its container with one
 * DescriptionView per row. It then appends that layout's root to the scroll content.
 */
package app.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.model.ProductTableComponent
import app.view2.DescriptionView
import chat.param.ParamListener
import ui.binding2.HorizontalScrollBinding
import ui.binding2.TextLinkBinding

data class ProductTableUiComponent(
    private val productTableComponent: ProductTableComponent
) : BaseUiComponent() {
    override fun createView(parent: ViewGroup, onComponentClickListener: ParamListener?): View {
        val binding = HorizontalScrollBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Clearing first guarantees the content holds only the table blocks added below, even if
        // the inflated layout declares children of its own.
        binding.content.removeAllViews()
        productTableComponent.products.forEach { table ->
            binding.content.addView(
                TextLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    linkText.text = table.headerTitle
                    container.removeAllViews()
                    table.body.forEachIndexed { idx, row ->
                        container.addView(
                            DescriptionView(binding.root.context).apply {
                                // The third argument is true for every row except the last: with
                                // three rows, indices 0 and 1 pass true and index 2 passes false.
                                bindDescription(row.title, row.info, idx < table.body.size - 1)
                            }
                        )
                    }
                    root
                }
            )
        }
        return binding.root
    }
}
