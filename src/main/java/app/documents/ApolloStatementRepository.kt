package app.documents

import app.apollo.ApolloRxFactory
import app.banking.input.ExportFormat
import app.banking.input.TransactionType
import app.fragment3.StatementDetailsResponse
import app.operations.OperationsFilter
import app.operations.Request
import app.operations.StatementEntry
import app.statement.AccountsForStatementQuery
import app.statement.GenerateFormattedStatementQuery
import app.statement.GenerateStatementRepNoQuery
import app.statement.GetOperationFilterObjectsQuery
import app.statement.GetOperationFilterStatusesQuery
import app.statement.GetOperationsDetailsQuery
import app.statement.GetOperationsElasticQuery
import app.statement.GetStatementDocumentQuery
import app.statement.GetStatementExportLinkQuery
import app.statement.GetStatementSummaryQuery
import app.statement.StatementExportRequestQuery
import app.statement.StatementForWebQuery
import app.ui.ext.truncateToDay
import network.RequestHeaderFactory
import r40.w_2
import y2.l_2
import y2.r_2

/**
 * Each public member builds one GraphQL query through apolloRxFactory and maps the response with a
 * private extract function. Every extract function except extractTransactions turns a missing
 * field into an IllegalArgumentException from requireNotNull instead of a null result.
 */
class ApolloStatementRepository(
    private val apolloRxFactory: ApolloRxFactory,
    private val requestHeaderProvider: RequestHeaderFactory
) : StatementRepository {

    /**
     * Returns the generated statement rep number despite the function name. It throws if any link
     * in the statementView chain is null.
     */
    private fun extractAccountKey(response: r_2<GenerateStatementRepNoQuery.Data>): Long {
        return requireNotNull(response.b()?.statementView?.generateStatementRepNo)
    }

    private fun extractSettings(response: r_2<AccountsForStatementQuery.Data>): AccountsForStatementQuery.Data {
        return requireNotNull(
            response.b()
        )
    }

    /**
     * This is a getter, so every read creates a new AccountsForStatementQuery.
     */
    override val settings: w_2<AccountsForStatementQuery.Data>
        get() = apolloRxFactory.createSingleQuery(
            AccountsForStatementQuery()
        ).w { extractSettings(it) }

    /**
     * Paging works by keyset: the lastRow* and last*Id values identify the final row of the
     * previous page, and the server continues after it. All of them are null for the first page.
     */
    override fun getTransactions(nextPage: Request.StandardStatements): w_2<StatementForWebQuery.Data?> {
        val filter = nextPage.filter

        return apolloRxFactory.createSingleQuery(
            StatementForWebQuery(
                requestIdentifier = l_2.c.c(nextPage.requestIdentifier),
                accountKey = l_2.c.c(filter?.accountKey),
                dateFrom = l_2.c.c(filter?.dateFrom?.truncateToDay()),
                dateTo = l_2.c.c(filter?.dateTo?.truncateToDay()),
                take = l_2.c.c(nextPage.take),

                lastRowBatchKey = l_2.c.c(nextPage.lastRowBatchKey),
                lastRowDate = l_2.c.c(nextPage.lastRowDate),
                lastRowPostDate = l_2.c.c(nextPage.lastRowPostDate),
                lastRowId = l_2.c.c(nextPage.lastRowId),
                lastBalanceId = l_2.c.c(nextPage.lastBalanceId),
                lastGroupId = l_2.c.c(nextPage.lastGroupId),
            )
        ).w { extractTransactions(it) }
    }

    /**
     * This is the one extractor that lets a null body through, so callers of getTransactions must
     * handle null data.
     */
    private fun extractTransactions(response: r_2<StatementForWebQuery.Data>): StatementForWebQuery.Data? {
        return response.b()
    }

    override fun getStatementExportLink(exportId: Long): w_2<GetStatementExportLinkQuery.ExportLink> {
        return apolloRxFactory.createSingleQuery(
            GetStatementExportLinkQuery(
                exportId = exportId
            )
        ).w { extractExportLink(it) }
    }

    private fun extractExportLink(response: r_2<GetStatementExportLinkQuery.Data>): GetStatementExportLinkQuery.ExportLink {
        return requireNotNull(response.b()?.statementView?.statementExportLink)
    }

    override fun getTotals(filter: OperationsFilter?): w_2<GetStatementSummaryQuery.StatementTotals> {
        return apolloRxFactory.createSingleQuery(
            GetStatementSummaryQuery(
                dateFrom = l_2.c.c(filter?.dateFrom?.truncateToDay()),
                dateTo = l_2.c.c(filter?.dateTo?.truncateToDay()),
                accountKey = l_2.c.c(filter?.accountKey)
            )
        ).w { extractTotals(it) }
    }

    private fun extractTotals(response: r_2<GetStatementSummaryQuery.Data>): GetStatementSummaryQuery.StatementTotals {
        return requireNotNull(response.b()?.statementView?.statementTotals)
    }

    /**
     * Each !! throws NullPointerException before any request is made if the entry lacks that
     * field. Only docKey may be passed through without this check.
     */
    override fun getDocumentDetails(detailsParameters: StatementEntry.TransactionStandard): w_2<StatementDetailsResponse> {
        return apolloRxFactory.createSingleQuery(
            GetStatementDocumentQuery(
                accountKey = detailsParameters.acctKey!!,
                docKey = detailsParameters.docKey,
                docNo = detailsParameters.docNo!!,
                ccy = detailsParameters.ccy!!,
                prodGroup = detailsParameters.prodGroup!!,
                entryType = detailsParameters.entryType!!,
                postDate = detailsParameters.postDate!!,
                isDebit = detailsParameters.isCredit!!
            )
        ).w { extractDocumentInfo(it) }
    }

    private fun extractDocumentInfo(response: r_2<GetStatementDocumentQuery.Data>): StatementDetailsResponse {
        val statementView = response.b()?.statementView
        return requireNotNull(statementView?.details?.fragments?.transactionDocument)
    }

    /**
     * Unlike the statement queries, the filter dates are passed as given, without truncateToDay. A
     * null filter sends every search field as null.
     */
    override fun searchDocuments(nextPage: Request.LastTransactions): w_2<GetOperationsElasticQuery.GetOperationsElastic> {
        val filter = nextPage.filter
        return apolloRxFactory.createSingleQuery(
            GetOperationsElasticQuery(
                requestIdentifier = l_2.c.c(nextPage.requestIdentifier),
                take = l_2.c.c(nextPage.take),
                search = l_2.c.c(filter?.search),
                dateFrom = l_2.c.c(filter?.dateFrom),
                dateTo = l_2.c.c(filter?.dateTo),
                amountFrom = l_2.c.c(filter?.amountFrom),
                amountTo = l_2.c.c(filter?.amountTo),
                senderBenefName = l_2.c.c(filter?.senderBenefName),
                senderBenefAcctNo = l_2.c.c(filter?.senderBenefAcctNo),
                senderBenefInn = l_2.c.c(filter?.senderBenefInn),
                accountKeys = l_2.c.c(filter?.accountKeys),
                prodGroups = l_2.c.c(filter?.prodGroups),
                sort = l_2.c.c(nextPage.sort),
                docStatus = l_2.c.c(filter?.docStatus)
            )
        ).w { extractDocuments(it) }
    }

    private fun extractDocuments(response: r_2<GetOperationsElasticQuery.Data>): GetOperationsElasticQuery.GetOperationsElastic {
        return requireNotNull(response.b()?.operationsView?.operationsElastic)
    }

    /**
     * Every read creates a new query with isWeb set to true.
     */
    override val accounts: w_2<GetOperationFilterStatusesQuery.GetOperationFilterObjects>
        get() {
            val query = GetOperationFilterStatusesQuery(
                isWeb = l_2.c.c(true)
            )
            return apolloRxFactory.createSingleQuery(query)
                .w { extractAccounts(it) }
        }

    /**
     * Reads getOperationFilterObjects, the same field name that extractCustomerSettings reads from
     * a different query type.
     */
    private fun extractAccounts(response: r_2<GetOperationFilterStatusesQuery.Data>): GetOperationFilterStatusesQuery.GetOperationFilterObjects {
        return requireNotNull(response.b()?.operationsView?.getOperationFilterObjects)
    }

    override val accountList: w_2<GetOperationFilterObjectsQuery.GetOperationFilterObjects>
        get() {
            val query = GetOperationFilterObjectsQuery(
                isWeb = l_2.c.c(true)
            )
            return apolloRxFactory.createSingleQuery(query)
                .w { extractCustomerSettings(it) }
        }

    private fun extractCustomerSettings(response: r_2<GetOperationFilterObjectsQuery.Data>): GetOperationFilterObjectsQuery.GetOperationFilterObjects {
        return requireNotNull(response.b()?.operationsView?.getOperationFilterObjects)
    }

    /**
     * Only accountKey is a query argument; langCode travels in the Accept-Language header built
     * below.
     */
    override fun generateStatementRepNo(accountKey: Long?, langCode: String): w_2<Long> {
        return apolloRxFactory.createSingleQuery(
            GenerateStatementRepNoQuery(
                accountKey = l_2.c.c(accountKey)
            ),
            {
                // The lambda runs with the query as its receiver, so this is the query being sent.
                // The header applies to this call only.
                requestHeaderProvider.forQuery(this)
                    .acceptLanguage(langCode)
                    .get()
            }
        ).w { extractAccountKey(it) }
    }

    override fun requestStatementExport(
        accountKey: Long?,
        dateFrom: java.util.Date?,
        dateTo: java.util.Date?,
        statementFileType: ExportFormat,
        langCode: String
    ): w_2<Long> {
        // Dates are truncated to the day before sending. A null accountKey or date is still passed
        // on as a null value.
        return apolloRxFactory.createSingleQuery(
            StatementExportRequestQuery(
                accountKey = l_2.c.c(accountKey),
                dateFrom = l_2.c.c(dateFrom?.truncateToDay()),
                dateTo = l_2.c.c(dateTo?.truncateToDay()),
                statementFileType = l_2.c.c(statementFileType)
            ),
            {
                requestHeaderProvider.forQuery(this)
                    .acceptLanguage(langCode)
                    .get()
            }
        ).w { extractStatementKey(it) }
    }

    /**
     * The result field holds the export id, which can then be passed to getStatementExportLink.
     */
    private fun extractStatementKey(response: r_2<StatementExportRequestQuery.Data>): Long {
        return requireNotNull(response.b()?.statementView?.result)
    }

    override fun generateForRepNo(
        accountKey: Long?,
        dateFrom: java.util.Date?,
        dateTo: java.util.Date?,
        repNo: Long?,
        statementFileType: ExportFormat,
        langCode: String
    ): w_2<Long> {
        // Same arguments as requestStatementExport plus repNo, which can come from
        // generateStatementRepNo.
        return apolloRxFactory.createSingleQuery(
            GenerateFormattedStatementQuery(
                accountKey = l_2.c.c(accountKey),
                dateFrom = l_2.c.c(dateFrom?.truncateToDay()),
                dateTo = l_2.c.c(dateTo?.truncateToDay()),
                repNo = l_2.c.c(repNo),
                statementFileType = l_2.c.c(statementFileType)
            ),
            {
                requestHeaderProvider.forQuery(this)
                    .acceptLanguage(langCode)
                    .get()
            }
        ).w { extractRepNo(it) }
    }

    private fun extractRepNo(response: r_2<GenerateFormattedStatementQuery.Data>): Long {
        return requireNotNull(response.b()?.statementView?.result)
    }

    override fun getDocumentByKey(
        docKey: Long,
        operationSource: TransactionType,
    ): w_2<StatementDetailsResponse> {
        return apolloRxFactory.createSingleQuery(
            GetOperationsDetailsQuery(
                docKey = docKey,
                channel = operationSource
            )
        ).w { extractDocumentDetails(it) }
    }

    /**
     * Same fragment path as extractDocumentInfo, but read under operationsView instead of
     * statementView.
     */
    private fun extractDocumentDetails(response: r_2<GetOperationsDetailsQuery.Data>): StatementDetailsResponse {
        return requireNotNull(
            response.b()?.operationsView?.details?.fragments?.transactionDocument
        )
    }
}
