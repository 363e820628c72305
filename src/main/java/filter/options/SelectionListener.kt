/*
 * Callback that receives a sheet's chart kind and chosen options; either may be null.
 */
package filter.options

import app.ecommerce.model.ECommerceChartKind
import app.ecommerce.model.FilterOptionsItem

fun interface SelectionListener {
  fun onOptionsSelected(
    filterOptionsType: ECommerceChartKind?,
    selectedOptions: List<FilterOptionsItem>?,
  )
}
