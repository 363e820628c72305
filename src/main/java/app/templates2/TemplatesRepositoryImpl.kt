/*
 * Adapts a remote templates source to the TemplateRepository interface. Each method forwards its
 * arguments to one call on templatesRemoteDataSource. Every method except getRequestStatus then
 * maps the emitted response through mapper into a domain type. All results are RxJava Singles, so
 * no remote call starts until something subscribes. A failing remote call reaches the subscriber
 * as an error and is never passed to the mapper. The class keeps no state of its own beyond its
 * two collaborators.
 */
package app.templates2

import io.reactivex.Single
import templates.TemplateRepository
import templates.mapper.TemplatesMapper
import app.documents2.TemplateRepository as TemplatesRemoteDataSource
import app.model.operation.OperationResult as TemplateInfo
import app.payment.OperationResultCode as OperationResult
import app.payment.PaymentTopCategory
import app.payment.Template
import app.payment.TemplateDebtCheckResult
import app.payment.TransferType

class TemplatesRepositoryImpl(
    private val templatesRemoteDataSource: TemplatesRemoteDataSource,
    private val mapper: TemplatesMapper
) : TemplateRepository {

    /**
     * The remote string is returned as is, with no mapping step.
     */
    override fun getRequestStatus(requestId: String): Single<String> {
        return templatesRemoteDataSource.fetchRequestNumber(requestId)
    }

    override fun getRequestDetails(requestId: String): Single<TemplateDebtCheckResult> {
        return templatesRemoteDataSource.fetchDebts(requestId).map {
            mapper.mapTemplatesWithDebts(it)
        }
    }

    override fun createDocument(
        docKey: Long,
        prodGroup: String?,
        isDebit: Boolean?,
        templateName: String,
        templateIsPublic: Boolean
    ): Single<OperationResult> {
        // prodGroup and isDebit may be null and are forwarded unchanged. The reply goes through
        // the same mapOperationResultCode used by saveTemplate.
        return templatesRemoteDataSource.createTransactionTemplate(
            docKey,
            prodGroup,
            isDebit,
            templateName,
            templateIsPublic
        ).map {
            mapper.mapOperationResultCode(it)
        }
    }

    override fun pageTemplates(
        skip: Int,
        take: Int,
        searchString: String?
    ): Single<List<Template>> {
        // Both null and "" are sent as null, so the remote side gets a single form for "no
        // filter". For example, "" becomes null while "a" is passed through.
        return templatesRemoteDataSource.searchItems(
            skip,
            take,
            if (searchString.isNullOrEmpty()) null else searchString
        ).map {
            mapper.mapTemplatesList(it)
        }
    }

    override fun getTemplateCategories(): Single<List<TransferType>> {
        return templatesRemoteDataSource.fetchPermissions().map {
            mapper.mapPermissionsList(it)
        }
    }

    override fun findTemplates(searchString: String?): Single<List<Template>> {
        // Unlike pageTemplates, the search string goes out unchanged here, so an empty string is
        // not turned into null.
        return templatesRemoteDataSource.searchCounterparties(searchString).map {
            mapper.mapSearchedTemplatesList(it)
        }
    }

    override fun getTemplate(templateId: Long): Single<TemplateInfo> {
        return templatesRemoteDataSource.fetchTemplate(templateId).map {
            mapper.mapTemplateInfo(it)
        }
    }

    override fun saveTemplate(
        docKey: Long,
        templateName: String,
        templateIsPublic: Boolean
    ): Single<OperationResult> {
        return templatesRemoteDataSource.createDocumentTemplate(docKey, templateName, templateIsPublic).map {
            mapper.mapOperationResultCode(it)
        }
    }

    override fun getTemplateTypes(): Single<List<PaymentTopCategory>> {
        return templatesRemoteDataSource.fetchTopCategories().map {
            mapper.mapTopCategories(it)
        }
    }
}
