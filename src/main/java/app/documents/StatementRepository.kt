/*
 * Declares the statement and operation data operations the app uses, each returning an RxJava
 * Single so that results and failures arrive asynchronously. Result types are generated GraphQL
 * query classes, which ties every implementation to that schema.
 */
package app.documents

import app.banking.input.ExportFormat
import app.banking.input.TransactionType
import app.fragment3.StatementDetailsResponse
import app.operations.OperationsFilter
import app.operations.Request
import app.operations.StatementEntry
import app.statement.AccountsForStatementQuery
import app.statement.GetOperationFilterObjectsQuery
import app.statement.SessionServiceImpl
import app.statement.GetOperationsElasticQuery
import app.statement.GetStatementExportLinkQuery
import app.statement.GetStatementSummaryQuery
import app.statement.StatementForWebQuery
import io.reactivex.Single

interface StatementRepository {
    /**
     * This is read as a property, so implementations may start a new request on every access, as
     * ApolloStatementRepository does.
     */
    val accounts: Single<SessionServiceImpl.GetOperationFilterObjects>
    fun searchDocuments(nextPage: Request.LastTransactions): Single<GetOperationsElasticQuery.GetOperationsElastic>
    fun getDocumentDetails(
        detailsParameters: StatementEntry.TransactionStandard
    ): Single<StatementDetailsResponse>

    fun getTotals(filter: OperationsFilter?): Single<GetStatementSummaryQuery.StatementTotals>

    fun getStatementExportLink(exportId: Long): Single<GetStatementExportLinkQuery.GetStatementExportLink>
    /**
     * Only this member declares a nullable result type.
     */
    fun getTransactions(nextPage: Request.StandardStatements): Single<StatementForWebQuery.Data?>
    val settings: Single<AccountsForStatementQuery.Data>
    /**
     * langCode is required on every method that produces a statement file, and it is passed per
     * call rather than held by the repository.
     */
    fun generateStatementRepNo(accountKey: Long?, langCode: String): Single<Long>
    fun requestStatementExport(
        accountKey: Long?,
        dateFrom: java.util.Date?,
        dateTo: java.util.Date?,
        statementFileType: ExportFormat,
        langCode: String,
    ): Single<Long>

    fun generateForRepNo(
        accountKey: Long?,
        dateFrom: java.util.Date?,
        dateTo: java.util.Date?,
        repNo: Long?,
        statementFileType: ExportFormat,
        langCode: String,
    ): Single<Long>

    fun getDocumentByKey(
        docKey: Long,
        operationSource: TransactionType,
    ): Single<StatementDetailsResponse>

    /**
     * This has the same shape of data as accounts, but uses a separate generated query type.
     */
    val accountList: Single<GetOperationFilterObjectsQuery.GetOperationFilterObjects>
}
