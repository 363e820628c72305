/*
 * Checks SummaryAdapter under Robolectric. Each test builds a fresh adapter and submits
 * ProductSummary items made by summary(). It then reads either the view type of every position, or
 * a holder that is created for that view type and bound into a themed parent.
 */
package app.summary.ui

import account.model.ProductSummary
import android.app.Application
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import app.databinding2.ProductGroupViewAltBinding
import ge.bog.businessbank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.math.BigDecimal

/**
 * Products overview (home tab): accounts span the row, other groups pair up, and each tile shows
 * its group's name and total in GEL.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SummaryAdapterTest {

    /**
     * Wrapping the application in R.style.AppTheme gives the inflated tile a theme to resolve its
     * attributes from.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Only the product type and the total vary between tests; the last argument is always 1.
     */
    private fun summary(type: ProductSummary.ProductType, total: String) =
        ProductSummary(type, BigDecimal(total), 1)

    @Test
    fun accountsAndTheUnpairedLastTileTakeTheFullRow() {
        val adapter = SummaryAdapter()
        adapter.submitList(
            listOf(
                summary(ProductSummary.ProductType.ACCOUNTS, "10"),
                summary(ProductSummary.ProductType.AGREEMENTS, "20"),
                summary(ProductSummary.ProductType.LOANS, "30"),
                summary(ProductSummary.ProductType.DEPOSIT_CERTIFICATE, "40"),
            )
        )
        // Worked case: ACCOUNTS gets 1 (full row). AGREEMENTS and LOANS pair up and get 2 each.
        // DEPOSIT_CERTIFICATE is left over after pairing, so it gets 1 again.
        assertEquals(listOf(1, 2, 2, 1), (0 until adapter.itemCount).map(adapter::getItemViewType))
    }

    @Test
    fun tileShowsGroupNameAndTotal() {
        val adapter = SummaryAdapter()
        adapter.submitList(listOf(summary(ProductSummary.ProductType.LOANS, "1500")))
        val parent = FrameLayout(context)
        // The holder is made for the item's own view type, as a RecyclerView would do, before
        // position 0 is bound into it.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        val tile = ProductGroupViewAltBinding.bind(holder.itemView).productGroup
        assertEquals(context.getString(R.string.summary_loans), tile.title.toString())
        // A total of "1500" is shown with grouping, two decimals and the GEL suffix.
        assertEquals("1,500.00 GEL", tile.amountText.toString())
    }
}
