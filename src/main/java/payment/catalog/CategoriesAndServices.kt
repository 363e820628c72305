/*
 * Holds two category lists, exposed through getters, plus a flattened flag.
 */
package payment.catalog

data class CategoriesAndServices(
    private val categories: List<Category>,
    private val services: List<Category>,
    val flattened: Boolean
) {
    fun getCategories2() = categories

    fun getServices2() = services
}
