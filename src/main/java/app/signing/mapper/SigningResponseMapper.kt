/*
 * Converts query and mutation results from the signing backend into the app's signing models, such
 * as document lists, document details, permissions and filter options. Each public method takes
 * one result type and builds one model. Most fields are copied as they are, with null-safe access.
 * Nested sign rows go to the injected SignRowMapper, contract data goes to ContractMapper, and
 * payment or transfer document types go to PaymentMapper. The class keeps no mutable state, so its
 * methods can be called in any order. Lists and fields the models need are checked and throw
 * IllegalArgumentException when absent, while optional scalars pass through as null.
 */
package app.signing.mapper

import app.belvivex.GetBelviVexPaymentTypesQuery
import app.belvivex.GetSignableApplicationTypesQuery
import app.belvivex.GetTransfersFilterAccountsQuery
import app.belvivex.GetTransfersFilterPaymentTypesQuery
import app.belvivex.PaymentsFilterAccountsQuery
import app.belvivex.PaymentsFilterProvidersQuery
import app.belvivex.SignableCreatorsQuery
import app.dalbeza.DeleteSigningDocumentsMutation
import app.dalbeza.GetApplicationDetailsQuery
import app.dalbeza.GetBulkDetailsToSignQuery
import app.dalbeza.GetPaymentDocumentsToSignQuery
import app.dalbeza.GetSigningDocumentDetailsQuery
import app.dalbeza.SigningPermissionsQuery
import app.dalbeza.GetSignableApplicationsToSignQuery
import app.dalbeza.GetTransferDocumentsToSignQuery
import app.dalbeza.BulkDocumentsToSignQuery
import app.common.toLongFloor
import app.common.toLongFloorOrNull
import app.mapper4.ContractMapper
import app.banking.input.ApplicationType
import app.banking.input.PaymentCategory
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
 * Holds the three delegate mappers and filesUrlBase. filesUrlBase is used only by
 * mapSigningDocument to resolve its printUrl. The payment and transfer list mappers copy printUrl
 * exactly as received.
 */
class SigningResponseMapper(
    private val signingRowsMapper: SignRowMapper,
    private val applicationEvvaViaMapper: ContractMapper,
    private val scaMapper: PaymentMapper,
    private val filesUrlBase: String,
) {

    /**
     * Only two ApplicationType values are recognised here. A null type or any other value becomes
     * ApplicationKind.UNKNOWN instead of throwing, so a type the server adds later shows as
     * UNKNOWN until a branch is added.
     */
    private fun mapAppType(
        appType: ApplicationType?,
    ): ApplicationKind =
        when (appType) {
            // Each branch maps to the ApplicationKind constant of the same name, so the two enums
            // must be kept in step by hand.
            ApplicationType.APP_LOAN_MCR_MC_2 -> ApplicationKind.APP_LOAN_MCR_MC_2
            ApplicationType.APP_LOAN_MCR_MC_3 -> ApplicationKind.APP_LOAN_MCR_MC_3
            else -> ApplicationKind.UNKNOWN
        }

    /**
     * Mostly tolerant of missing data. If fields, applicants or attachments are absent, they stay
     * null. A null element inside one of these lists becomes an object whose properties are all
     * null. signers drops null entries. A null signRows list becomes an empty list, but a null
     * row, or a row without the signRowObject fragment, throws through requireNotNull. canCancel
     * and isDirector use == true, so null becomes false. For example, a missing
     * signableObjectPermission gives canCancel = false. The contract fragment may be null when it
     * is passed to ContractMapper.toContract.
     */
    fun mapApplicationDetails(
        details: GetApplicationDetailsQuery.Details,
    ): ApplicationDetails =
        ApplicationDetails(
            title = details.title,
            iconName = details.iconName,
            createDate = details.createDate,
            fields = details.fields?.map { field ->
                ApplicationField(
                    value = field?.value,
                    type = field?.type,
                    key = field?.key,
                )
            },
            signDate = details.signDate,
            applicants = details.applicants?.map { applicant ->
                Applicant(
                    applicantInn = applicant?.applicantInn,
                    applicantOrgName = applicant?.applicantOrgName,
                    applicantPin = applicant?.applicantPin,
                    applicantType = applicant?.applicantType,
                    firstName = applicant?.firstName,
                    lastName = applicant?.lastName,
                    responseUserId = applicant?.responseUserId,
                )
            },
            attachments = details.attachments?.map { attachment ->
                Attachment(
                    fileUrl = attachment?.fileUrl,
                    name = attachment?.name,
                )
            },
            signers = details.signers?.filterNotNull(),
            signRows = details.signRows?.map { row ->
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
            contractUrl = details.contractUrl,
            evvaVia = applicationEvvaViaMapper.toContract(
                details.applicationEvvavia?.fragments?.applicationEvvaViaFragment
            ),
            canCancel = details.signableObjectPermission?.canCancel == true,
            applicationType = mapAppType(
                details.applicationType,
            ),
            isDirector = details.isDirector == true,
            productName = details.productName,
        )

    /**
     * signLevels and signableObjects must both be present, and a null list throws with the same
     * message that requireNotNull produces. Each sign level must have all four of its fields, and
     * orderCode is narrowed with toInt(). The same sign-level block is repeated in the bulk,
     * payment and transfer mappers, so a change here usually has to be made in all four.
     */
    fun mapApplicationsToSign(
        documentToSign: GetSignableApplicationsToSignQuery.Items,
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
            signableObjects = documentToSign.signableObjects?.map { signableObject ->
                requireNotNull(signableObject)
                // A null element was rejected just above, so its properties are read directly
                // here. appKey is stored in docKey without the toLongFloorOrNull conversion that
                // the payment and transfer variants apply. A null signRows list stays null here,
                // unlike in mapApplicationDetails where it becomes empty, but a null row inside
                // the list still throws.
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
     * lines and totalAmounts are required, and either one being null throws. A null line, or a
     * null field within a line, is kept as an object with null properties. totalAmounts drops null
     * entries, so [a, null, b] becomes [a, b]. canCancel is copied as is, without a default.
     */
    fun mapBulkDocumentDetails(
        documentToSign: GetBulkDetailsToSignQuery.BulkFile
    ): SigningBulkDocumentDetails =
        SigningBulkDocumentDetails(
            lines = documentToSign.lines?.map { line ->
                SigningBulkDocumentDetails.Line(
                    amount = line?.amount,
                    docNo = line?.docNo,
                    fields = line?.fields?.map { field ->
                        SigningBulkDocumentDetails.Field(
                            fieldName = field?.fieldName,
                            fieldValue = field?.fieldValue,
                        )
                    }
                )
            } ?: throw IllegalArgumentException("Required value was null."),
            canCancel = documentToSign.canCancel,
            totalAmounts = (documentToSign.totalAmounts ?: throw IllegalArgumentException("Required value was null."))
                .filterNotNull(),
        )

    /**
     * Builds a bulk-file list with the same sign-level and null-list rules as
     * mapApplicationsToSign. Each element is filled with bulk-specific fields instead of payment
     * or application ones.
     */
    fun mapBulkDocumentsToSign(
        documentToSign: BulkDocumentsToSignQuery.Items,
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
            signableObjects = documentToSign.signableObjects?.map { signableObject ->
                requireNotNull(signableObject)
                // Only the first totalAmounts entry supplies amount and ccy, and later entries are
                // ignored. A null or empty list leaves both null. The same key is stored twice:
                // unchanged in key, and converted by toLongFloorOrNull into docKey.
                SignableObject(
                    amount = signableObject.totalAmounts?.firstOrNull()?.amount,
                    ccy = signableObject.totalAmounts?.firstOrNull()?.currency,
                    fileName = signableObject.fileName,
                    canCancel = signableObject.canCancel,
                    signRows = signableObject
                        .signRows?.map { signRow ->
                            signingRowsMapper.toSignRow(requireNotNull(signRow?.fragments?.signRowObject))
                        },
                    fileType = signableObject.fileType,
                    referenceKey = signableObject.referenceKey,
                    docKey = signableObject.key.toLongFloorOrNull(),
                    key = signableObject.key,
                    transactions = signableObject.transactions,
                    notSignedYet = signableObject.notSignedYet,
                )
            } ?: throw IllegalArgumentException("Required value was null.")
        )

    /**
     * Maps one-to-one, keeping size and order. A null entry becomes a PaymentType whose type and
     * description are both null, not a dropped element. An empty input gives an empty result.
     */
    fun mapFilterPaymentTypes(
        paymentTypes: List<GetBelviVexPaymentTypesQuery.FileType?>
    ): List<PaymentRecipient.PaymentType> =
        paymentTypes.map { paymentType ->
            PaymentRecipient.PaymentType(
                type = paymentType?.value,
                description = paymentType?.description,
            )
        }

    /**
     * Anything other than WARNING or SUCCESS, including null, becomes ERROR, so an unrecognised
     * status counts as a failure. mapDeleteDocumentsReply uses this for its result.
     */
    fun mapBulkDocumentResult(
        operationStatus: ResultStatus?
    ): OperationResult =
        when (operationStatus) {
            ResultStatus.WARNING -> OperationResult.WARNING
            ResultStatus.SUCCESS -> OperationResult.SUCCESS
            else -> OperationResult.ERROR
        }

    /**
     * The message is required whatever the status, so a reply with a null message throws even when
     * resultStatus is SUCCESS.
     */
    fun mapDeleteDocumentsReply(
        cancelObjects: DeleteSigningDocumentsMutation.CancelObjects
    ): DeleteSigningDocumentsReply =
        DeleteSigningDocumentsReply(
            result = mapBulkDocumentResult(cancelObjects.resultStatus),
            errorMessage = cancelObjects.message ?: throw IllegalArgumentException("Required value was null.")
        )

    fun mapPaymentDocumentToSign(
        documentToSign: GetPaymentDocumentsToSignQuery.Items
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
            signableObjects = documentToSign.signableObjects?.map { signableObject ->
                requireNotNull(signableObject)
                // canCancel reads the permission block null-safely, so a missing block gives null
                // rather than an exception. docKey is converted with toLongFloorOrNull, and
                // printUrl is copied without being resolved against filesUrlBase.
                SignableObject(
                    docKey = signableObject.docKey.toLongFloorOrNull(),
                    docNo = signableObject.docNo,
                    amount = signableObject.amount,
                    inpDate = signableObject.inpDate,
                    beneficiaryName = signableObject.beneficiaryName,
                    serviceName = signableObject.serviceName,
                    ccy = signableObject.ccy,
                    amountBuy = signableObject.amountBuy,
                    customerNumber = signableObject.customerNumber,
                    canCancel = signableObject.permission?.canCancel,
                    sourceAccountNumber = signableObject.sourceAccountNumber,
                    notSignedYet = signableObject.notSignedYet,
                    status = signableObject.status,
                    printUrl = signableObject.printUrl,
                    documentType = scaMapper.toDocumentType(
                        signableObject.docType?.let { docType -> PaymentCategory.fromRawValue(docType) }
                    ),
                    signRows = signableObject
                        .signRows?.map { signRow ->
                            signingRowsMapper.toSignRow(requireNotNull(signRow?.fragments?.signRowObject))
                        },
                )
            } ?: throw IllegalArgumentException("Required value was null.")
        )

    /**
     * Renames accountNameShort to accountName and keeps the list's size and order. A null entry
     * becomes an Account with all three properties null.
     */
    fun mapPaymentFilterAccounts(
        accounts: List<PaymentsFilterAccountsQuery.SrcAccount?>
    ): List<PaymentRecipient.Account> =
        accounts.map { account ->
            PaymentRecipient.Account(
                accountNumber = account?.accountNumber,
                accountName = account?.accountNameShort,
                accountKey = account?.accountKey,
            )
        }

    /**
     * description goes into providerName and value goes into providerId. A null entry is kept as a
     * Provider with both properties null.
     */
    fun mapFilterProviders(
        providers: List<PaymentsFilterProvidersQuery.Service?>
    ): List<PaymentRecipient.Provider> =
        providers.map { provider ->
            PaymentRecipient.Provider(
                providerName = provider?.description,
                providerId = provider?.value,
            )
        }

    /**
     * The key is floored to a Long through toLongFloor, dropping any fractional part. A null key
     * stays null.
     */
    fun mapSigningDocument(
        result: GetSigningDocumentDetailsQuery.Result
    ): SigningDocument =
        SigningDocument(
            docKey = result.docKey?.toLongFloor(),
            documentDetails = result.fieldGroups?.map { documentColumn ->
                SigningDocument.DocumentColumn(
                    title = documentColumn?.groupName,
                    fields = documentColumn?.fields?.map { field ->
                        SigningDocument.DocumentField(
                            fieldTitle = field?.fieldName,
                            fieldValue = field?.fieldValue,
                        )
                    } ?: throw IllegalArgumentException("Required value was null.")
                )
            } ?: throw IllegalArgumentException("Required value was null."),
            documentHistory = result.statusChanges?.last().let { history ->
                if (history == null) {
                    // The preceding let is not null-safe, so both a missing statusChanges list and
                    // a null last element arrive here and throw. An empty list never gets this
                    // far, because last() throws NoSuchElementException on an empty list.
                    throw IllegalArgumentException("Required value was null.")
                } else {
                    // Only the last entry in list order becomes documentHistory. With three status
                    // changes, only the third is mapped and the first two are dropped.
                    SigningDocument.DocumentHistory(
                        status = history.documentstateComment,
                        user = history.responseUser,
                        creationDate = history.statusChangeDate,
                    )
                }
            },
            signRows = result.signRows
                ?.map { signRow ->
                    signingRowsMapper.toSignRow(requireNotNull(signRow?.fragments?.signRowObject))
                } ?: throw IllegalArgumentException("Required value was null."),
            statusChanges = result.signRowsHistory?.map { statusChange ->
                requireNotNull(statusChange)
                // Each history entry must be non-null, but signLevel is optional, so
                // levelDescription can be null. Further down, canSign is not read from the
                // permission block. It is true when signRows has at least one entry. signRows is
                // evaluated earlier in this call and throws if null, so canSign always holds a
                // value. printUrl is resolved against filesUrlBase, and a null URL stays null.
                SigningDocument.DocumentStatusChange(
                    signDate = statusChange.signDate,
                    signedByUser = statusChange.signedByUser,
                    levelDescription = statusChange.signLevel?.levelDescription,
                    signRuleName = statusChange.signRuleName,
                )
            } ?: throw IllegalArgumentException("Required value was null."),
            permissions = SigningDocument.DocumentPermissions(
                canPrint = result.permission?.canPrint,
                canCancel = result.permission?.canCancel,
                canSign = result.signRows?.isNotEmpty(),
            ),
            printUrl = result.printUrl?.let { printUrl ->
                printUrl.resolveRelativeUrl(filesUrlBase)
            },
        )

    /**
     * All four categories (application, bulkFile, payment and transfer) are required. Each must
     * have its signingPermissionObject fragment with non-null canSign and objectsCount. If any one
     * of them is missing, the whole mapping throws, not just that category. objectsCount is
     * narrowed with toInt().
     */
    fun mapSigningPermissions(
        signingPermissions: SigningPermissionsQuery.Result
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
     * The lambda parameter is one creator entry, despite its name. A null creators list throws,
     * while a null entry becomes a Creator whose properties are all null. userId is converted with
     * toLong(), and a null userId stays null.
     */
    fun mapApplicationCreators(
        result: SignableCreatorsQuery.Result
    ): List<PaymentRecipient.Creator> =
        result.creators?.map { count ->
            PaymentRecipient.Creator(
                userName = count?.userName,
                clientShort = count?.clientShort,
                userId = count?.userId?.toLong(),
            )
        } ?: throw IllegalArgumentException("Required value was null.")

    /**
     * A null appTypes list throws.
     */
    fun mapApplicationTypes(
        result: GetSignableApplicationTypesQuery.Result
    ): List<PaymentRecipient.ApplicationType> =
        result.appTypes?.map { appType ->
            PaymentRecipient.ApplicationType(
                appTypeName = appType?.appTypeName,
                descriptionKey = appType?.descriptionKey,
            )
        } ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Transfer variant. Unlike the payment variant, a missing permission block throws here, so
     * canCancel is read from a non-null permission. documentType is resolved through scaMapper.
     */
    fun mapTransferDocumentToSign(
        documentToSign: GetTransferDocumentsToSignQuery.Items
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
            signableObjects = documentToSign.signableObjects?.map { signableObject ->
                requireNotNull(signableObject)
                SignableObject(
                    amount = signableObject.amount,
                    inpDate = signableObject.inpDate,
                    docKey = signableObject.docKey.toLongFloorOrNull(),
                    docNo = signableObject.docNo,
                    nomination = signableObject.nomination,
                    documentType = scaMapper.toDocumentType(signableObject.documentType),
                    beneficiaryName = signableObject.beneficiaryName,
                    beneficiaryAccountNumber = signableObject.beneficiaryAccountNumber,
                    sourceAccountNumber = signableObject.sourceAccountNumber,
                    ccy = signableObject.ccy,
                    canCancel = requireNotNull(signableObject.permission).canCancel,
                    printUrl = signableObject.printUrl,
                    signRows = signableObject.signRows?.map { signRow ->
                        signingRowsMapper.toSignRow(requireNotNull(signRow?.fragments?.signRowObject))
                    },
                )
            } ?: throw IllegalArgumentException("Required value was null.")
        )

    /**
     * Builds the same Account objects as mapPaymentFilterAccounts, including nulls for null
     * entries. The declared return type is List<PaymentRecipient>, so callers see the base type
     * rather than Account.
     */
    fun mapTransferFilterAccounts(
        accounts: List<GetTransfersFilterAccountsQuery.SrcAccount?>
    ): List<PaymentRecipient> =
        accounts.map { account ->
            PaymentRecipient.Account(
                accountNumber = account?.accountNumber,
                accountName = account?.accountNameShort,
                accountKey = account?.accountKey,
            )
        }

    /**
     * Builds the same PaymentType objects as mapFilterPaymentTypes, copying value to type and
     * description to description. The declared return type is the base List<PaymentRecipient>.
     */
    fun mapTransferPaymentTypes(
        paymentTypes: List<GetTransfersFilterPaymentTypesQuery.DocType?>
    ): List<PaymentRecipient> =
        paymentTypes.map { paymentType ->
            PaymentRecipient.PaymentType(
                type = paymentType?.value,
                description = paymentType?.description,
            )
        }
}
