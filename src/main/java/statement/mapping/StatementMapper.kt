package statement.mapping

import app.banking.input.ExportFormat
import app.banking.input.ResultStatus
import app.banking.input.TransactionType
import app.common.toLongFloor
import app.fragment3.StatementDetailsResponse
import app.operations.AccountForStatement
import app.operations.FileFormat
import app.operations.FileLanguage
import app.operations.FileOption
import app.operations.OperationStatus
import app.operations.OperationType
import app.operations.OperationsFilter
import app.operations.Permission
import app.operations.Request
import app.operations.Result2
import app.operations.Severity
import app.operations.StatementTotal
import app.operations.Transaction
import app.operations.Transaction2
import app.operations.TransactionStandard
import app.operations.TransactionsPagedData
import app.operations.TypeForStatement
import app.resources.ErrorMessages
import app.statement.AccountsForStatementQuery
import app.statement.GetOperationFilterObjectsQuery
import app.statement.SessionServiceImpl
import app.statement.GetOperationsElasticQuery
import app.statement.GetStatementExportLinkQuery
import app.statement.GetStatementSummaryQuery
import app.statement.StatementForWebQuery
import app.transfer3.TransferCategory
import app.ui.ext.resolveFileUrl
import app.ui.ext.resolveRelativeUrl
import ge.bog.shared.data.model.M4BLocaleType
import ge.bog.shared.data.model.UiText

class StatementMapper(
    private val filesUrlBase: String,
) {
    /**
     * Throws if the accounts list is absent; null entries and accounts without an accountKey are
     * skipped. toLong throws on non-numeric keys.
     */
    fun mapIdentifiedItems(data: AccountsForStatementQuery.Data): List<AccountForStatement> =
        requireNotNull(data.result?.accounts)
            .mapNotNull { account -> account?.let { account.accountKey?.let { AccountForStatement(it.toLong(), account.accountNameShort) } } }

    /**
     * Throws if prodGroups is absent; null groups and groups without a value are dropped, while
     * description may stay null.
     */
    fun mapNamedValues(data: GetOperationFilterObjectsQuery.GetOperationFilterObjects): List<TypeForStatement> =
        requireNotNull(data.prodGroups)
            .mapNotNull { group -> group?.let { group.value?.let { TypeForStatement(it, group.description) } } }

    fun mapResultDetails(result: GetStatementSummaryQuery.StatementTotals): StatementTotal =
        StatementTotal(
            openBal = result.inBalance,
            closeBal = result.outBalance,
            turnoverDb = result.totalDebit,
            turnoverCr = result.totalCredit,
            ccy = result.ccy,
        )

    /**
     * The first non-null variant wins, checked in this fixed order; moving a branch changes which
     * detail type a response carrying several variants produces. Returns null when none is set.
     */
    fun mapDocument(result: StatementDetailsResponse): Transaction? = with(result) {
        when {
            extendedTransaction != null -> {
                // The local copy is needed because smart casts do not apply to a property read
                // through with(result); requireNotNull cannot throw here since the when condition
                // already checked it.
                val extendedTransaction = requireNotNull(extendedTransaction)
                Transaction.TransactionDetails.ExtendedDetails.PlainExtendedDetails().apply {
                    // Missing permissions throw IllegalArgumentException for the whole mapping
                    // instead of yielding a detail with no permissions.
                    requireNotNull(extendedTransaction.permissions).let {
                        category = with(it) {
                            Permission(
                                canCancel = canCancel,
                                canCopy = canCopy,
                                canEdit = canEdit,
                                canPrint = canPrint,
                                canSwift = canPrintSwift,
                                canTrack = null,
                                canView = canView,
                            )
                        }
                    }
                    reference = extendedTransaction.reference
                    severity = mapDocStatus(extendedTransaction.docStatus)
                    date = extendedTransaction.date
                    amount = extendedTransaction.amount
                    payload = extendedTransaction.payload
                    currency = extendedTransaction.currency
                    documentCode = extendedTransaction.code
                    payerName = extendedTransaction.payerName
                    payerBranchCode = extendedTransaction.branchCode
                    payeeName = extendedTransaction.payeeName
                    payeeBranchName = extendedTransaction.branchName
                    payerAccount = extendedTransaction.payerAccount
                    payeeAccount = extendedTransaction.payeeAccount
                    combinedBankName = extendedTransaction.bankName
                    combinedPurpose = extendedTransaction.purpose
                    swiftDetails = extendedTransaction.swiftCode
                    documentNumber = extendedTransaction.documentNumber
                    payerBankCode = extendedTransaction.bankCode
                    referenceNumber = extendedTransaction.referenceNumber
                    source = mapPaymentType(extendedTransaction.cibDocType)
                    id = extendedTransaction.id
                    title = extendedTransaction.title
                    isConfirmed = extendedTransaction.confirmed
                }
            }

            detailsWithNotes != null -> {
                val detailsWithNotes = requireNotNull(detailsWithNotes)
                Transaction.TransactionDetails.ExtendedDetails.ExtendedDetailsWithNotes().apply {
                    requireNotNull(detailsWithNotes.permissions).let {
                        category = with(it) {
                            Permission(
                                canCancel = canCancel,
                                canCopy = canCopy,
                                canEdit = canEdit,
                                canPrint = canPrint,
                                canSwift = canPrintSwift,
                                canTrack = null,
                                canView = canView,
                            )
                        }
                    }
                    reference = detailsWithNotes.reference
                    severity = mapDocStatus(detailsWithNotes.docStatus)
                    date = detailsWithNotes.date
                    amount = detailsWithNotes.amount
                    payload = detailsWithNotes.payload
                    currency = detailsWithNotes.currency
                    documentCode = detailsWithNotes.code
                    payerName = detailsWithNotes.payerName
                    payerBranchCode = detailsWithNotes.branchCode
                    payeeName = detailsWithNotes.payeeName
                    payeeBranchName = detailsWithNotes.branchName
                    payerAccount = detailsWithNotes.payerAccount
                    payeeAccount = detailsWithNotes.payeeAccount
                    combinedBankName = detailsWithNotes.bankName
                    combinedPurpose = detailsWithNotes.purpose
                    payerBankCode = detailsWithNotes.bankCode
                    referenceNumber = detailsWithNotes.referenceNumber
                    note = detailsWithNotes.note
                    comment = detailsWithNotes.comment
                    documentNumber = detailsWithNotes.documentNumber
                    swiftDetails = detailsWithNotes.swiftCode
                    source = mapPaymentType(detailsWithNotes.cibDocType)
                    id = detailsWithNotes.id
                    title = detailsWithNotes.title
                    isConfirmed = detailsWithNotes.confirmed
                }
            }

            contactDetails != null -> {
                val contactDetails = requireNotNull(contactDetails)
                Transaction.TransactionDetails.ShortDetails.ShortDetailsWithContact().apply {
                    requireNotNull(contactDetails.permissions).let {
                        category = with(it) {
                            Permission(
                                canCancel = canCancel,
                                canCopy = canCopy,
                                canEdit = canEdit,
                                canPrint = canPrint,
                                canSwift = canPrintSwift,
                                canTrack = canTrackSwift,
                                canView = canView,
                            )
                        }
                    }
                    reference = contactDetails.reference
                    severity = mapDocStatus(contactDetails.docStatus)
                    date = contactDetails.date
                    amount = contactDetails.amount
                    currency = contactDetails.currency
                    id = contactDetails.id
                    documentCode = contactDetails.code
                    payerName = contactDetails.payerName
                    payerAccount = contactDetails.payerAccount
                    payeeName = contactDetails.payeeName
                    accountNumber = contactDetails.accountNumber
                    phoneNumber = contactDetails.phone
                    payeeAccount = contactDetails.payeeAccount
                    purpose = contactDetails.purpose
                    referenceNumber = contactDetails.referenceNumber
                    email = contactDetails.email
                    address = contactDetails.address
                    city = contactDetails.city
                    postalCode = contactDetails.postalCode
                    accountName = contactDetails.accountName
                    source = mapPaymentType(contactDetails.cibDocType)
                    title = contactDetails.title
                    accountType = contactDetails.accountType
                    isConfirmed = contactDetails.confirmed
                }
            }

            addressDetails != null -> {
                val addressDetails = requireNotNull(addressDetails)
                Transaction.TransactionDetails.ShortDetails.ShortDetailsWithAddress().apply {
                    requireNotNull(addressDetails.permissions).let {
                        category = with(it) {
                            Permission(
                                canCancel = canCancel,
                                canCopy = canCopy,
                                canEdit = canEdit,
                                canPrint = canPrint,
                                canSwift = canPrintSwift,
                                canTrack = canTrackSwift,
                                canView = canView,
                            )
                        }
                    }
                    reference = addressDetails.reference
                    severity = mapDocStatus(addressDetails.docStatus)
                    id = addressDetails.id
                    date = addressDetails.date
                    amount = addressDetails.amount
                    currency = addressDetails.currency
                    documentCode = addressDetails.code
                    payerName = addressDetails.payerName
                    payeeName = addressDetails.payeeName
                    street = addressDetails.street
                    buildingNumber = addressDetails.houseNumber
                    apartmentNumber = addressDetails.apartment
                    payeeAccount = addressDetails.payeeAccount
                    postalCode = addressDetails.zipCode
                    accountName = addressDetails.accountName
                    purpose = addressDetails.purpose
                    referenceNumber = addressDetails.referenceNumber
                    districtName = addressDetails.district
                    accountNumber = addressDetails.accountNumber
                    payerAccount = addressDetails.payerAccount
                    source = mapPaymentType(addressDetails.cibDocType)
                    title = addressDetails.title
                    accountType = addressDetails.accountType
                    regionName = addressDetails.region
                    isConfirmed = addressDetails.confirmed
                }
            }

            amountDetails != null -> {
                val amountDetails = requireNotNull(amountDetails)
                Transaction.AmountTransaction().apply {
                    requireNotNull(amountDetails.permissions).let {
                        category = with(it) {
                            Permission(
                                canCancel = canCancel,
                                canCopy = canCopy,
                                canEdit = canEdit,
                                canPrint = canPrint,
                                canSwift = canPrintSwift,
                                canTrack = null,
                                canView = canView,
                            )
                        }
                    }
                    label = amountDetails.label
                    reference2 = amountDetails.reference2
                    reference = amountDetails.reference
                    severity = mapDocStatus(amountDetails.docStatus)
                    id = amountDetails.id
                    date = amountDetails.date
                    fee = amountDetails.fee
                    tax = amountDetails.tax
                    documentCode = amountDetails.code
                    counterparty = amountDetails.counterparty
                    note = amountDetails.note
                    total = amountDetails.total
                    title = amountDetails.title
                    source = mapPaymentType(amountDetails.cibDocType)
                    // Unlike the other branches, isConfirmed here is not read from the variant:
                    // inside apply, this is the new object, so the field is assigned its own
                    // current value.
                    isConfirmed = this.isConfirmed
                }
            }

            extendedStatement != null -> {
                val extendedStatement = requireNotNull(extendedStatement)
                Transaction.ExtendedTransaction().apply {
                    requireNotNull(extendedStatement.permissions).let {
                        category = with(it) {
                            Permission(
                                canCancel = canCancel,
                                canCopy = canCopy,
                                canEdit = canEdit,
                                canPrint = canPrint,
                                canSwift = canPrintSwift,
                                canTrack = null,
                                canView = canView,
                            )
                        }
                    }
                    reference = extendedStatement.reference
                    severity = mapDocStatus(extendedStatement.docStatus)
                    branch = extendedStatement.branch
                    processedDate = extendedStatement.processedDate
                    date = extendedStatement.date
                    amount = extendedStatement.amount
                    totalAmount = extendedStatement.totalAmount
                    currency = extendedStatement.currency
                    documentCode = extendedStatement.code
                    accountNumber = extendedStatement.accountNumber
                    payerName = extendedStatement.payerName2
                    payeeName = extendedStatement.payeeName2
                    englishDocumentName = extendedStatement.descriptionEn
                    englishTitle = extendedStatement.titleEn
                    payerBankCode = extendedStatement.bankCode
                    documentNumber = extendedStatement.documentNumber
                    payeeAccount = extendedStatement.payeeAccount
                    payerSwiftCode = extendedStatement.swiftCode
                    payerBranchCode = extendedStatement.branchCode
                    payerBranchName = extendedStatement.branchName
                    id = extendedStatement.id
                    title = extendedStatement.title
                    isConfirmed = extendedStatement.confirmed
                }
            }

            simpleTransaction != null -> {
                val simpleTransaction = requireNotNull(simpleTransaction)
                Transaction.SimpleTransaction().apply {
                    requireNotNull(simpleTransaction.permissions).let {
                        category = with(it) {
                            Permission(
                                canCancel = canCancel,
                                canCopy = canCopy,
                                canEdit = canEdit,
                                canPrint = canPrint,
                                canSwift = canPrintSwift,
                                canTrack = null,
                                canView = canView,
                            )
                        }
                    }
                    reference = simpleTransaction.reference
                    severity = mapDocStatus(simpleTransaction.docStatus)
                    date = simpleTransaction.date
                    amount = simpleTransaction.amount
                    amount2 = simpleTransaction.amount2
                    payeeName = simpleTransaction.payeeName
                    purpose = simpleTransaction.purpose
                    currency = simpleTransaction.currency
                    documentCode = simpleTransaction.code
                    sender = simpleTransaction.sender
                    channel = simpleTransaction.channel
                    payerName = simpleTransaction.payerName
                    payerAccount = simpleTransaction.payerAccount
                    ticket = simpleTransaction.ticket
                    date2 = simpleTransaction.date2
                    id = simpleTransaction.id
                    // As in the amount branch, this reads the new object's own isConfirmed, so it
                    // keeps whatever the constructor gave it rather than anything from
                    // simpleTransaction.
                    isConfirmed = this.isConfirmed
                }
            }

            else -> null
        }
    }

    /**
     * The when is exhaustive over FileFormat, so adding a format fails compilation here until a
     * title is given; only the XLSX variants have descriptions.
     */
    fun mapFileFormats(formats: List<FileFormat>): List<FileOption.FileFormatOption> = formats.map {
        when (it) {
            FileFormat.PDF ->
                FileOption.FileFormatOption(
                    format = it,
                    title = UiText.resource(ErrorMessages.FILE_FORMAT_PDF),
                    description = null,
                )

            FileFormat.XLSX ->
                FileOption.FileFormatOption(
                    format = it,
                    title = UiText.resource(ErrorMessages.FILE_FORMAT_XLSX),
                    description = UiText.resource(ErrorMessages.FILE_FORMAT_XLSX_DESCRIPTION),
                )

            FileFormat.XLSXS ->
                FileOption.FileFormatOption(
                    format = it,
                    title = UiText.resource(ErrorMessages.FILE_FORMAT_XLSXS),
                    description = UiText.resource(ErrorMessages.FILE_FORMAT_XLSXS_DESCRIPTION),
                )

            FileFormat.CSV ->
                FileOption.FileFormatOption(
                    format = it,
                    title = UiText.resource(ErrorMessages.FILE_FORMAT_CSV),
                    description = null,
                )
        }
    }

    fun mapLanguages(languages: List<FileLanguage>): List<FileOption.FileLanguageOption> = languages.map {
        FileOption.FileLanguageOption(
            language = it,
            title = when (it) {
                FileLanguage.ENGLISH -> UiText.resource(ErrorMessages.FILE_LANGUAGE_ENGLISH)
                FileLanguage.GEORGIAN -> UiText.resource(ErrorMessages.FILE_LANGUAGE_GEORGIAN)
            },
            description = null,
        )
    }

    /**
     * Only the langCode of the locale is returned; ENGLISH uses EN and GEORGIAN uses KA.
     */
    fun toLangCode(language: FileLanguage): String =
        when (language) {
            FileLanguage.ENGLISH -> M4BLocaleType.EN
            FileLanguage.GEORGIAN -> M4BLocaleType.KA
        }.langCode

    fun mapTransactionPage(
        nextPage: Request.LastTransactions,
        result: GetOperationsElasticQuery.GetOperationsElastic,
    ): TransactionsPagedData<List<Transaction2>, Request.LastTransactions> {
        // A missing operations list yields an empty page; null entries are dropped before mapping.
        val documents = result.operations.orEmpty().filterNotNull()
        val data =
            documents.map { document ->
                with(document) {
                    Transaction2(
                        date = valueDate,
                        senderName = senderBenefName,
                        amount = amount,
                        ccy = ccy,
                        nomination = nomination,
                        isOut = isOut,
                        icon = iconLink?.let { resolveRelativeUrl(it, filesUrlBase) },
                        docKey = requireNotNull(docKey).toLong(),
                        source = toOperationSourceType(operationSource),
                        title = operationTitle,
                    )
                }
            }

        // The caller's request is copied so its other paging fields carry over; only the more-data
        // flag and the sort cursor are replaced. A null sort clears the cursor.
        val next =
            nextPage.copy(
                isMoreDataAvailable = result.isMoreDataAvailable,
                sort = result.next?.sort?.filterNotNull(),
            )

        return TransactionsPagedData(result = data, next = next)
    }

    /**
     * A success with a null or empty url is treated like any other unknown status and gives
     * IdleResult, not an error.
     */
    fun mapStatusResult(result: GetStatementExportLinkQuery.ExportLink): Result2 =
        when {
            result.resultStatus == ResultStatus.SUCCESS && !result.url.isNullOrEmpty() ->
                Result2.SuccessResult(fileUrl = resolveFileUrl(result.url, filesUrlBase))

            // WARNING maps to LoadingResult so the caller keeps waiting for the export file.
            result.resultStatus == ResultStatus.WARNING ->
                Result2.LoadingResult

            else ->
                Result2.IdleResult
        }

    /**
     * Throws if statuses is absent or any status lacks value or description; null entries are
     * dropped first. A null isDefault counts as false.
     */
    fun mapAccounts(data: SessionServiceImpl.GetOperationFilterObjects): List<OperationStatus> =
        requireNotNull(data.statuses).filterNotNull().map {
            OperationStatus(
                value = requireNotNull(it.value),
                description = requireNotNull(it.description),
                isDefault = it.isDefault == true,
            )
        }

    fun mapDocumentPage(
        result: StatementForWebQuery.Data,
        nextPage: Request.StandardStatements,
    ): TransactionsPagedData<List<TransactionStandard>, Request.StandardStatements> {
        val transactions = requireNotNull(result.statementView?.statementForWeb2)
        val data =
            transactions.statementDocs.orEmpty().filterNotNull().map {
                TransactionStandard(
                    accountKey = requireNotNull(transactions.next).accountKey,
                    balance = it.balance,
                    balanceInLari = it.balanceInLari,
                    credit = it.credit,
                    debit = it.debit,
                    docKey = it.docKey?.toLongFloor() ?: 0L,
                    docNo = it.docNo,
                    entriesAmount = it.entriesAmount,
                    entriesCcy = it.entriesCcy,
                    entryType = it.entryType,
                    id = it.id,
                    iconLink = it.iconLink?.let { iconLink -> resolveRelativeUrl(iconLink, filesUrlBase) },
                    inLari = it.inLari,
                    inpSysdate = it.inpSysdate,
                    postDate = it.postDate,
                    prodGroup = it.prodGroup,
                    rate = it.rate,
                    repId = it.repId,
                    tranStatus = it.tranStatus,
                    itemType = it.itemType,
                    isSwiftAvailable = it.isSwiftAvailable,
                    benefAcct = it.benefAcct,
                    benefName = it.benefName,
                    entryComment = it.entryComment,
                    permissions = it.permissions,
                )
            }

        // The next request is built entirely from the server's next block, keeping only
        // requestIdentifier from the caller's request, so paging state comes from the server
        // response.
        val nextStatement = requireNotNull(transactions.next)
        val next =
            Request.StandardStatements(
                requestIdentifier = nextPage.requestIdentifier,
                lastRowBatchKey = nextStatement.lastRowBatchKey,
                lastRowDate = nextStatement.lastRowDate,
                lastRowId = nextStatement.lastRowId,
                lastRowPostDate = nextStatement.lastRowPostDate,
                lastBalanceId = nextStatement.lastBalanceId,
                lastGroupId = nextStatement.lastGroupId,
                take = nextStatement.take,
                filter =
                    OperationsFilter(
                        accountKey = nextStatement.accountKey,
                        dateFrom = nextStatement.dateFrom,
                        dateTo = nextStatement.dateTo,
                        search = nextStatement.filter,
                    ),
            )

        return TransactionsPagedData(result = data, next = next)
    }

    /**
     * Any OperationType not listed, including UNKNOWN__, maps to TransactionType.UNKNOWN__. Keep
     * this table in step with toOperationSourceType when adding types.
     */
    fun toOperationSource(operationSourceType: OperationType): TransactionType =
        when (operationSourceType) {
            OperationType.PMD_IN -> TransactionType.PMD_IN
            OperationType.PMD_OUT -> TransactionType.PMD_OUT
            OperationType.PMI_IN -> TransactionType.PMI_IN
            OperationType.PMI_OUT -> TransactionType.PMI_OUT
            OperationType.CCO -> TransactionType.CCO
            OperationType.PMC_CASH_IN -> TransactionType.PMC_CASH_IN
            OperationType.PMC_CASH_OUT -> TransactionType.PMC_CASH_OUT
            OperationType.PBS_IN -> TransactionType.PBS_IN
            OperationType.INC_IN -> TransactionType.INC_IN
            OperationType.PMC_DEVICE_IN -> TransactionType.PMC_DEVICE_IN
            OperationType.DOCUMENT -> TransactionType.DOCUMENT
            OperationType.PLC -> TransactionType.PLC
            else -> TransactionType.UNKNOWN__
        }

    /**
     * Null and unlisted sources map to OperationType.UNKNOWN__, so a missing operationSource never
     * fails the page.
     */
    private fun toOperationSourceType(operationSource: TransactionType?): OperationType =
        when (operationSource) {
            TransactionType.PMD_IN -> OperationType.PMD_IN
            TransactionType.PMD_OUT -> OperationType.PMD_OUT
            TransactionType.PMI_IN -> OperationType.PMI_IN
            TransactionType.PMI_OUT -> OperationType.PMI_OUT
            TransactionType.CCO -> OperationType.CCO
            TransactionType.PMC_CASH_IN -> OperationType.PMC_CASH_IN
            TransactionType.PMC_CASH_OUT -> OperationType.PMC_CASH_OUT
            TransactionType.PBS_IN -> OperationType.PBS_IN
            TransactionType.INC_IN -> OperationType.INC_IN
            TransactionType.PMC_DEVICE_IN -> OperationType.PMC_DEVICE_IN
            TransactionType.DOCUMENT -> OperationType.DOCUMENT
            TransactionType.PLC -> OperationType.PLC
            else -> OperationType.UNKNOWN__
        }

    /**
     * Exhaustive over FileFormat, with a one-to-one mapping by name.
     */
    fun toExportFormat(fileFormat: FileFormat): ExportFormat =
        when (fileFormat) {
            FileFormat.PDF -> ExportFormat.PDF
            FileFormat.XLSX -> ExportFormat.XLSX
            FileFormat.XLSXS -> ExportFormat.XLSXS
            FileFormat.CSV -> ExportFormat.CSV
        }

    /**
     * Unrecognised or null codes give a null severity rather than an error; matching is
     * case-sensitive.
     */
    private fun mapDocStatus(docStatus: String?): Severity? =
        when (docStatus) {
            "A", "Z", "N" -> Severity.INFO
            "P", "S" -> Severity.SUCCESS
            "C", "D", "R" -> Severity.ERROR
            "T" -> Severity.WARNING
            else -> null
        }

    /**
     * Two codes, PAYMENT_DEPOSIT and PAYMENT_OWN_ACCOUNTS, both map to BETWEEN_MY_ACCOUNTS, so the
     * category cannot be mapped back to a single code. Unknown or null codes give null.
     */
    private fun mapPaymentType(cibDocType: String?): TransferCategory? =
        when (cibDocType) {
            "PAYMENT_WITHIN_BANK" -> TransferCategory.WITHIN_BANK
            "PAYMENT_WITHIN_GEORGIA" -> TransferCategory.WITHIN_GEORGIA
            "PAYMENT_FOREIGN" -> TransferCategory.FOREIGN
            "PAYMENT_DEPOSIT" -> TransferCategory.BETWEEN_MY_ACCOUNTS
            "PAYMENT_CONVERSION" -> TransferCategory.CONVERSION
            "PAYMENT_TREASURE" -> TransferCategory.TREASURY
            "PAYMENT_OWN_ACCOUNTS" -> TransferCategory.BETWEEN_MY_ACCOUNTS
            else -> null
        }
}
