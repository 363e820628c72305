/*
 * Turns a TemplateSource into a Single<TransferDetails> by choosing exactly one repository call. A
 * template id loads the saved template. A copy source is split again by its DocumentOperation kind
 * into either a transfer-document copy or a payment-document copy.
 */
package app.transfers2

import app.template.TemplateSource
import app.template.TransferDetails
import app.transaction.DocumentOperation
import app.transfers.TransferRepository
import io.reactivex.Single

class GetTransferDetailsUseCase(private val transfersRepository: TransferRepository) {
    fun getTransferDetails(detailsType: TemplateSource): Single<TransferDetails> {
        return when (detailsType) {
            is TemplateSource.TemplateId -> {
                transfersRepository.fetchTemplate(detailsType.templateId)
            }

            is TemplateSource.CopyDocumentSource -> {
                // This nested when has no else branch. As an expression it must be exhaustive, so
                // Transaction and Operation2 are the only DocumentOperation cases the compiler
                // accepts here.
                when (detailsType.copyDocumentParameters) {
                    is DocumentOperation.Transaction -> {
                        transfersRepository.copyTransferDocument(detailsType.copyDocumentParameters)
                    }

                    is DocumentOperation.Operation2 -> {
                        transfersRepository.copyPaymentDocument(detailsType.copyDocumentParameters)
                    }
                }
            }
        }
    }
}
