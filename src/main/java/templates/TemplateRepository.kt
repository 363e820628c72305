/*
 * Declares the data operations for payment templates and the documents created from them. Each
 * operation returns an RxJava Single, which yields either one result or one error. The Single has
 * to be subscribed to before its result or error can be read.
 */
package templates

import app.model.operation.OperationResult as ModelOperationResult
import app.payment.OperationResultCode as OperationResult
import app.payment.PaymentTopCategory
import app.payment.Template
import app.payment.TemplateDebtCheckResult
import app.payment.TransferType
import io.reactivex.Single

/**
 * Template and document operations, each returned wrapped in Single.
 */
interface TemplateRepository {

    fun saveTemplate(
        docKey: Long, templateName: String,
        templateIsPublic: Boolean
    ): Single<OperationResult>

    fun getTemplateTypes(): Single<List<PaymentTopCategory>>

    fun getTemplate(templateId: Long): Single<ModelOperationResult>

    fun getTemplateCategories(): Single<List<TransferType>>

    /**
     * The search string may be null.
     */
    fun findTemplates(searchString: String?): Single<List<Template>>

    // Paging API
    fun pageTemplates(
        skip: Int, take: Int, searchString: String?
    ): Single<List<Template>>

    /**
     * Takes the same key, name and visibility as saveTemplate, plus an optional product group and
     * debit flag.
     */
    fun createDocument(
        docKey: Long, prodGroup: String?, isDebit: Boolean?, templateName: String,
        templateIsPublic: Boolean
    ): Single<OperationResult>

    fun getRequestDetails(requestId: String): Single<TemplateDebtCheckResult>

    /**
     * Returns the request status as plain text rather than a typed result.
     */
    fun getRequestStatus(requestId: String): Single<String>
}
