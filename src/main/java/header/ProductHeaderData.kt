package header

import money.Money

/**
 * What a plain product header shows: the product's [name], its [amount] and the cashback amounts
 * earned on it (none for most products).
 */
data class ProductHeaderData(
    val name: String,
    val amount: Money,
    val cashbackList: List<Money>,
)
