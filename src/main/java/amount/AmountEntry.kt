package amount

/**
 * One amount line of a product header: the value and its currency code.
 */
data class AmountEntry(
    val amount: Double,
    val currency: String,
)
