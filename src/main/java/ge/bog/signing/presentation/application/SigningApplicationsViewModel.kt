/*
 * Binds the shared signing-documents list to applications: every dependency goes unchanged to
 * SigningDocumentsViewModel, which provides the loading, paging and deletion.
 */
package ge.bog.signing.presentation.application

import sca.transfer.ScaConfigActions
import ge.bog.signing.presentation.base.SigningDocumentsViewModel
import sca.ScaSigningUseCase
import tmx.TmxProfiling
import app.signing2.ArchiveItemFilter
import app.signing2.GetDocumentUseCase
import app.signing2.GetDocumentsByTypeUseCase

/**
 * The ArchiveItemFilter passed first becomes the parent's list filter, and the two delete
 * dependencies reach BaseSigningViewModel through it.
 */
class SigningApplicationsViewModel(
    getSignableApplicationsUseCase: ArchiveItemFilter,
    deleteSigningDocumentsUseCase: GetDocumentsByTypeUseCase,
    deleteSigningBulkDocumentUseCase: GetDocumentUseCase,
    signingUseCase: ScaSigningUseCase,
    solneDor: TmxProfiling,
    scaConfigDelegate: ScaConfigActions
) : SigningDocumentsViewModel(
    getSignableApplicationsUseCase,
    deleteSigningDocumentsUseCase,
    deleteSigningBulkDocumentUseCase,
    signingUseCase,
    solneDor,
    scaConfigDelegate
)
