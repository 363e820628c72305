/*
 * Internal use case that returns the provider's loaded items as a Single list of company details,
 * unchanged.
 */
package settings.usecases

import api.ItemsProvider
import company.CompanyDetails
import io.reactivex.Single

internal class GetSettingsUseCase(private val settingsRepository: ItemsProvider) {
    operator fun invoke(): Single<List<CompanyDetails>> {
        return settingsRepository.loadItems()
    }
}
