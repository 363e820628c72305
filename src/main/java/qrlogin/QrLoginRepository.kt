package qrlogin

import app.statement.GetQrLoginDataQuery
import app.statement.VerifyQrLoginMutation
import ge.bog.shared.data.model.Optional
import io.reactivex.Single

interface QrLoginRepository {
    /**
     * Both calls emit an empty Optional when the response carries no data for the reference.
     */
    fun fetchQrLoginData(referenceId: Long): Single<Optional<GetQrLoginDataQuery.QrLoginData>>
    fun fetchQrLogin(referenceId: Long): Single<Optional<VerifyQrLoginMutation.VerifyQrLogin>>
}
