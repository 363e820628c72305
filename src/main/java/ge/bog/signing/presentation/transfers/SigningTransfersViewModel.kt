package ge.bog.signing.presentation.transfers

import ge.bog.signing.presentation.base.SigningDocumentsViewModel
import javax.inject.Inject
import sca.transfer.ScaConfigActions
import sca.ScaSigningUseCase
import app.signing2.GetDocumentUseCase
import app.signing2.GetDocumentsByTypeUseCase
import app.signing2.SignedItemFilter
import tmx.TmxProfiling

/**
 * The transfer documents tab: SigningDocumentsViewModel over the transfer documents to sign
 * (SignedItemFilter). Parameters are passed by position in the superclass constructor's order.
 */
class SigningTransfersViewModel @Inject constructor(
    getTransferDocumentsToSignUseCase: SignedItemFilter,
    deleteSigningDocumentsUseCase: GetDocumentsByTypeUseCase,
    deleteSigningBulkDocumentUseCase: GetDocumentUseCase,
    signingUseCase: ScaSigningUseCase,
    solneDor: TmxProfiling,
    scaConfigDelegate: ScaConfigActions,
) : SigningDocumentsViewModel(
    getTransferDocumentsToSignUseCase,
    deleteSigningDocumentsUseCase,
    deleteSigningBulkDocumentUseCase,
    signingUseCase,
    solneDor,
    scaConfigDelegate
)
