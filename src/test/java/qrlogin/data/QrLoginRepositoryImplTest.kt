/*
 * Tests QrLoginRepositoryImpl with its real mapper over a hand-written fake of the lower
 * QrLoginRepository. The fake returns fixed Apollo objects and records every reference id it is
 * asked for. The first test reads details and verification through the two use cases for one
 * reference, then checks the mapped fields and that both calls reached the fake with that id. The
 * second test maps an unrecognised server status.
 */
package qrlogin.data

import app.domain.reference.OperationUseCase
import app.domain.reference.ReferenceUseCase
import app.qrlogin.QrLoginMapper
import app.statement.GetQrLoginDataQuery
import app.statement.VerifyQrLoginMutation
import ge.bog.shared.data.model.Optional
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import qr.login.ResultStatus
import qrlogin.QrLoginRepository
import app.banking.input.ResultStatus as ServerResultStatus

/**
 * QR web-login approval data path: the details and verify calls for one reference,
 * and the rule that any server status other than SUCCESS or WARNING is an error.
 */
class QrLoginRepositoryImplTest {

    /**
     * The data is fixed at construction. Passing null makes fetchQrLoginData fail in
     * requireNotNull, so that case can only be used where just the verify path runs.
     */
    private class FakeQrLoginRepository(
        private val data: GetQrLoginDataQuery.QrLoginData?,
        private val verifyStatus: ServerResultStatus?
    ) : QrLoginRepository {
        /**
         * Ids are kept in call order, one per fetch, so duplicates show repeated calls.
         */
        val requested = mutableListOf<Long>()
        override fun fetchQrLoginData(referenceId: Long): Single<Optional<GetQrLoginDataQuery.QrLoginData>> {
            requested.add(referenceId)
            return Single.just(Optional(requireNotNull(data)))
        }
        override fun fetchQrLogin(referenceId: Long): Single<Optional<VerifyQrLoginMutation.VerifyQrLogin>> {
            requested.add(referenceId)
            // Only the status varies between tests; the other response fields are fixed.
            return Single.just(Optional(VerifyQrLoginMutation.VerifyQrLogin("VerifyQrLogin", "done", 0, verifyStatus, "OK")))
        }
    }

    private fun repository(fake: QrLoginRepository) = QrLoginRepositoryImpl(fake, QrLoginMapper())

    @Test
    fun detailsAndVerificationUseTheScannedReference() {
        val fake = FakeQrLoginRepository(
            GetQrLoginDataQuery.QrLoginData("QrLoginData", "GE", "10.0.0.1", "Windows", "WEB", "Firefox"),
            ServerResultStatus.WARNING
        )
        val repository = repository(fake)

        val details = OperationUseCase(repository).getOperation(42L).blockingGet()
        val verified = ReferenceUseCase(repository).getReference(42L).blockingGet()

        assertEquals("10.0.0.1", details.ip)
        assertEquals("Firefox", details.userAgent)
        assertEquals(ResultStatus.WARNING, verified.resultStatus)
        // Two entries of 42 show that each use case reached the fake once, both with the scanned
        // reference.
        assertEquals(listOf(42L, 42L), fake.requested)
    }

    @Test
    fun unknownServerStatusCountsAsError() {
        // Null details are passed because this test reads only the verification result. UNKNOWN__
        // is Apollo's generated value for an enum constant the client does not know.
        val verified = repository(FakeQrLoginRepository(null, ServerResultStatus.UNKNOWN__))
            .getReferenceDetail(7L).blockingGet()

        assertEquals(ResultStatus.ERROR, verified.resultStatus)
    }
}
