package header

import amount.AmountEntry

/**
 * What a product header shows: the product's name, its main amounts (one per currency), the
 * available amounts under them, whether the product is the client's default one and its main
 * amount's equivalents in other currencies, which a tap on the header shows.
 */
data class HeaderModel(
    val productName: String,
    val mainCcy: List<AmountEntry>,
    val isBalanceHidden: Boolean = false,
    val availableCcy: List<AmountEntry> = emptyList(),
    val isDefaultProduct: Boolean = false,
    val hideEquivalentClickHint: Boolean = false,
    val equivalentCcy: List<AmountEntry> = emptyList(),
)
