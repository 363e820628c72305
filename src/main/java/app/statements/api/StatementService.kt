package app.statements.api

import app.operations.AccountForStatement
import app.operations.DetailsParameters
import app.operations.FileFormat
import app.operations.FileLanguage
import app.operations.FileOption
import app.operations.OperationStatus
import app.operations.OperationsFilter
import app.operations.Request
import app.operations.Result2
import app.operations.StatementTotal
import app.operations.Transaction
import app.operations.Transaction2
import app.operations.TransactionStandard
import app.operations.TransactionsPagedData
import app.operations.TypeForStatement
import r40.w_2
import java.util.Date

/**
 * Every call returns a w_2 wrapper instead of a plain value.
 */
interface StatementService {
    fun listAccounts(): w_2<List<OperationStatus>>

    /**
     * The request given for the next page has the same type as the one carried back in the paged
     * data, so each result can supply the following request.
     */
    fun getPagedStatements(
        nextPage: Request.LastTransactions
    ): w_2<TransactionsPagedData<List<Transaction2>, Request.LastTransactions>>

    fun getStatementDetails(
        detailsParameters: DetailsParameters.Statement
    ): w_2<Transaction>

    fun searchTransactions(
        filter: OperationsFilter
    ): w_2<StatementTotal>

    fun getExportStatus(
        exportId: Long
    ): w_2<Result2>

    fun getPagedDocuments(
        nextPage: Request.StandardStatements
    ): w_2<TransactionsPagedData<List<TransactionStandard>, Request.StandardStatements>>

    fun listTemplates(): w_2<List<AccountForStatement>>

    fun listCurrencies(): w_2<List<FileOption.FileLanguageOption>>

    fun getTransferDetails(
        detailsParameters: DetailsParameters.Transfer
    ): w_2<Transaction>

    fun listRecipients(): w_2<List<TypeForStatement>>

    fun listOptions(): w_2<List<FileOption.FileFormatOption>>

    /**
     * The three export calls return a Long id that can be passed to getExportStatus to follow that
     * export.
     */
    fun exportAccountStatement(
        accountKey: Long?,
        fileLanguage: FileLanguage
    ): w_2<Long>

    /**
     * A null accountKey or repNo is accepted here and passed through as is.
     */
    fun exportStatementWithReport(
        accountKey: Long?,
        dateFrom: Date,
        dateTo: Date,
        repNo: Long?,
        fileFormat: FileFormat,
        fileLanguage: FileLanguage
    ): w_2<Long>

    fun exportAccountReport(
        accountKey: Long?,
        dateFrom: Date,
        dateTo: Date,
        fileFormat: FileFormat,
        fileLanguage: FileLanguage
    ): w_2<Long>
}
