package deposit4

import deposit3.DepositService
import app.deposit3.DepositCurrency
import r40.w_2

class ProductsUseCase(private val repository: DepositService) {
    /**
     * prodType is forwarded as given to getProductsByType.
     */
    fun fetchProducts(prodType: String): w_2<List<DepositCurrency>> {
        return repository.getProductsByType(prodType)
    }
}
