/*
 * Acts as a FlagSource whose value is true when the viewable application types include an
 * open-deposit type. Invoking it maps each emitted type list to that flag.
 */
package app.usecase2

import app.applicationtypes.ViewableApplicationTypes
import deposit4.FlagSource
import app.model.application.ApplicationType
import app.model.application.ApplicationTypeModel
import io.reactivex.Single

class GetOfferBannersUseCase(
    private val getApplicationTypesUseCase: ViewableApplicationTypes
) : FlagSource {

    private fun containsOpenDeposit(types: List<ApplicationTypeModel>): Boolean {
        // any returns false for an empty list, so when there are no viewable types, the flag is
        // false.
        return types.any { it.appTypeName == ApplicationType.OPEN_DEPOSIT }
    }

    override operator fun invoke(): Single<Boolean> {
        return getApplicationTypesUseCase
            .observeViewableTypes()
            .map { types -> containsOpenDeposit(types) }
    }

}
