/*
 * Converts backend statement query results into the app's transaction, filter and file-option
 * models, and converts UI choices back into backend enums. The only state is the files base URL
 * given at construction, which the mappers use to resolve icon links and export links, so calls
 * can run in any order. mapDocument takes a details response, picks the first document variant
 * present and fills the matching Transaction subtype one field at a time, using the private status
 * and payment-type lookups. The two page mappers return a list of items together with the request
 * for the following page, which the caller sends with its next query. Many paths call
 * requireNotNull, so a missing required field throws IllegalArgumentException and the call returns
 * nothing.
 */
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

/**
 * filesUrlBase is passed to resolveRelativeUrl for icons and to resolveFileUrl for export links;
 * how the two are joined is decided by those extension functions.
 */
class StatementMapper(
    private val filesUrlBase: String,
) {
    /**
     * Throws if the result or its accounts list is null, but drops null entries and entries
     * without accountKey instead of failing. For example, [null, {accountKey=null},
     * {accountKey=5}] yields a single AccountForStatement with key 5. The key is converted with
     * toLong(), and accountNameShort is passed through unchecked.
     */
    fun mapIdentifiedItems(data: AccountsForStatementQuery.Data): List<AccountForStatement> =
        requireNotNull(data.result?.accounts)
            .mapNotNull { account -> account?.let { account.accountKey?.let { AccountForStatement(it.toLong(), account.accountNameShort) } } }

    /**
     * Same pattern as mapIdentifiedItems: a null prodGroups list throws, while null groups and
     * groups without a value are skipped. The description is copied as it arrives.
     */
    fun mapNamedValues(data: GetOperationFilterObjectsQuery.GetOperationFilterObjects): List<TypeForStatement> =
        requireNotNull(data.prodGroups)
            .mapNotNull { group -> group?.let { group.value?.let { TypeForStatement(it, group.description) } } }

    /**
     * A straight field copy with no null checks, so any nullability StatementTotal allows is
     * passed through unchanged.
     */
    fun mapResultDetails(result: GetStatementSummaryQuery.StatementTotals): StatementTotal =
        StatementTotal(
            inBalance = result.inBalance,
            outBalance = result.outBalance,
            totalDebit = result.totalDebit,
            totalCredit = result.totalCredit,
            ccy = result.ccy,
        )

    /**
     * The variants are tested in a fixed order and only the first non-null one is mapped, so a
     * response carrying two variants yields the earlier one; null is returned when none is set.
     * Every branch requires a permission block and throws without one. The foreign-currency
     * branches copy canTrackSwift from the response, and all other branches set it to null.
     */
    fun mapDocument(result: StatementDetailsResponse): Transaction? = with(result) {
        when {
            asNationalCurrencyDocIn != null -> {
                // requireNotNull gives the branch a non-null local; the when has already checked
                // the property, so this only throws if a second read returns a different value.
                val document = requireNotNull(asNationalCurrencyDocIn)
                Transaction.TransactionDetails.ExtendedDetails.PlainExtendedDetails().apply {
                    // A document without permissions fails the whole mapping instead of producing
                    // a transaction with no category.
                    requireNotNull(document.permission).let {
                        category = with(it) {
                            Permission(
                                canCancel = canCancel,
                                canCopy = canCopy,
                                canEdit = canEdit,
                                canPrint = canPrint,
                                canPrintSwift = canPrintSwift,
                                canTrackSwift = null,
                                canView = canView,
                            )
                        }
                    }
                    reference = document.docNo
                    // Unknown or missing status codes leave severity null rather than throwing;
                    // see mapDocStatus.
                    severity = mapDocStatus(document.docStatus)
                    date = document.valueDate
                    amount = document.amount
                    payload = document.amount
                    currency = document.ccy
                    payerName = document.senderName
                    branchCode = document.senderBankCode
                    branchName = document.senderBankName
                    payerAccount = document.senderAcctNo
                    payeeName = document.benefName
                    payeeAccount = document.benefAcctNo
                    bankName = document.benefBankName
                    bankCode = document.benefBankCode
                    purpose = document.nomination
                    documentNumber = document.docNo
                    // cibDocType strings with no match in mapPaymentType leave source null.
                    source = mapPaymentType(document.cibDocType)
                    confirmed = document.isTreasuryTransfer
                    id = document.docKey
                    // printUrl is stored exactly as received, without the filesUrlBase resolution
                    // that icons and export links go through.
                    title = document.printUrl
                }
            }

            asNationalCurrencyDocOut != null -> {
                val document = requireNotNull(asNationalCurrencyDocOut)
                // Same fields as the incoming national-currency branch, plus note and comment,
                // which the ExtendedDetailsWithNotes subtype adds.
                Transaction.TransactionDetails.ExtendedDetails.ExtendedDetailsWithNotes().apply {
                    requireNotNull(document.permission).let {
                        category = with(it) {
                            Permission(
                                canCancel = canCancel,
                                canCopy = canCopy,
                                canEdit = canEdit,
                                canPrint = canPrint,
                                canPrintSwift = canPrintSwift,
                                canTrackSwift = null,
                                canView = canView,
                            )
                        }
                    }
                    reference = document.docNo
                    severity = mapDocStatus(document.docStatus)
                    date = document.valueDate
                    amount = document.amount
                    payload = document.amount
                    currency = document.ccy
                    payerName = document.senderName
                    branchCode = document.senderBankCode
                    branchName = document.senderBankName
                    payerAccount = document.senderAcctNo
                    payeeName = document.benefName
                    payeeAccount = document.benefAcctNo
                    bankName = document.benefBankName
                    bankCode = document.benefBankCode
                    purpose = document.nomination
                    // departmentAddress and information exist only on this variant, which is why
                    // this branch alone sets note and comment.
                    note = document.departmentAddress
                    comment = document.information
                    documentNumber = document.docNo
                    source = mapPaymentType(document.cibDocType)
                    confirmed = document.isTreasuryTransfer
                    id = document.docKey
                    title = document.printUrl
                }
            }

            asForeignCurrencyDocIn != null -> {
                val document = requireNotNull(asForeignCurrencyDocIn)
                // ShortDetailsWithContact has no branch code or bank code slots, so only the
                // sender bank name and BIC are carried over.
                Transaction.TransactionDetails.ShortDetails.ShortDetailsWithContact().apply {
                    requireNotNull(document.permission).let {
                        category = with(it) {
                            Permission(
                                canCancel = canCancel,
                                canCopy = canCopy,
                                canEdit = canEdit,
                                canPrint = canPrint,
                                canPrintSwift = canPrintSwift,
                                canTrackSwift = canTrackSwift,
                                canView = canView,
                            )
                        }
                    }
                    reference = document.docNo
                    severity = mapDocStatus(document.docStatus)
                    date = document.valueDate
                    amount = document.amount
                    currency = document.ccy
                    id = document.docKey
                    payerName = document.senderName
                    payerAccount = document.senderAcctNo
                    payeeName = document.benefName
                    // This subtype's contact slots hold sender-side data: bank name into
                    // accountNumber, BIC into email, address into address, city into city,
                    // registration country code into postalCode and additionalInfo into
                    // accountName. Screens that read these slots see those values.
                    accountNumber = document.senderBankName
                    email = document.senderBic
                    payeeAccount = document.benefAcctNo
                    purpose = document.nomination
                    address = document.senderAddress
                    city = document.senderCity
                    postalCode = document.senderRegCountryCode
                    accountName = document.additionalInfo
                    source = mapPaymentType(document.cibDocType)
                    confirmed = document.isTreasuryTransfer
                    title = document.printUrl
                }
            }

            asForeignCurrencyDocOut != null -> {
                val document = requireNotNull(asForeignCurrencyDocOut)
                // The address slots of ShortDetailsWithAddress hold beneficiary data: address into
                // street, city into houseNumber and registration country code into apartment.
                // region carries regReporting, a field only this variant sets.
                Transaction.TransactionDetails.ShortDetails.ShortDetailsWithAddress().apply {
                    requireNotNull(document.permission).let {
                        category = with(it) {
                            Permission(
                                canCancel = canCancel,
                                canCopy = canCopy,
                                canEdit = canEdit,
                                canPrint = canPrint,
                                canPrintSwift = canPrintSwift,
                                canTrackSwift = canTrackSwift,
                                canView = canView,
                            )
                        }
                    }
                    reference = document.docNo
                    severity = mapDocStatus(document.docStatus)
                    id = document.docKey
                    date = document.valueDate
                    amount = document.amount
                    currency = document.ccy
                    payerName = document.senderName
                    payeeName = document.benefName
                    // Unlike the incoming foreign branch, the address here is the beneficiary's,
                    // not the sender's.
                    street = document.benefAddress
                    houseNumber = document.benefCity
                    apartment = document.benefRegCountryCode
                    payeeAccount = document.benefAcctNo
                    accountName = document.additionalInfo
                    purpose = document.nomination
                    accountNumber = document.benefBankName
                    payerAccount = document.senderAcctNo
                    source = mapPaymentType(document.cibDocType)
                    confirmed = document.isTreasuryTransfer
                    region = document.regReporting
                    title = document.printUrl
                }
            }

            asConversionDoc != null -> {
                val document = requireNotNull(asConversionDoc)
                // AmountTransaction has no amount or currency slots, so both sides of the
                // conversion go into reference2, tax, label and fee; code reading a conversion
                // must use those four together.
                Transaction.AmountTransaction().apply {
                    requireNotNull(document.permission).let {
                        category = with(it) {
                            Permission(
                                canCancel = canCancel,
                                canCopy = canCopy,
                                canEdit = canEdit,
                                canPrint = canPrint,
                                canPrintSwift = canPrintSwift,
                                canTrackSwift = null,
                                canView = canView,
                            )
                        }
                    }
                    // The sold side is the "from" of the conversion, the bought side its "to".
                    reference2 = document.sellCcy
                    tax = document.sellAmount
                    label = document.buyCcy
                    fee = document.buyAmount
                    reference = document.docNo
                    severity = mapDocStatus(document.docStatus)
                    id = document.docKey
                    // The date comes from conversDate, not valueDate as in the other branches.
                    date = document.conversDate
                    // total receives the document's rate field, not a sum of amounts.
                    total = document.rate
                    note = document.nomination
                    // Only the buy-side account is kept, as counterparty; no sell-side account is
                    // mapped.
                    counterparty = document.buyAcctNo
                    source = mapPaymentType(document.cibDocType)
                    confirmed = document.isTreasuryTransfer
                    title = document.printUrl
                }
            }

            asCashDoc != null -> {
                val document = requireNotNull(asCashDoc)
                // No source or confirmed is set in this branch, so any defaults in
                // ExtendedTransaction stay in place.
                Transaction.ExtendedTransaction().apply {
                    requireNotNull(document.permission).let {
                        category = with(it) {
                            Permission(
                                canCancel = canCancel,
                                canCopy = canCopy,
                                canEdit = canEdit,
                                canPrint = canPrint,
                                canPrintSwift = canPrintSwift,
                                canTrackSwift = null,
                                canView = canView,
                            )
                        }
                    }
                    reference = document.docNo
                    severity = mapDocStatus(document.docStatus)
                    // processedDate gets cashDate and date gets valueDate, so the two dates can
                    // differ for the same document.
                    processedDate = document.cashDate
                    date = document.valueDate
                    amount = document.amount
                    currency = document.ccy
                    accountNumber = document.acctNo
                    payerName2 = document.senderName
                    payeeName2 = document.benefName
                    descriptionEn = document.authPersonName
                    titleEn = document.nomination
                    // docNo fills both reference and receiptNumber.
                    receiptNumber = document.docNo
                    id = document.docKey
                    title = document.printUrl
                }
            }

            asCashInTransitDoc != null -> {
                val document = requireNotNull(asCashInTransitDoc)
                // The only branch that sets no title, so no print URL is carried for this variant.
                // source and confirmed are also left unset.
                Transaction.SimpleTransaction().apply {
                    requireNotNull(document.permission).let {
                        category = with(it) {
                            Permission(
                                canCancel = canCancel,
                                canCopy = canCopy,
                                canEdit = canEdit,
                                canPrint = canPrint,
                                canPrintSwift = canPrintSwift,
                                canTrackSwift = null,
                                canView = canView,
                            )
                        }
                    }
                    reference = document.docNo
                    severity = mapDocStatus(document.docStatus)
                    date = document.valueDate
                    amount = document.amount
                    // comAmount is kept apart from amount in amount4; the two are not summed.
                    amount4 = document.comAmount
                    recipient = document.benefName
                    narrative = document.nomination
                    currency = document.ccy
                    sender = document.authPersonName
                    payerAccount = document.acctNo
                    channel = document.bankName
                    date2 = document.cashDate
                    id = document.docKey
                }
            }
            else -> null
        }
    }

    /**
     * Keeps the input order and duplicates. The when is exhaustive over FileFormat, so adding a
     * format will not compile until this function and toExportFormat handle it. PDF and CSV get no
     * description.
     */
    fun mapFileFormats(formats: List<FileFormat>): List<FileOption.FileFormatOption> = formats.map {
        when (it) {
            FileFormat.PDF ->
                FileOption.FileFormatOption(
                    value = it,
                    title = UiText.resource(ErrorMessages.FILE_FORMAT_PDF),
                    description = null,
                )

            FileFormat.XLSX ->
                FileOption.FileFormatOption(
                    value = it,
                    title = UiText.resource(ErrorMessages.FILE_FORMAT_XLSX),
                    description = UiText.resource(ErrorMessages.FILE_FORMAT_XLSX_DESCRIPTION),
                )

            FileFormat.XLSXS ->
                FileOption.FileFormatOption(
                    value = it,
                    title = UiText.resource(ErrorMessages.FILE_FORMAT_XLSXS),
                    description = UiText.resource(ErrorMessages.FILE_FORMAT_XLSXS_DESCRIPTION),
                )

            FileFormat.CSV ->
                FileOption.FileFormatOption(
                    value = it,
                    title = UiText.resource(ErrorMessages.FILE_FORMAT_CSV),
                    description = null,
                )
        }
    }

    /**
     * The when over FileLanguage is exhaustive, so a new language must be added here and in
     * toLangCode. No language option has a description.
     */
    fun mapLanguages(languages: List<FileLanguage>): List<FileOption.FileLanguageOption> = languages.map {
        FileOption.FileLanguageOption(
            value = it,
            title = when (it) {
                FileLanguage.ENGLISH -> UiText.resource(ErrorMessages.FILE_LANGUAGE_ENGLISH)
                FileLanguage.GEORGIAN -> UiText.resource(ErrorMessages.FILE_LANGUAGE_GEORGIAN)
            },
            description = null,
        )
    }

    /**
     * Selects the matching M4BLocaleType and returns its langCode. For example, GEORGIAN resolves
     * through M4BLocaleType.KA.
     */
    fun toLangCode(language: FileLanguage): String =
        when (language) {
            FileLanguage.ENGLISH -> M4BLocaleType.EN
            FileLanguage.GEORGIAN -> M4BLocaleType.KA
        }.langCode

    /**
     * A null operations list or null entries produce an empty or shorter page instead of an error,
     * but every remaining operation must have a docKey. One operation with a null docKey throws
     * and loses the whole page.
     */
    fun mapTransactionPage(
        nextPage: Request.LastTransactions,
        result: GetOperationsElasticQuery.GetOperationsElastic,
    ): TransactionsPagedData<List<Transaction2>, Request.LastTransactions> {
        // orEmpty before filterNotNull lets a missing list and a list of nulls both become an
        // empty list.
        val documents = result.operations.orEmpty().filterNotNull()
        val data =
            documents.map { document ->
                with(document) {
                    Transaction2(
                        postDate = valueDate,
                        benefName = senderBenefName,
                        amount = amount,
                        ccy = ccy,
                        entryComment = nomination,
                        isOut = isOut,
                        icon = iconLink?.let { it.resolveRelativeUrl(filesUrlBase) },
                        docKey = requireNotNull(docKey).toLong(),
                        operationSourceType = toOperationSourceType(operationSource),
                        operationTitle = operationTitle,
                    )
                }
            }

        // copy keeps every other cursor field of the caller's request and replaces only the
        // more-data flag and the sort keys. When the response has no next block, sort becomes
        // null; null sort entries are dropped.
        val next =
            nextPage.copy(
                isMoreDataAvailable = result.isMoreDataAvailable,
                sort = result.next?.sort?.filterNotNull(),
            )

        return TransactionsPagedData(transactions = data, nextPage = next)
    }

    /**
     * Both conditions must hold for a link. SUCCESS with a null or empty url falls through to
     * IdleResult, not SuccessResult. WARNING gives LoadingResult whatever the url, and any other
     * status gives IdleResult.
     */
    fun mapStatusResult(result: GetStatementExportLinkQuery.GetStatementExportLink): Result2 =
        when {
            // The url is resolved against filesUrlBase only in this branch.
            result.resultStatus == ResultStatus.SUCCESS && !result.url.isNullOrEmpty() ->
                Result2.SuccessResult(url = result.url.resolveFileUrl(filesUrlBase))

            result.resultStatus == ResultStatus.WARNING ->
                Result2.LoadingResult

            else ->
                Result2.IdleResult
        }

    /**
     * Builds OperationStatus items from the statuses list. A null list throws and null entries are
     * dropped, but an entry missing its value or description throws. A null isDefault counts as
     * false.
     */
    fun mapAccounts(data: SessionServiceImpl.GetOperationFilterObjects): List<OperationStatus> =
        requireNotNull(data.statuses).filterNotNull().map {
            OperationStatus(
                value = requireNotNull(it.value),
                description = requireNotNull(it.description),
                isDefault = it.isDefault == true,
            )
        }

    /**
     * Unlike mapTransactionPage, this mapper needs the response's next block. It is read for each
     * item's acctKey and again to build the next request, so a null next throws even when the page
     * has no documents.
     */
    fun mapDocumentPage(
        result: StatementForWebQuery.Data,
        nextPage: Request.StandardStatements,
    ): TransactionsPagedData<List<TransactionStandard>, Request.StandardStatements> {
        // A missing statementView or getStatementForWeb throws before any document is read.
        val transactions = requireNotNull(result.statementView?.getStatementForWeb)
        val data =
            transactions.statementDocs.orEmpty().filterNotNull().map {
                TransactionStandard(
                    acctKey = requireNotNull(transactions.next).accountKey,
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
                    icon = it.iconLink?.let { iconLink -> iconLink.resolveRelativeUrl(filesUrlBase) },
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

        // Of the caller's request, only requestIdentifier is kept. Every cursor field, the page
        // size and the filter come from the response, so the server decides where the next page
        // starts and which filter applies. The filter's search text is taken from the next block's
        // filter field.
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

        return TransactionsPagedData(transactions = data, nextPage = next)
    }

    /**
     * Maps between enum values of the same name. Any OperationType not listed, including
     * UNKNOWN__, becomes TransactionType.UNKNOWN__. The twelve listed values make a full round
     * trip with toOperationSourceType.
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
     * The inverse of toOperationSource. A null source or an unlisted value becomes
     * OperationType.UNKNOWN__, so new backend types do not break the page mapping.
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
     * An exhaustive one-to-one mapping by name; the build fails until any new FileFormat value is
     * mapped here.
     */
    fun toExportFormat(fileFormat: FileFormat): ExportFormat =
        when (fileFormat) {
            FileFormat.PDF -> ExportFormat.PDF
            FileFormat.XLSX -> ExportFormat.XLSX
            FileFormat.XLSXS -> ExportFormat.XLSXS
            FileFormat.CSV -> ExportFormat.CSV
        }

    /**
     * Matches exact, case-sensitive status codes, so "T" gives WARNING while "t", an empty string
     * or null gives no severity. Several codes share one severity, so the original code cannot be
     * recovered from the result.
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
     * Matching is exact and case-sensitive, and unlisted types give null. PAYMENT_DEPOSIT and
     * PAYMENT_OWN_ACCOUNTS both give BETWEEN_MY_ACCOUNTS, so the category alone cannot tell them
     * apart.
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
