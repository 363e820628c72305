/*
 * Contract for loading transfer details for a template source and exposing them both as observable
 * results and as the latest loaded value.
 */
package app.transfer.input

import androidx.lifecycle.LiveData
import app.template.TransferDetails
import app.template.TemplateSource
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner

internal interface TransferDetailsViewModel : DisposableOwner {

    fun setDetailsType(detailsType: TemplateSource)

    fun getTransferDetailsLiveData(): LiveData<ViewResult<TransferDetails>>

    fun getTransferDetails(): TransferDetails?
}
