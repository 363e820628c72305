/*
 * Lets a transfer screen start a reporting-code check by SWIFT code or a purpose-code check by
 * currency, then observe the result or read its latest value.
 */
package app.transfer.other

import androidx.lifecycle.LiveData
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner

interface CodesAvailability : DisposableOwner {

    fun getPurposeCodesAvailable(): LiveData<ViewResult<Boolean>>

    fun getReportingCodesAvailable(): LiveData<ViewResult<Boolean>>

    fun checkReportingCodes(swiftCode: String?)

    fun isReportingCodesAvailable(): Boolean

    fun checkPurposeCodes(ccy: String?)

    fun isPurposeCodesAvailable(): Boolean

}
