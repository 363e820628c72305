/*
 * Supplies a view model for injection that adds no behavior of its own and only hands its injected
 * dependencies to SigningDocumentsViewModel.
 */
package ge.bog.signing.presentation.bulk

import ge.bog.signing.presentation.base.SigningDocumentsViewModel
import javax.inject.Inject
import sca.transfer.ScaConfigActions
import sca.ScaSigningUseCase
import app.signing2.GetDocumentUseCase
import app.signing2.GetDocumentsByTypeUseCase
import app.signing2.RemoteItemFilter
import tmx.TmxProfiling

/**
 * The six constructor arguments are passed to the superclass by position, so reordering either
 * list changes which dependency fills which parameter.
 */
class SigningBulksViewModel @Inject constructor(
    getBulkDocumentsToSignUseCase: RemoteItemFilter,
    deleteSigningDocumentsUseCase: GetDocumentsByTypeUseCase,
    deleteSigningBulkDocumentUseCase: GetDocumentUseCase,
    signingUseCase: ScaSigningUseCase,
    solneDor: TmxProfiling,
    scaConfigDelegate: ScaConfigActions,
) : SigningDocumentsViewModel(
    getBulkDocumentsToSignUseCase,
    deleteSigningDocumentsUseCase,
    deleteSigningBulkDocumentUseCase,
    signingUseCase,
    solneDor,
    scaConfigDelegate
)
