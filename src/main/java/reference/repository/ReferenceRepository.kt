/*
 * Declares lookups by reference id, each returning a single asynchronous result: the item data or
 * the verification detail.
 */
package reference.repository

import qr.login.QrLoginDataModel
import qr.login.VerifyQrLoginResponseModel
import io.reactivex.Single

interface ReferenceRepository {
    fun getReferenceItems(referenceId: Long): Single<QrLoginDataModel>
    fun getReferenceDetail(referenceId: Long): Single<VerifyQrLoginResponseModel>
}
