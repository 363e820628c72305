/*
 * Adapts a remote statement repository and a local export-options source to the StatementService
 * interface. Each method makes one call on one of the two sources and, where the result needs
 * converting, passes it through the shared StatementMapper, so the returned Single emits either
 * the mapped value or the source's error. Parameters such as file format, language and operation
 * source type are also converted by the mapper before they are sent. No state is kept between
 * calls, so the methods can be called in any order.
 */
package app.operation

import app.documents.ExportOptions
import app.documents.StatementRepository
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
import app.statements.api.StatementService
import statement.mapping.StatementMapper
import io.reactivex.Single
import java.util.Date

/**
 * Holds no state of its own beyond the three collaborators given at construction.
 */
internal class OperationRepositoryImpl(
    private val remoteDataSource: StatementRepository,
    private val localDataSource: ExportOptions,
    private val mapper: StatementMapper,
) : StatementService {

    override fun listAccounts(): Single<List<OperationStatus>> {
        return remoteDataSource.accounts
            .map { data -> mapper.mapAccounts(data) }
    }

    override fun getPagedStatements(
        nextPage: Request.LastTransactions,
    ): Single<TransactionsPagedData<List<Transaction2>, Request.LastTransactions>> {
        // The same request that fetched the page goes to the mapper along with the response,
        // because the returned paged data is typed to carry a Request.LastTransactions.
        return remoteDataSource.searchDocuments(nextPage)
            .map { data -> mapper.mapTransactionPage(nextPage, data) }
    }

    override fun getStatementDetails(
        detailsParameters: DetailsParameters.Statement,
    ): Single<Transaction> {
        // If the mapper returns null for the document, requireNotNull throws inside map, and
        // RxJava delivers that exception as the Single's error instead of emitting a null
        // Transaction.
        return remoteDataSource.getDocumentDetails(detailsParameters.entry)
            .map { data -> requireNotNull(mapper.mapDocument(data)) }
    }

    override fun searchTransactions(filter: OperationsFilter?): Single<StatementTotal> {
        return remoteDataSource.getTotals(filter)
            .map { data -> mapper.mapResultDetails(data) }
    }

    override fun getExportStatus(exportId: Long): Single<Result2> {
        return remoteDataSource.getStatementExportLink(exportId)
            .map { data -> mapper.mapStatusResult(data) }
    }

    override fun getPagedDocuments(
        nextPage: Request.StandardStatements,
    ): Single<TransactionsPagedData<List<TransactionStandard>, Request.StandardStatements>> {
        // The raw response is checked for null before mapping, so a missing page fails the Single
        // instead of reaching the mapper.
        return remoteDataSource.getTransactions(nextPage)
            .map { data -> mapper.mapDocumentPage(requireNotNull(data), nextPage) }
    }

    override fun listTemplates(): Single<List<AccountForStatement>> {
        return remoteDataSource.settings
            .map { data -> mapper.mapIdentifiedItems(data) }
    }

    override fun listCurrencies(): Single<List<FileOption.FileLanguageOption>> {
        // Languages come from the local options source, not the remote repository.
        return localDataSource.languages
            .map { data -> mapper.mapLanguages(data) }
    }

    override fun getTransferDetails(
        detailsParameters: DetailsParameters.Transfer,
    ): Single<Transaction> {
        // The operation source type is translated by the mapper before the lookup, and a null
        // mapped document fails the Single in the same way as in getStatementDetails.
        return remoteDataSource.getDocumentByKey(
            docKey = detailsParameters.docKey,
            operationSource = mapper.toOperationSource(detailsParameters.operationSourceType),
        ).map { data -> requireNotNull(mapper.mapDocument(data)) }
    }

    override fun listRecipients(): Single<List<TypeForStatement>> {
        return remoteDataSource.accountList
            .map { data -> mapper.mapNamedValues(data) }
    }

    override fun listOptions(): Single<List<FileOption.FileFormatOption>> {
        return localDataSource.formats
            .map { data -> mapper.mapFileFormats(data) }
    }

    override fun exportAccountStatement(
        accountKey: Long?,
        fileLanguage: FileLanguage,
    ): Single<Long> {
        // The Long from the remote call is returned unmapped, and a null accountKey is forwarded
        // as is.
        return remoteDataSource.generateStatementRepNo(
            accountKey = accountKey,
            langCode = mapper.toLangCode(fileLanguage),
        )
    }

    override fun exportStatementWithReport(
        accountKey: Long?,
        dateFrom: Date?,
        dateTo: Date?,
        repNo: Long?,
        fileFormat: FileFormat,
        fileLanguage: FileLanguage,
    ): Single<Long> {
        // The nullable dates and repNo are forwarded unchanged, and only format and language go
        // through the mapper.
        return remoteDataSource.generateForRepNo(
            accountKey = accountKey,
            dateFrom = dateFrom,
            dateTo = dateTo,
            repNo = repNo,
            statementFileType = mapper.toExportFormat(fileFormat),
            langCode = mapper.toLangCode(fileLanguage)
        )
    }

    override fun exportAccountReport(
        accountKey: Long?,
        dateFrom: Date?,
        dateTo: Date?,
        fileFormat: FileFormat,
        fileLanguage: FileLanguage,
    ): Single<Long> {
        // Same as exportStatementWithReport but with no repNo, and the Long result is likewise
        // passed through unmapped.
        return remoteDataSource.requestStatementExport(
            accountKey = accountKey,
            dateFrom = dateFrom,
            dateTo = dateTo,
            statementFileType = mapper.toExportFormat(fileFormat),
            langCode = mapper.toLangCode(fileLanguage)
        )
    }
}
