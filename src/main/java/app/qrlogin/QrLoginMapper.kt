/*
 * Converts QR-login query and mutation results into qr.login models by copying fields one to one.
 * Only the result status needs translating between the two enum types.
 */
package app.qrlogin

import app.statement.GetQrLoginDataQuery
import app.statement.VerifyQrLoginMutation
import app.banking.input.ResultStatus as ResultStatusType
import qr.login.QrLoginDataModel
import qr.login.ResultStatus
import qr.login.VerifyQrLoginResponseModel

class QrLoginMapper {

    fun mapQrLoginData(qrLoginData: GetQrLoginDataQuery.QrLoginData): QrLoginDataModel {
        return QrLoginDataModel(
            country = qrLoginData.country,
            ip = qrLoginData.ip,
            os = qrLoginData.os,
            subChannelId = qrLoginData.subChannelId,
            userAgent = qrLoginData.userAgent
        )
    }

    fun mapQrLoginResponse(qrLoginResponse: VerifyQrLoginMutation.VerifyQrLogin): VerifyQrLoginResponseModel {
        return VerifyQrLoginResponseModel(
            message = qrLoginResponse.message,
            resultCode = qrLoginResponse.resultCode,
            status = qrLoginResponse.status,
            resultStatus = when (qrLoginResponse.resultStatus) {
                // SUCCESS and WARNING map by name. Every other input status value becomes ERROR,
                // so the when needs no branch per remaining value.
                ResultStatusType.SUCCESS -> ResultStatus.SUCCESS
                ResultStatusType.WARNING -> ResultStatus.WARNING
                else -> ResultStatus.ERROR
            }
        )
    }

}
