/*
 * Forwards the optional search string and the skip and take paging values to the repository's
 * payee search. The resulting SwiftCode items are returned unchanged.
 */
package app.transfers2

import app.swift.SwiftCode
import app.transfers.TransferRepository
import io.reactivex.Single

class SearchAccountsUseCase(private val transfersRepository: TransferRepository) {
    fun search(searchString: String?, skip: Int, take: Int) : Single<List<SwiftCode>> {
        return transfersRepository.searchPayees(searchString, skip, take)
    }
}
