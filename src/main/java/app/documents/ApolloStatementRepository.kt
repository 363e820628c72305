/*
 * Fetches statement and operation data over GraphQL. Each public member builds one generated query
 * from its arguments, passes it to apolloRxFactory.createSingleQuery, and maps the Response
 * through a private extract function that picks one nested field out of response.data. Most
 * extract functions use requireNotNull, so a missing field throws IllegalArgumentException inside
 * map and the Single fails instead of emitting. The class keeps no mutable state: filters and
 * paging cursors arrive with every call, and every call or property read starts a new query.
 */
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
import app.statement.SessionServiceImpl
import app.statement.GetOperationsDetailsQuery
import app.statement.GetOperationsElasticQuery
import app.statement.GetStatementDocumentQuery
import app.statement.GetStatementExportLinkQuery
import app.statement.GetStatementSummaryQuery
import app.statement.StatementExportRequestQuery
import app.statement.StatementForWebQuery
import app.ui.ext.truncateToDay
import network.RequestHeaderFactory
import io.reactivex.Single
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response

/**
 * Both dependencies are only read. requestHeaderProvider is used only by the three methods that
 * take langCode.
 */
class ApolloStatementRepository(
    private val apolloRxFactory: ApolloRxFactory,
    private val requestHeaderProvider: RequestHeaderFactory
) : StatementRepository {

    /**
     * Used only by generateStatementRepNo. It returns the Long at
     * statementView.generateStatementRepNo and fails when data, statementView or that field is
     * null.
     */
    private fun extractAccountKey(response: Response<GenerateStatementRepNoQuery.Data>): Long {
        return requireNotNull(response.data?.statementView?.generateStatementRepNo)
    }

    /**
     * Only response.data itself is required here, so nested fields inside it may still be null for
     * callers to handle.
     */
    private fun extractSettings(response: Response<AccountsForStatementQuery.Data>): AccountsForStatementQuery.Data {
        return requireNotNull(
            response.data
        )
    }

    /**
     * The getter runs on every read, so each access builds a new query Single rather than reusing
     * a cached result.
     */
    override val settings: Single<AccountsForStatementQuery.Data>
        get() = apolloRxFactory.createSingleQuery(
            AccountsForStatementQuery()
        ).map { extractSettings(it) }

    /**
     * All cursor fields (lastRowBatchKey through lastGroupId) are copied unchanged from nextPage.
     * The repository stores no page position, so the caller must supply them for every page.
     */
    override fun getTransactions(nextPage: Request.StandardStatements): Single<StatementForWebQuery.Data?> {
        val filter = nextPage.filter

        // With filter == null, accountKey, dateFrom and dateTo are all built from null. Dates go
        // through truncateToDay, unlike searchDocuments, which sends its dates unchanged.
        return apolloRxFactory.createSingleQuery(
            StatementForWebQuery(
                requestIdentifier = Input.optional(nextPage.requestIdentifier),
                accountKey = Input.optional(filter?.accountKey),
                dateFrom = Input.optional(filter?.dateFrom?.truncateToDay()),
                dateTo = Input.optional(filter?.dateTo?.truncateToDay()),
                take = Input.optional(nextPage.take),

                lastRowBatchKey = Input.optional(nextPage.lastRowBatchKey),
                lastRowDate = Input.optional(nextPage.lastRowDate),
                lastRowPostDate = Input.optional(nextPage.lastRowPostDate),
                lastRowId = Input.optional(nextPage.lastRowId),
                lastBalanceId = Input.optional(nextPage.lastBalanceId),
                lastGroupId = Input.optional(nextPage.lastGroupId),
            )
        ).map { extractTransactions(it) }
    }

    /**
     * Unlike the other extractors, this one applies no requireNotNull and hands response.data on
     * as it is.
     */
    private fun extractTransactions(response: Response<StatementForWebQuery.Data>): StatementForWebQuery.Data? {
        return response.data
    }

    override fun getStatementExportLink(exportId: Long): Single<GetStatementExportLinkQuery.GetStatementExportLink> {
        return apolloRxFactory.createSingleQuery(
            GetStatementExportLinkQuery(
                exportId = exportId
            )
        ).map { extractExportLink(it) }
    }

    private fun extractExportLink(response: Response<GetStatementExportLinkQuery.Data>): GetStatementExportLinkQuery.GetStatementExportLink {
        return requireNotNull(response.data?.statementView?.getStatementExportLink)
    }

    /**
     * The same truncateToDay handling as getTransactions applies. For example, getTotals(null)
     * builds the summary query with all three inputs from null.
     */
    override fun getTotals(filter: OperationsFilter?): Single<GetStatementSummaryQuery.StatementTotals> {
        return apolloRxFactory.createSingleQuery(
            GetStatementSummaryQuery(
                dateFrom = Input.optional(filter?.dateFrom?.truncateToDay()),
                dateTo = Input.optional(filter?.dateTo?.truncateToDay()),
                accountKey = Input.optional(filter?.accountKey)
            )
        ).map { extractTotals(it) }
    }

    private fun extractTotals(response: Response<GetStatementSummaryQuery.Data>): GetStatementSummaryQuery.StatementTotals {
        return requireNotNull(response.data?.statementView?.statementTotals)
    }

    /**
     * The !! checks run while the query object is being built, before any Single exists. A null
     * field therefore throws NullPointerException straight to the caller rather than as an error
     * signal. docKey is passed without !!.
     */
    override fun getDocumentDetails(detailsParameters: StatementEntry.TransactionStandard): Single<StatementDetailsResponse> {
        return apolloRxFactory.createSingleQuery(
            GetStatementDocumentQuery(
                accountKey = detailsParameters.acctKey!!,
                docKey = detailsParameters.docKey,
                docNo = detailsParameters.docNo!!,
                ccy = detailsParameters.ccy!!,
                prodGroup = detailsParameters.prodGroup!!,
                entryType = detailsParameters.entryType!!,
                postDate = detailsParameters.postDate!!,
                isCredit = detailsParameters.isCredit!!
            )
        ).map { extractDocumentInfo(it) }
    }

    /**
     * This reads the transactionDocument fragment under statementView.details. getDocumentByKey
     * yields the same StatementDetailsResponse type, but reads it from operationsView.details.
     */
    private fun extractDocumentInfo(response: Response<GetStatementDocumentQuery.Data>): StatementDetailsResponse {
        val statementView = response.data?.statementView
        return requireNotNull(statementView?.details?.fragments?.transactionDocument)
    }

    /**
     * sort, take and requestIdentifier come from nextPage, while every search criterion comes from
     * filter. When filter is null, only those three page fields are built from non-null sources.
     */
    override fun searchDocuments(nextPage: Request.LastTransactions): Single<GetOperationsElasticQuery.GetOperationsElastic> {
        val filter = nextPage.filter
        return apolloRxFactory.createSingleQuery(
            GetOperationsElasticQuery(
                requestIdentifier = Input.optional(nextPage.requestIdentifier),
                take = Input.optional(nextPage.take),
                search = Input.optional(filter?.search),
                dateFrom = Input.optional(filter?.dateFrom),
                dateTo = Input.optional(filter?.dateTo),
                amountFrom = Input.optional(filter?.amountFrom),
                amountTo = Input.optional(filter?.amountTo),
                senderBenefName = Input.optional(filter?.senderBenefName),
                senderBenefAcctNo = Input.optional(filter?.senderBenefAcctNo),
                senderBenefInn = Input.optional(filter?.senderBenefInn),
                accountKeys = Input.optional(filter?.accountKeys),
                prodGroups = Input.optional(filter?.prodGroups),
                sort = Input.optional(nextPage.sort),
                docStatus = Input.optional(filter?.docStatus)
            )
        ).map { extractDocuments(it) }
    }

    private fun extractDocuments(response: Response<GetOperationsElasticQuery.Data>): GetOperationsElasticQuery.GetOperationsElastic {
        return requireNotNull(response.data?.operationsView?.getOperationsElastic)
    }

    /**
     * This always sends isForElastic = true and reads operationsView.getOperationFilterObjects
     * through the SessionServiceImpl query type.
     */
    override val accounts: Single<SessionServiceImpl.GetOperationFilterObjects>
        get() {
            val query = SessionServiceImpl(
                isForElastic = Input.optional(true)
            )
            return apolloRxFactory.createSingleQuery(query)
                .map { extractAccounts(it) }
        }

    private fun extractAccounts(response: Response<SessionServiceImpl.Data>): SessionServiceImpl.GetOperationFilterObjects {
        return requireNotNull(response.data?.operationsView?.getOperationFilterObjects)
    }

    /**
     * The inputs and response path match accounts exactly. Only the query type differs,
     * GetOperationFilterObjectsQuery instead of SessionServiceImpl.
     */
    override val accountList: Single<GetOperationFilterObjectsQuery.GetOperationFilterObjects>
        get() {
            val query = GetOperationFilterObjectsQuery(
                isForElastic = Input.optional(true)
            )
            return apolloRxFactory.createSingleQuery(query)
                .map { extractCustomerSettings(it) }
        }

    private fun extractCustomerSettings(response: Response<GetOperationFilterObjectsQuery.Data>): GetOperationFilterObjectsQuery.GetOperationFilterObjects {
        return requireNotNull(response.data?.operationsView?.getOperationFilterObjects)
    }

    /**
     * A null accountKey is still passed through Input.optional. The result is the Long extracted
     * by extractAccountKey.
     */
    override fun generateStatementRepNo(accountKey: Long?, langCode: String): Single<Long> {
        // This overload takes a second argument: a lambda that receives the prepared call and
        // returns it with acceptLanguage(langCode) applied.
        return apolloRxFactory.createSingleQuery(
            GenerateStatementRepNoQuery(
                accountKey = Input.optional(accountKey)
            ),
            {
                // The lambda gets the call being sent; the header applies to this call only.
                requestHeaderProvider.forQuery(it)
                    .acceptLanguage(langCode)
                    .get() as ApolloQueryCall<GenerateStatementRepNoQuery.Data>
            }
        ).map { extractAccountKey(it) }
    }

    /**
     * This returns the Long at statementView.result. statementFileType is wrapped with
     * Input.optional even though the parameter itself is non-null.
     */
    override fun requestStatementExport(
        accountKey: Long?,
        dateFrom: java.util.Date?,
        dateTo: java.util.Date?,
        statementFileType: ExportFormat,
        langCode: String
    ): Single<Long> {
        return apolloRxFactory.createSingleQuery(
            StatementExportRequestQuery(
                accountKey = Input.optional(accountKey),
                dateFrom = Input.optional(dateFrom?.truncateToDay()),
                dateTo = Input.optional(dateTo?.truncateToDay()),
                statementFileType = Input.optional(statementFileType)
            ),
            {
                // The cast restores the specific call type that createSingleQuery expects from the
                // lambda.
                requestHeaderProvider.forQuery(it)
                    .acceptLanguage(langCode)
                    .get() as ApolloQueryCall<StatementExportRequestQuery.Data>
            }
        ).map { extractStatementKey(it) }
    }

    private fun extractStatementKey(response: Response<StatementExportRequestQuery.Data>): Long {
        return requireNotNull(response.data?.statementView?.result)
    }

    /**
     * This works like requestStatementExport, plus repNo. The result also comes from
     * statementView.result, and any of accountKey, dates or repNo may be null.
     */
    override fun generateForRepNo(
        accountKey: Long?,
        dateFrom: java.util.Date?,
        dateTo: java.util.Date?,
        repNo: Long?,
        statementFileType: ExportFormat,
        langCode: String
    ): Single<Long> {
        return apolloRxFactory.createSingleQuery(
            GenerateFormattedStatementQuery(
                accountKey = Input.optional(accountKey),
                dateFrom = Input.optional(dateFrom?.truncateToDay()),
                dateTo = Input.optional(dateTo?.truncateToDay()),
                repNo = Input.optional(repNo),
                statementFileType = Input.optional(statementFileType)
            ),
            {
                requestHeaderProvider.forQuery(it)
                    .acceptLanguage(langCode)
                    .get() as ApolloQueryCall<GenerateFormattedStatementQuery.Data>
            }
        ).map { extractRepNo(it) }
    }

    private fun extractRepNo(response: Response<GenerateFormattedStatementQuery.Data>): Long {
        return requireNotNull(response.data?.statementView?.result)
    }

    /**
     * Both arguments are non-null and go into the query directly, without Input wrapping.
     */
    override fun getDocumentByKey(
        docKey: Long,
        operationSource: TransactionType,
    ): Single<StatementDetailsResponse> {
        return apolloRxFactory.createSingleQuery(
            GetOperationsDetailsQuery(
                docKey = docKey,
                operationSource = operationSource
            )
        ).map { extractDocumentDetails(it) }
    }

    /**
     * This fails the Single when operationsView, details, fragments or transactionDocument is
     * missing.
     */
    private fun extractDocumentDetails(response: Response<GetOperationsDetailsQuery.Data>): StatementDetailsResponse {
        return requireNotNull(
            response.data?.operationsView?.details?.fragments?.transactionDocument
        )
    }
}
