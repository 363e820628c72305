/*
 * Pairs a product type with its total amount, held as a BigDecimal, and its card count.
 */
package account.model

import java.math.BigDecimal

data class ProductSummary(val type: ProductType,
                          val totalAmount: BigDecimal,
                          val cardCount: Int) {
    enum class ProductType {
        ACCOUNTS, AGREEMENTS, GEN_LIMITS, LOANS, DEPOSIT_CERTIFICATE
    }
}
