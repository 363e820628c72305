package app.documents

import app.banking.input.ExportFormat
import app.banking.input.TransactionType
import app.fragment3.StatementDetailsResponse
import app.operations.OperationsFilter
import app.operations.Request
import app.operations.StatementEntry
import app.statement.AccountsForStatementQuery
import app.statement.GetOperationFilterObjectsQuery
import app.statement.GetOperationFilterStatusesQuery
import app.statement.GetOperationsElasticQuery
import app.statement.GetStatementExportLinkQuery
import app.statement.GetStatementSummaryQuery
import app.statement.StatementForWebQuery
import r40.w_2

interface StatementRepository {
    val accounts: w_2<GetOperationFilterStatusesQuery.GetOperationFilterObjects>
    fun searchDocuments(nextPage: Request.LastTransactions): w_2<GetOperationsElasticQuery.GetOperationsElastic>
    fun getDocumentDetails(
        detailsParameters: StatementEntry.TransactionStandard
    ): w_2<StatementDetailsResponse>

    fun getTotals(filter: OperationsFilter?): w_2<GetStatementSummaryQuery.StatementTotals>

    fun getStatementExportLink(exportId: Long): w_2<GetStatementExportLinkQuery.ExportLink>
    fun getTransactions(nextPage: Request.StandardStatements): w_2<StatementForWebQuery.Data?>
    /**
     * Each read of this property may build a new request rather than return a cached value.
     */
    val settings: w_2<AccountsForStatementQuery.Data>
    /**
     * langCode is sent as the request's language, not as a query argument.
     */
    fun generateStatementRepNo(accountKey: Long?, langCode: String): w_2<Long>
    fun requestStatementExport(
        accountKey: Long?,
        dateFrom: java.util.Date?,
        dateTo: java.util.Date?,
        statementFileType: ExportFormat,
        langCode: String,
    ): w_2<Long>

    fun generateForRepNo(
        accountKey: Long?,
        dateFrom: java.util.Date?,
        dateTo: java.util.Date?,
        repNo: Long?,
        statementFileType: ExportFormat,
        langCode: String,
    ): w_2<Long>

    fun getDocumentByKey(
        docKey: Long,
        operationSource: TransactionType,
    ): w_2<StatementDetailsResponse>

    val accountList: w_2<GetOperationFilterObjectsQuery.GetOperationFilterObjects>
}
