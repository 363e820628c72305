/*
 * Adapts a QR login source to ReferenceRepository. Each call fetches by reference id, throws
 * EmptyResultException when the result holds nothing, and maps the payload to a domain model
 * through QrLoginMapper.
 */
package qrlogin.data

import app.statement.GetQrLoginDataQuery
import app.statement.VerifyQrLoginMutation
import app.qrlogin.QrLoginMapper
import ge.bog.shared.data.mapper.EmptyResultException
import qr.login.QrLoginDataModel
import qr.login.VerifyQrLoginResponseModel
import qrlogin.QrLoginRepository
import io.reactivex.Single
import reference.repository.ReferenceRepository

class QrLoginRepositoryImpl(
    private val dataSource: QrLoginRepository,
    private val mapper: QrLoginMapper
) : ReferenceRepository {

    /**
     * These extensions keep each map lambda to one call: query data goes to mapQrLoginData and the
     * verify mutation to mapQrLoginResponse.
     */
    private fun GetQrLoginDataQuery.QrLoginData.mapVerifiedQrLogin() =
        mapper.mapQrLoginData(this)
    private fun VerifyQrLoginMutation.VerifyQrLogin.mapQrLoginResult() =
        mapper.mapQrLoginResponse(this)

    /**
     * The exception is thrown inside map, so the returned Single fails with it.
     */
    override fun getReferenceDetail(referenceId: Long): Single<VerifyQrLoginResponseModel> = dataSource.fetchQrLogin(referenceId)
        .map { (it.getOrNull() ?: throw EmptyResultException()).mapQrLoginResult() }
    override fun getReferenceItems(referenceId: Long): Single<QrLoginDataModel> = dataSource.fetchQrLoginData(referenceId)
        .map { (it.getOrNull() ?: throw EmptyResultException()).mapVerifiedQrLogin() }
}
