/*
 * Groups transfer parameters: a required TransferCategory plus nullable recipient, validity,
 * dispatch-type and foreign IBAN details. Unlike its parts, it declares no Parcelable support.
 */
package transferinfo

import app.transfer3.TransferCategory

public data class ParamsInfo(
    val transferType: TransferCategory,
    val bicCode: String?,
    val recipientName: String?,
    val recipientInn: String?,
    val icon: String?,
    val validPayment: Boolean?,
    val validDescription: String?,
    val dispatchTypes: List<DispatchType>?,
    val foreignIbanInfo: ForeignIbanInfo?
)
