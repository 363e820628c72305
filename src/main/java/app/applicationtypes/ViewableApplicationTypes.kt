/*
 * Narrows the application types emitted by the benefit list source to those the app can show.
 * observeViewableTypes maps each emitted list through filterViewable, which keeps only models that
 * pass canView.
 */
package app.applicationtypes

import app.benefitlist.BenefitListSource
import app.model.application.ApplicationType
import app.model.application.ApplicationTypeModel
import io.reactivex.Single

class ViewableApplicationTypes(private val repository: BenefitListSource) {

    fun observeViewableTypes(): Single<List<ApplicationTypeModel>> {
        return repository.items.map { filterViewable(it) }
    }

    private fun filterViewable(types: List<ApplicationTypeModel>): List<ApplicationTypeModel> {
        return types.filter { canView(it) }
    }

    // Only supported types that are explicitly allowed can be shown
    private fun canView(model: ApplicationTypeModel): Boolean {
        // Comparing with true means only an explicit true passes; any other value hides the type.
        return model.appTypeName in viewableTypes && model.isAllowed == true
    }

    companion object {
        /**
         * A type missing from this list is hidden even when its model is allowed.
         */
        private val viewableTypes = listOf(
            ApplicationType.REGISTER_POS,
            ApplicationType.OPEN_ACCOUNT,
            ApplicationType.ORDER_CARD,
            ApplicationType.REGISTER_LOAN,
            ApplicationType.OPEN_DEPOSIT
        )
    }
}
