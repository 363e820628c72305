package ge.bog.signing.presentation.payments

import ge.bog.signing.presentation.base.SigningDocumentsViewModel
import javax.inject.Inject
import sca.transfer.ScaConfigActions
import sca.ScaSigningUseCase
import app.signing2.GetDocumentUseCase
import app.signing2.GetDocumentsByTypeUseCase
import app.signing2.LocalItemFilter
import tmx.TmxProfiling

/**
 * The payment documents tab: SigningDocumentsViewModel over the payment documents to sign
 * (LocalItemFilter). Parameters are passed by position in the superclass constructor's order.
 */
class SigningPaymentsViewModel @Inject constructor(
    getPaymentDocumentsToSignUseCase: LocalItemFilter,
    deleteSigningDocumentsUseCase: GetDocumentsByTypeUseCase,
    deleteSigningBulkDocumentUseCase: GetDocumentUseCase,
    signingUseCase: ScaSigningUseCase,
    solneDor: TmxProfiling,
    scaConfigDelegate: ScaConfigActions,
) : SigningDocumentsViewModel(
    getPaymentDocumentsToSignUseCase,
    deleteSigningDocumentsUseCase,
    deleteSigningBulkDocumentUseCase,
    signingUseCase,
    solneDor,
    scaConfigDelegate
)
