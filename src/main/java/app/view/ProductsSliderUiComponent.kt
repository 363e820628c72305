/*
 * Builds a paged product slider from the component's product list and reports item clicks as chat
 * parameters. createView inflates the pager layout and creates a ProductsAdapter whose item clicks
 * go through onItemClicked. It then sets page margins, an offscreen limit and a
 * ProductsPageChangeListener that resizes the pager to each selected page. Next it attaches a
 * SliderMode chosen from the product count and a default value, and finally submits the products
 * to the adapter.
 */
package app.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager2.widget.MarginPageTransformer
import app.model.ProductsSliderComponent
import app.resources.DefaultValues
import app.resources.DimenAttrs
import app.tint.SliderMode
import chat.adapters.ProductsAdapter
import chat.param.ChatParam
import chat.param.ParamListener
import ui.binding2.ViewPagerBinding

data class ProductsSliderUiComponent(
    private val component: ProductsSliderComponent
) : BaseUiComponent() {

    override fun createView(
        parent: ViewGroup,
        onComponentClickListener: ParamListener?
    ): LinearLayout {
        return ViewPagerBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            val productsAdapter = ProductsAdapter()
            productsAdapter.onItemClick = {
                onItemClicked(onComponentClickListener, it)
            }
            pager.setPageTransformer(
                MarginPageTransformer(
                    root.context.resources.getDimensionPixelSize(DimenAttrs.pageMargin)
                )
            )
            // Keeps up to two pages on each side of the current one created and attached instead
            // of only the visible page.
            pager.offscreenPageLimit = 2
            pager.adapter = productsAdapter
            // The listener receives this binding, so it can read and resize this same pager.
            pager.registerOnPageChangeCallback(ProductsPageChangeListener(this))

            SliderMode.createSliderMode(
                component.products.size,
                DefaultValues.sliderDefault
            ).attach(pager, fragmentHost)
            productsAdapter.submitList(component.products)
            root
        }
    }

    private fun onItemClicked(onComponentClickListener: ParamListener?, it: String) {
        // With a null listener the click is dropped; otherwise the clicked item's string is
        // wrapped in a ProductsSliderParam.
        onComponentClickListener?.onParamSelected(ChatParam.ProductsSliderParam(it))
    }
}
