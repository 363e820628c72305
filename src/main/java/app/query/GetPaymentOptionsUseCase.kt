/*
 * Builds the filter option list for one chart kind. It picks the matching fetch use case and
 * converts each returned field into a key/name FilterOptionsItem. The four private mappers do the
 * same conversion, one per field type, so the branches differ only in which source call they make.
 */
package app.query

import app.ecommerce.model.ECommerceChartKind
import app.ecommerce.model.ECommerceOperationStatusField
import app.ecommerce.model.ECommercePaymentMethodField
import app.ecommerce.model.FilterOptionsItem
import app.ecommerce.model.PosOperationStatusField
import app.ecommerce.model.PosPaymentMethodField
import io.reactivex.Single

class GetPaymentOptionsUseCase(
    private val ecommercePaymentMethodsUseCase: GetEcommercePaymentMethodsUseCase,
    private val ecommerceStatusesUseCase: GetEcommerceStatusesUseCase,
    private val posPaymentMethodsUseCase: GetPosPaymentMethodsUseCase,
    private val posStatusesUseCase: GetPosStatusesUseCase,
) {
    fun getPaymentOptions(
        optionsType: ECommerceChartKind,
    ): Single<List<FilterOptionsItem>> {
        // The when has no else branch, so it compiles only while it covers every
        // ECommerceChartKind, and adding a kind forces a new branch here. Only the chosen use case
        // is subscribed to.
        return when (optionsType) {
            ECommerceChartKind.ECOMMERCE_PAYMENT_METHOD -> ecommercePaymentMethodsUseCase.getEcommercePaymentMethods().map { it.toEcommercePaymentMethods() }
            ECommerceChartKind.ECOMMERCE_STATUS -> ecommerceStatusesUseCase.getEcommerceStatuses().map { it.toEcommerceStatuses() }
            ECommerceChartKind.POS_PAYMENT_METHOD -> posPaymentMethodsUseCase.getPosPaymentMethods().map { it.toPosPaymentMethods() }
            ECommerceChartKind.POS_STATUS -> posStatusesUseCase.getPosStatuses().map { it.toPosStatuses() }
        }
    }

    /**
     * A null key or name becomes an empty string, so every field yields an item. For example, key
     * "card" with a null name maps to FilterOptionsItem("card", "").
     */
    private fun List<ECommercePaymentMethodField>.toEcommercePaymentMethods(): List<FilterOptionsItem> = map {
        FilterOptionsItem(it.key.orEmpty(), it.name.orEmpty())
    }

    private fun List<ECommerceOperationStatusField>.toEcommerceStatuses(): List<FilterOptionsItem> = map {
        FilterOptionsItem(it.key.orEmpty(), it.name.orEmpty())
    }

    private fun List<PosPaymentMethodField>.toPosPaymentMethods(): List<FilterOptionsItem> = map {
        FilterOptionsItem(it.key.orEmpty(), it.name.orEmpty())
    }

    private fun List<PosOperationStatusField>.toPosStatuses(): List<FilterOptionsItem> = map {
        FilterOptionsItem(it.key.orEmpty(), it.name.orEmpty())
    }
}
