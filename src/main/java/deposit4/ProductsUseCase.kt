/*
 * Fetches the DepositCurrency entries for one product type string via
 * DepositService.getProductsByType, returned unchanged.
 */
package deposit4

import deposit3.DepositService
import app.deposit3.DepositCurrency
import io.reactivex.Single

class ProductsUseCase(private val repository: DepositService) {
    fun fetchProducts(prodType: String): Single<List<DepositCurrency>> {
        return repository.getProductsByType(prodType)
    }
}
