/*
 * Turns the viewable application types into a list of kinds. Each type becomes a TypeKind, except
 * register-loan entries, which are dropped and reduced to a single LoanKind appended last.
 */
package app.usecase2

import app.applicationtypes.ViewableApplicationTypes
import app.loan3.ApplicationKind
import app.model.application.ApplicationType
import app.model.application.ApplicationTypeModel
import io.reactivex.Single

class GetApplicationTypesWithFlagUseCase(
    private val getApplicationTypesUseCase: ViewableApplicationTypes
) {

    private fun mapApplicationTypes(types: List<ApplicationTypeModel>): List<ApplicationKind> {
        val typeKind = types.map {
            ApplicationKind.TypeKind(type = it)
        }.toMutableList()
        // removeIf deletes every register-loan entry and reports whether it removed any, so the
        // flag is true when the source had at least one; for example, [A, REGISTER_LOAN, B] gives
        // [TypeKind A, TypeKind B, LoanKind(true)].
        val registerLoan = typeKind.removeIf { isRegisterLoan(applicationType = it) }
        return mutableListOf<ApplicationKind>().apply {
            addAll(typeKind)
            // LoanKind is added even when no register-loan type existed, then with false, so an
            // empty input yields just [LoanKind(false)].
            add(ApplicationKind.LoanKind(hasLeadPermission = registerLoan))
        }
    }


    private fun isRegisterLoan(applicationType: ApplicationKind.TypeKind): Boolean {
        return applicationType.type.appTypeName == ApplicationType.REGISTER_LOAN
    }

    fun getApplicationTypesWithFlag(): Single<List<ApplicationKind>> {
        return getApplicationTypesUseCase
            .observeViewableTypes().map { types -> mapApplicationTypes(types = types) }
    }

}
