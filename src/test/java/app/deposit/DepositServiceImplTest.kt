/*
 * Tests DepositServiceImpl on a fake repository that answers only the list and rename calls, with
 * a real DepositMapper built from its result mappers. Each test builds a fresh service. One checks
 * that a list entry is mapped and that a missing balance becomes an error on the Single. The other
 * checks that an empty rename result gives an ERROR status while a present one gives SUCCESS.
 */
package app.deposit

import app.banking.input.DepositApplicationInput
import app.deposit2.AgreementsListQuery
import app.deposit2.BrileLiaQuery
import app.deposit2.ChangeDepositNameMutation
import app.deposit2.DepositEvvaViaQuery
import app.deposit2.DepositInfoQuery
import app.deposit2.GetAgreementDetailsQuery
import app.deposit2.GetDepositCurrenciesQuery
import app.deposit2.GetDepositMaturitiesQuery
import app.deposit2.GetInterestTermQuery
import app.deposit2.GetPeriodTypesQuery
import app.fragment4.OperationQueryResultV2
import app.loan6.PurposeInput
import app.mapper4.ContractMapper
import app.mapper4.ResultMapper
import app.mapper5.DepositMapper
import app.model.operation.OperationResult
import app.statement.DepositApplicationMutation
import ge.bog.shared.data.model.Optional
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import sca.mapper.SignRowMapper
import java.math.BigDecimal
import java.util.Date

/**
 * Deposit list and rename through the deposit service: repository results are
 * mapped to the deposit models, and incomplete results fail or report an error.
 */
class DepositServiceImplTest {

    /** Answers the list and rename calls with the given results; the other calls are not used here. */
    private class FakeRepository(
        private val deposits: List<AgreementsListQuery.Result> = emptyList(),
        private val renamed: Optional<ChangeDepositNameMutation.Result> = Optional.empty(),
    ) : DepositRepository {
        /**
         * Any call the tests do not expect yields an errored Single rather than a thrown
         * exception, so it surfaces through the subscriber.
         */
        private fun <T> unused(): Single<T> = Single.error(UnsupportedOperationException())
        override fun fetchSettings(): Single<GetDepositMaturitiesQuery.Result> = unused()
        /**
         * Returns the configured Optional whatever key and name are passed; it defaults to empty.
         */
        override fun fetchOptionalDeposit(depositKey: Long, name: String) = Single.just(renamed)
        override fun fetchProducts(): Single<List<DepositInfoQuery.Result2>> = unused()
        override fun fetchDepositTypes(): Single<List<BrileLiaQuery.Result>> = unused()
        override fun fetchRates(depositType: String, amount: BigDecimal, periodDate: Date?): Single<List<GetPeriodTypesQuery.Result>> = unused()
        override fun fetchAgreeTypes(prodType: String): Single<List<GetDepositCurrenciesQuery.Result>> = unused()
        override fun calculateForecast(agreeTypeId: Long, amount: BigDecimal, currency: String?, maturityDate: Date?): Single<GetInterestTermQuery.Result> = unused()
        override fun fetchApplicationStatus(appKey: Long): Single<DepositEvvaViaQuery.Result> = unused()
        override fun submitApplication(depositApplicationInput: DepositApplicationInput): Single<DepositApplicationMutation.Result> = unused()
        override fun updatePurpose(appKey: Long, purposeInput: PurposeInput?): Single<OperationQueryResultV2> = unused()
        override fun fetchDepositInfo(depositKey: Long): Single<GetAgreementDetailsQuery.Result> = unused()
        /**
         * Returns the configured list as is; it defaults to empty.
         */
        override fun fetchAllDeposits(): Single<List<AgreementsListQuery.Result>> = Single.just(deposits)
    }

    /**
     * Each call wires a new mapper chain around the given repository.
     */
    private fun service(repository: DepositRepository): DepositServiceImpl {
        val resultMapper = ResultMapper()
        val mapper = DepositMapper(ContractMapper(resultMapper), resultMapper, SignRowMapper(), "https://files.example/")
        return DepositServiceImpl(repository, mapper, CheckoutStore())
    }

    /**
     * Only the balance varies; key 7, GEL and the other fields are fixed.
     */
    private fun agreement(balance: BigDecimal?) =
        AgreementsListQuery.Result("Agreement", BigDecimal("1.50"), balance, 7L, "GEL", "Savings", "Term deposit")

    @Test
    fun depositListIsMappedAndMissingBalanceFailsTheList() {
        // BigDecimal == uses equals, which compares scale, so "100" matches only a mapped balance
        // of scale 0.
        service(FakeRepository(deposits = listOf(agreement(BigDecimal("100")))))
            .getDepositHistory().test()
            .assertValue { list ->
                list.single().let { it.depositKey == 7L && it.depositBalance == BigDecimal("100") && it.ccy == "GEL" }
            }

        // A null balance makes the whole list fail with IllegalArgumentException, delivered as an
        // error to the test observer.
        service(FakeRepository(deposits = listOf(agreement(null))))
            .getDepositHistory().test()
            .assertError(IllegalArgumentException::class.java)
    }

    @Test
    fun renameWithoutResultIsAnError() {
        // An empty Optional from the repository is reported as an ERROR result instead of an error
        // signal.
        val empty = service(FakeRepository()).openDeposit(7L, "New name").blockingGet()
        assertEquals(OperationResult.OperationResultStatus.ERROR, empty.resultStatus)

        // A present result with key 7 maps to SUCCESS.
        val renamed = service(FakeRepository(renamed = Optional(ChangeDepositNameMutation.Result("Agreement", 7L))))
            .openDeposit(7L, "New name").blockingGet()
        assertEquals(OperationResult.OperationResultStatus.SUCCESS, renamed.resultStatus)
    }
}
