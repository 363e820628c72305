/*
 * Feeds GetApplicationTypesWithFlagUseCase a BenefitListSource with fixed items, through
 * ViewableApplicationTypes, and compares the ApplicationKind list it emits.
 */
package app.usecase2

import app.applicationtypes.ViewableApplicationTypes
import app.benefitlist.BenefitListSource
import app.loan3.ApplicationKind
import app.model.application.ApplicationType
import app.model.application.ApplicationTypeModel
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * New product application types: only supported, allowed types are offered, and the
 * loan entry comes last, flagged when the loan application type itself was offered.
 */
class GetApplicationTypesWithFlagUseCaseTest {

    /**
     * Only the application type and the allowed flag are set; every other field is null.
     */
    private fun type(appType: ApplicationType?, allowed: Boolean?) =
        ApplicationTypeModel(appType, null, null, null, allowed, null, null, null, null)

    private fun useCase(vararg types: ApplicationTypeModel) = GetApplicationTypesWithFlagUseCase(
        ViewableApplicationTypes(object : BenefitListSource {
            override val items: Single<List<ApplicationTypeModel>> = Single.just(types.toList())
        })
    )

    @Test
    fun offersAllowedSupportedTypesAndFlagsTheLoanEntry() {
        val account = type(ApplicationType.OPEN_ACCOUNT, true)
        val pos = type(ApplicationType.REGISTER_POS, true)
        // Worked case with six inputs. ORDER_CARD (false) and OPEN_DEPOSIT (null flag) are absent.
        // LEASING is allowed yet absent. REGISTER_LOAN has no type entry of its own but makes the
        // loan entry true. What is left is OPEN_ACCOUNT and REGISTER_POS in input order, then
        // LoanKind(true).
        val result = useCase(
            account,
            type(ApplicationType.REGISTER_LOAN, true),
            type(ApplicationType.ORDER_CARD, false),
            type(ApplicationType.LEASING, true),
            type(ApplicationType.OPEN_DEPOSIT, null),
            pos
        ).getApplicationTypesWithFlag().blockingGet()

        assertEquals(
            listOf(ApplicationKind.TypeKind(account), ApplicationKind.TypeKind(pos), ApplicationKind.LoanKind(true)),
            result
        )
    }

    @Test
    fun loanEntryIsStillListedWithoutLoanPermission() {
        // Without REGISTER_LOAN the loan entry is false, and the disallowed ORDER_CARD is dropped,
        // leaving the loan entry alone.
        assertEquals(
            listOf(ApplicationKind.LoanKind(false)),
            useCase(type(ApplicationType.ORDER_CARD, false)).getApplicationTypesWithFlag().blockingGet()
        )
    }
}
