package qrlogin

import app.statement.GetQrLoginDataQuery
import app.statement.VerifyQrLoginMutation
import io.reactivex.Single

interface QrLoginRepository {
    /**
     * Both calls emit null when the response carries no data for the reference.
     */
    fun fetchQrLoginData(referenceId: Long): Single<GetQrLoginDataQuery.QrLoginData?>
    fun fetchQrLogin(referenceId: Long): Single<VerifyQrLoginMutation.VerifyQrLogin?>
}
