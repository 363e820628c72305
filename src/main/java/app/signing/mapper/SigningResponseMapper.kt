package app.signing.mapper

import app.belvivex.GetApplicationTypesFilterQuery
import app.belvivex.GetBelviVexPaymentTypesQuery
import app.belvivex.GetSignableApplicationTypesQuery
import app.belvivex.GetTransfersFilterAccountsQuery
import app.belvivex.GetTransfersFilterPaymentTypesQuery
import app.belvivex.PaymentsFilterAccountsQuery
import app.belvivex.PaymentsFilterProvidersQuery
import app.dalbeza.DeleteSigningDocumentsMutation
import app.dalbeza.GetApplicationDetailsQuery
import app.dalbeza.GetBulkDetailsToSignQuery
import app.dalbeza.GetBulkDocumentsToSignQuery
import app.dalbeza.GetSigningDocumentDetailsQuery
import app.dalbeza.SigningPermissionsQuery
import app.dalbeza.GetSignableApplicationsToSignQuery
import app.dalbeza.GetTransferDocumentsToSignQuery
import app.dalbeza.BulkDocumentsToSignQuery
import app.common.toLongFloor
import app.common.toLongFloorOrNull
import app.mapper4.ContractMapper
import app.banking.input.ApplicationType
import app.banking.input.ResultStatus
import sca.mapper.PaymentMapper
import sca.mapper.SignRowMapper
import app.signing.AppStatus
import app.signing.ApplicationDetails
import app.signing.ApplicationField
import app.signing.ApplicationKind
import app.signing.Applicant
import app.signing.Attachment
import app.signing.DeleteSigningDocumentsReply
import app.signing.DocumentsToSign
import app.signing.OperationResult
import app.signing.PaymentRecipient
import app.signing.SignableObject
import app.signing.SigningBulkDocumentDetails
import app.signing.SigningDocument
import app.signing.SigningPermissionObject as SigningPermissionObjectData
import app.signing.SigningPermissions
import app.ui.ext.resolveRelativeUrl
import signing.SignLevel

/**
 * Turns GraphQL query and mutation results for the signing screens into domain models. Where a
 * field is wrapped in requireNotNull or an elvis throw, a null or missing value aborts the whole
 * mapping with IllegalArgumentException. Other fields pass nulls through unchanged.
 */
class SigningResponseMapper(
    private val signingRowsMapper: SignRowMapper,
    private val applicationEvvaViaMapper: ContractMapper,
    private val scaMapper: PaymentMapper,
    private val filesUrlBase: String,
) {

    /**
     * Only the two listed loan application types are recognised. A null type or any other type,
     * including ones added on the server later, maps to UNKNOWN instead of failing.
     */
    private fun mapAppType(
        appType: ApplicationType?,
    ): ApplicationKind =
        when (appType) {
            ApplicationType.APP_LOAN_MCR_MC_2 -> ApplicationKind.APP_LOAN_MCR_MC_2
            ApplicationType.APP_LOAN_MCR_MC_3 -> ApplicationKind.APP_LOAN_MCR_MC_3
            else -> ApplicationKind.UNKNOWN
        }

    /**
     * Lists and their items stay nullable here, except sign rows. A missing signRows list becomes
     * empty, but a null row or a row without its signRowObject fragment throws.
     */
    fun mapContractDetails(
        details: GetApplicationDetailsQuery.Details,
    ): ApplicationDetails =
        ApplicationDetails(
            title = details.title,
            iconName = details.iconName,
            createDate = details.createDate,
            fields = details.fields?.map { field ->
                ApplicationField(
                    key = field?.key,
                    type = field?.type,
                    value = field?.value,
                )
            },
            signDate = details.signDate,
            applicants = details.applicants?.map { applicant ->
                Applicant(
                    inn = applicant?.applicantInn,
                    companyName = applicant?.applicantOrgName,
                    pin = applicant?.applicantPin,
                    type = applicant?.applicantType,
                    firstName = applicant?.firstName,
                    lastName = applicant?.lastName,
                    userId = applicant?.responseUserId,
                )
            },
            attachments = details.attachments?.map { attachment ->
                Attachment(
                    url = attachment?.fileUrl,
                    name = attachment?.name,
                )
            },
            signers = details.signers,
            rows = details.signRows?.map { row ->
                signingRowsMapper.toSignRow(requireNotNull(row?.fragments?.signRowObject))
            } ?: emptyList(),
            appStatus = details.appStatus?.let { appStatus ->
                AppStatus(
                    color = appStatus.color,
                    descriptionKey = appStatus.descriptionKey,
                    status = appStatus.status,
                )
            },
            errorDescription = details.errorDescription,
            productName = details.productName,
            evvaVia = applicationEvvaViaMapper.toContract(
                details.applicationEvvavia?.fragments?.applicationEvvaViaFragment
            ),
            canCancel = details.signableObjectPermission?.canCancel == true,
            applicationKind = mapAppType(
                details.applicationType,
            ),
            isDirector = details.isDirector == true,
            loanIssuanceEvvaVia = details.contractUrl,
        )

    /**
     * A null signLevels or signableObjects list throws. A present but empty list maps to an empty
     * result. Every sign level must carry all four fields.
     */
    fun mapDocumentsToSign(
        documentToSign: GetSignableApplicationsToSignQuery.DocumentsToSign,
    ): DocumentsToSign = DocumentsToSign(
            quantity = documentToSign.quantity,
            signLevels = documentToSign.signLevels?.map { signLevel ->
                SignLevel(
                    descriptionKey = requireNotNull(signLevel?.descriptionKey),
                    level = requireNotNull(signLevel?.level),
                    levelDescription = requireNotNull(signLevel?.levelDescription),
                    orderCode = requireNotNull(signLevel?.orderCode).toInt(),
                )
            } ?: throw IllegalArgumentException("Required value was null."),
            objects = documentToSign.signableObjects?.map { signableObject ->
                requireNotNull(signableObject)
                // Only the fields used by the application list are filled here. Amount, currency
                // and transfer fields stay at their SignableObject defaults.
                SignableObject(
                    docKey = signableObject.appKey,
                    status = signableObject.status,
                    runDate = signableObject.runDate,
                    firstName = signableObject.firstName,
                    lastName = signableObject.lastName,
                    appType = signableObject.appType,
                    appTypeDescription = signableObject.appTypeDescription,
                    appProductDescKey = signableObject.appProductDescKey,
                    canShowEvvaVia = signableObject.canShowEvvaVia,
                    canCancel = signableObject.canCancel,
                    signRows = signableObject
                        .signRows?.map { signRow ->
                            signingRowsMapper.toSignRow(requireNotNull(signRow?.fragments?.signRowObject))
                        },
                )
            } ?: throw IllegalArgumentException("Required value was null.")
        )

    /**
     * A null lines list or null totalAmounts throws. Individual lines and fields may be null and
     * map to all-null entries.
     */
    fun mapDocumentAmounts(
        documentToSign: GetBulkDetailsToSignQuery.Details
    ): SigningBulkDocumentDetails =
        SigningBulkDocumentDetails(
            lines = documentToSign.lines?.map { line ->
                SigningBulkDocumentDetails.Line(
                    amount = line?.amount,
                    docNo = line?.docNo,
                    fields = line?.fields?.map { field ->
                        SigningBulkDocumentDetails.Field(
                            key = field?.fieldName,
                            value = field?.fieldValue,
                        )
                    }
                )
            } ?: throw IllegalArgumentException("Required value was null."),
            canCancel = documentToSign.canCancel,
            totalAmounts = documentToSign.totalAmounts ?: throw IllegalArgumentException("Required value was null."),
        )

    /**
     * Bulk file variant of mapDocumentsToSign. The null rules for sign levels and objects are the
     * same.
     */
    fun mapDocumentsToSignV2(
        documentToSign: GetBulkDocumentsToSignQuery.DocumentsToSign,
    ): DocumentsToSign =
        DocumentsToSign(
            quantity = documentToSign.quantity,
            signLevels = documentToSign.signLevels?.map { signLevel ->
                SignLevel(
                    descriptionKey = requireNotNull(signLevel?.descriptionKey),
                    level = requireNotNull(signLevel?.level),
                    levelDescription = requireNotNull(signLevel?.levelDescription),
                    orderCode = requireNotNull(signLevel?.orderCode).toInt(),
                )
            } ?: throw IllegalArgumentException("Required value was null."),
            objects = documentToSign.signableObjects?.map { signableObject ->
                requireNotNull(signableObject)
                // Only the first entry of totalAmounts supplies amount and ccy, so any further
                // currencies on a bulk file are dropped. An empty or null list leaves both null.
                SignableObject(
                    amount = signableObject.totalAmounts?.firstOrNull()?.value,
                    ccy = signableObject.totalAmounts?.firstOrNull()?.currency,
                    description = signableObject.fileName,
                    canCancel = signableObject.canCancel,
                    signRows = signableObject
                        .signRows?.map { signRow ->
                            signingRowsMapper.toSignRow(requireNotNull(signRow?.fragments?.signRowObject))
                        },
                    importDate = signableObject.importDate,
                    referenceKey = signableObject.referenceKey,
                    docKey = signableObject.fileKey.toLongFloorOrNull(),
                    docCcy = signableObject.ccy,
                    linesCount = signableObject.linesCount,
                )
            } ?: throw IllegalArgumentException("Required value was null.")
        )

    fun mapPaymentTypes(
        paymentTypes: List<GetBelviVexPaymentTypesQuery.FileType?>
    ): List<PaymentRecipient.PaymentType> =
        paymentTypes.map { paymentType ->
            PaymentRecipient.PaymentType(
                title = paymentType?.value,
                description = paymentType?.description,
            )
        }

    /**
     * A null status or any value other than WARNING or SUCCESS is reported as ERROR. New server
     * statuses therefore show up as failures until they are added here.
     */
    fun mapOperationStatus(
        operationStatus: ResultStatus?
    ): OperationResult =
        when (operationStatus) {
            ResultStatus.WARNING -> OperationResult.WARNING
            ResultStatus.SUCCESS -> OperationResult.SUCCESS
            else -> OperationResult.ERROR
        }

    fun mapCancelResult(
        cancelObjects: DeleteSigningDocumentsMutation.CancelObjects
    ): DeleteSigningDocumentsReply =
        DeleteSigningDocumentsReply(
            status = mapOperationStatus(cancelObjects.resultStatus),
            message = cancelObjects.message ?: throw IllegalArgumentException("Required value was null.")
        )

    /**
     * Payment variant. docKey goes through toLongFloorOrNull, so a key that cannot be read as a
     * number becomes null instead of throwing. canCancel is null when the permission block is
     * missing.
     */
    fun mapDocumentsToSignV3(
        documentToSign: BulkDocumentsToSignQuery.DocumentsToSign
    ): DocumentsToSign =
        DocumentsToSign(
            quantity = documentToSign.quantity,
            signLevels = documentToSign.signLevels?.map { signLevel ->
                SignLevel(
                    descriptionKey = requireNotNull(signLevel?.descriptionKey),
                    level = requireNotNull(signLevel?.level),
                    levelDescription = requireNotNull(signLevel?.levelDescription),
                    orderCode = requireNotNull(signLevel?.orderCode).toInt(),
                )
            } ?: throw IllegalArgumentException("Required value was null."),
            objects = documentToSign.signableObjects?.map { signableObject ->
                requireNotNull(signableObject)
                SignableObject(
                    docKey = signableObject.docKey.toLongFloorOrNull(),
                    docNo = signableObject.docNo,
                    amount = signableObject.amount,
                    date = signableObject.inpDate,
                    name = signableObject.beneficiaryName,
                    serviceName = signableObject.serviceName,
                    ccy = signableObject.ccy,
                    amountBuy = signableObject.amountBuy,
                    curBuyIso = signableObject.curBuyIso,
                    canCancel = signableObject.permission?.canCancel,
                    srcAccount = signableObject.sourceAccountNumber,
                    description = signableObject.description,
                    status = signableObject.status,
                    docType = signableObject.docType,
                    signRows = signableObject
                        .signRows?.map { signRow ->
                            signingRowsMapper.toSignRow(requireNotNull(signRow?.fragments?.signRowObject))
                        },
                )
            } ?: throw IllegalArgumentException("Required value was null.")
        )

    fun mapAccounts(
        accounts: List<PaymentsFilterAccountsQuery.SrcAccount?>
    ): List<PaymentRecipient.Account> =
        accounts.map { account ->
            PaymentRecipient.Account(
                name = account?.accountNameShort,
                number = account?.accountNumber,
                key = account?.accountKey,
            )
        }

    fun mapProviders(
        providers: List<PaymentsFilterProvidersQuery.Service2?>
    ): List<PaymentRecipient.Provider> =
        providers.map { provider ->
            PaymentRecipient.Provider(
                description = provider?.description,
                value = provider?.value,
            )
        }

    /**
     * Amount is floored to a Long through toLongFloor, dropping any fractional part. A null amount
     * stays null.
     */
    fun mapDocumentDetails(
        result: GetSigningDocumentDetailsQuery.Result2
    ): SigningDocument =
        SigningDocument(
            amount = result.amount?.toLongFloor(),
            details = result.documentDetails?.map { documentColumn ->
                SigningDocument.DocumentColumn(
                    key = documentColumn?.title,
                    fields = documentColumn?.fields?.map { field ->
                        SigningDocument.DocumentField(
                            key = field?.fieldTitle,
                            value = field?.fieldValue,
                        )
                    } ?: throw IllegalArgumentException("Required value was null.")
                )
            } ?: throw IllegalArgumentException("Required value was null."),
            history = result.documentHistory?.last().let { history ->
                if (history == null) {
                    throw IllegalArgumentException("Required value was null.")
                } else {
                    // The history entry's fields are copied as they are and may each be null.
                    SigningDocument.DocumentHistory(
                        date = history.creationDate,
                        status = history.status,
                        user = history.user,
                    )
                }
            },
            rows = result.signRows
                ?.map { signRow ->
                    signingRowsMapper.toSignRow(requireNotNull(signRow?.fragments?.signRowObject))
                } ?: throw IllegalArgumentException("Required value was null."),
            operations = result.statusChanges?.map { statusChange ->
                requireNotNull(statusChange)
                SigningDocument.DocumentStatusChange(
                    date = statusChange.signDate,
                    signer = statusChange.signedByUser,
                    status = statusChange.signLevel?.levelDescription,
                    description = statusChange.signRuleName,
                )
            } ?: throw IllegalArgumentException("Required value was null."),
            permissions = SigningDocument.DocumentPermissions(
                printing = result.permissions?.canPrint,
                cancel = result.permissions?.canCancel,
            ),
            printUrl = result.printUrl?.let { printUrl ->
                resolveRelativeUrl(printUrl, filesUrlBase)
            },
        )

    /**
     * All four permission blocks are required. A missing block, or a block missing canSign or
     * objectsCount, throws. objectsCount is narrowed with toInt().
     */
    fun mapSigningPermissions(
        signingPermissions: SigningPermissionsQuery.Data
    ): SigningPermissions =
        SigningPermissions(
            application = signingPermissions
                .application
                ?.fragments
                ?.signingPermissionObject
                ?.let { signingPermissionObject ->
                    SigningPermissionObjectData(
                        canSign = signingPermissionObject.canSign
                            ?: throw IllegalArgumentException("Required value was null."),
                        objectsCount = signingPermissionObject.objectsCount?.toInt()
                            ?: throw IllegalArgumentException("Required value was null.")
                    )
                }
                ?: throw IllegalArgumentException("Required value was null."),
            bulkFile = signingPermissions
                .bulkFile
                ?.fragments
                ?.signingPermissionObject
                ?.let { signingPermissionObject ->
                    SigningPermissionObjectData(
                        canSign = signingPermissionObject.canSign
                            ?: throw IllegalArgumentException("Required value was null."),
                        objectsCount = signingPermissionObject.objectsCount?.toInt()
                            ?: throw IllegalArgumentException("Required value was null.")
                    )
                }
                ?: throw IllegalArgumentException("Required value was null."),
            payment = signingPermissions
                .payment
                ?.fragments
                ?.signingPermissionObject
                ?.let { signingPermissionObject ->
                    SigningPermissionObjectData(
                        canSign = signingPermissionObject.canSign
                            ?: throw IllegalArgumentException("Required value was null."),
                        objectsCount = signingPermissionObject.objectsCount?.toInt()
                            ?: throw IllegalArgumentException("Required value was null.")
                    )
                }
                ?: throw IllegalArgumentException("Required value was null."),
            transfer = signingPermissions
                .transfer
                ?.fragments
                ?.signingPermissionObject
                ?.let { signingPermissionObject ->
                    SigningPermissionObjectData(
                        canSign = signingPermissionObject.canSign
                            ?: throw IllegalArgumentException("Required value was null."),
                        objectsCount = signingPermissionObject.objectsCount?.toInt()
                            ?: throw IllegalArgumentException("Required value was null.")
                    )
                }
                ?: throw IllegalArgumentException("Required value was null.")
        )

    /**
     * userId is converted with toLong(). A null list throws, but null entries map to all-null
     * creators.
     */
    fun mapCounts(
        result: GetSignableApplicationTypesQuery.AppTypesResult
    ): List<PaymentRecipient.Creator> =
        result.appTypes?.map { count ->
            PaymentRecipient.Creator(
                description = count?.userName,
                number = count?.clientShort,
                key = count?.userId?.toLong(),
            )
        } ?: throw IllegalArgumentException("Required value was null.")

    /**
     * description comes from appTypeName and value from descriptionKey. A null appTypes list
     * throws.
     */
    fun mapProviderResults(
        result: GetApplicationTypesFilterQuery.Result
    ): List<PaymentRecipient.ApplicationType> =
        result.appTypes?.map { appType ->
            PaymentRecipient.ApplicationType(
                description = appType?.appTypeName,
                value = appType?.descriptionKey,
            )
        } ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Transfer variant. Unlike the payment variant, a missing permission block throws here, so
     * canCancel is read from a non-null permission. transferType is resolved through scaMapper.
     */
    fun mapDocumentsToSignV4(
        documentToSign: GetTransferDocumentsToSignQuery.DocumentsToSign
    ): DocumentsToSign =
        DocumentsToSign(
            quantity = documentToSign.quantity,
            signLevels = documentToSign.signLevels?.map { signLevel ->
                SignLevel(
                    descriptionKey = requireNotNull(signLevel?.descriptionKey),
                    level = requireNotNull(signLevel?.level),
                    levelDescription = requireNotNull(signLevel?.levelDescription),
                    orderCode = requireNotNull(signLevel?.orderCode).toInt(),
                )
            } ?: throw IllegalArgumentException("Required value was null."),
            objects = documentToSign.signableObjects?.map { signableObject ->
                requireNotNull(signableObject)
                // docNo is taken from nomination and docStatus from status.
                SignableObject(
                    amount = signableObject.amount,
                    date = signableObject.inpDate,
                    docKey = signableObject.docKey.toLongFloorOrNull(),
                    docNo = signableObject.nomination,
                    transferType = scaMapper.toTransferType(signableObject.transferType),
                    name = signableObject.beneficiaryName,
                    serviceName = signableObject.serviceName,
                    docType = signableObject.docType,
                    ccy = signableObject.ccy,
                    docStatus = signableObject.status,
                    canCancel = requireNotNull(signableObject.permission).canCancel,
                    printUrl = signableObject.printUrl,
                    signRows = signableObject.signRows?.map { signRow ->
                        signingRowsMapper.toSignRow(requireNotNull(signRow?.fragments?.signRowObject))
                    },
                )
            } ?: throw IllegalArgumentException("Required value was null.")
        )

    /**
     * Returns the base type PaymentRecipient so the result can share a list with other recipient
     * kinds. A null entry maps to an account with all fields null.
     */
    fun mapAccountList(
        accounts: List<GetTransfersFilterAccountsQuery.SrcAccount?>
    ): List<PaymentRecipient> =
        accounts.map { account ->
            PaymentRecipient.Account(
                name = account?.accountNameShort,
                number = account?.accountNumber,
                key = account?.accountKey,
            )
        }

    /**
     * Same mapping as mapPaymentTypes but widened to PaymentRecipient. Null entries map to
     * all-null payment types.
     */
    fun mapPaymentTypesV2(
        paymentTypes: List<GetTransfersFilterPaymentTypesQuery.DocType?>
    ): List<PaymentRecipient> =
        paymentTypes.map { paymentType ->
            PaymentRecipient.PaymentType(
                title = paymentType?.value,
                description = paymentType?.description,
            )
        }
}
