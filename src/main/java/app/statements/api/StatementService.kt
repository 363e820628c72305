/*
 * Declares the RxJava calls for account statements, transactions, documents, statement options and
 * file exports, each delivering a single result or error. The two paged methods take a request
 * object whose type also reappears as the second type parameter of the returned
 * TransactionsPagedData. The three export methods each yield a Long, and getExportStatus takes a
 * Long exportId.
 */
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
import io.reactivex.Single
import java.util.Date

/**
 * Every call returns a Single wrapper instead of a plain value.
 */
interface StatementService {
    fun listAccounts(): Single<List<OperationStatus>>

    /**
     * The result carries a Request.LastTransactions alongside the transaction list, so a page can
     * hand back a request of the same type as this parameter.
     */
    fun getPagedStatements(
        nextPage: Request.LastTransactions
    ): Single<TransactionsPagedData<List<Transaction2>, Request.LastTransactions>>

    fun getStatementDetails(
        detailsParameters: DetailsParameters.Statement
    ): Single<Transaction>

    /**
     * The filter is nullable, so callers may pass null instead of an OperationsFilter.
     */
    fun searchTransactions(
        filter: OperationsFilter?
    ): Single<StatementTotal>

    fun getExportStatus(
        exportId: Long
    ): Single<Result2>

    fun getPagedDocuments(
        nextPage: Request.StandardStatements
    ): Single<TransactionsPagedData<List<TransactionStandard>, Request.StandardStatements>>

    fun listTemplates(): Single<List<AccountForStatement>>

    fun listCurrencies(): Single<List<FileOption.FileLanguageOption>>

    fun getTransferDetails(
        detailsParameters: DetailsParameters.Transfer
    ): Single<Transaction>

    fun listRecipients(): Single<List<TypeForStatement>>

    fun listOptions(): Single<List<FileOption.FileFormatOption>>

    fun exportAccountStatement(
        accountKey: Long?,
        fileLanguage: FileLanguage
    ): Single<Long>

    /**
     * Unlike exportAccountStatement, this and exportAccountReport also take a file format and an
     * optional date range, and this one also takes an optional repNo.
     */
    fun exportStatementWithReport(
        accountKey: Long?,
        dateFrom: Date?,
        dateTo: Date?,
        repNo: Long?,
        fileFormat: FileFormat,
        fileLanguage: FileLanguage
    ): Single<Long>

    fun exportAccountReport(
        accountKey: Long?,
        dateFrom: Date?,
        dateTo: Date?,
        fileFormat: FileFormat,
        fileLanguage: FileLanguage
    ): Single<Long>
}
