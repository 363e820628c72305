package reference.repository

import qr.login.QrLoginDataModel
import qr.login.VerifyQrLoginResponseModel
import r40.w_2

/**
 * Both calls take the same reference id and return items or detail.
 */
interface ReferenceRepository {
    fun getReferenceItems(referenceId: Long): w_2<QrLoginDataModel>
    fun getReferenceDetail(referenceId: Long): w_2<VerifyQrLoginResponseModel>
}
