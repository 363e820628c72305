package ge.bog.merchants.presentation.details

import app.ecommerce.model.ECommerceOperationDetails
import app.ecommerce.model.PosOperationDetails

/**
 * The loaded details of one merchant operation: an e-commerce payment (from the server's
 * e-commerce operation details) or a POS terminal operation.
 */
sealed class OperationDetailsState {
    data class EcommerceDetailsState(val details: ECommerceOperationDetails) : OperationDetailsState()

    data class PosDetailsState(val details: PosOperationDetails) : OperationDetailsState()
}
