package templates

import app.model.operation.OperationResult as ModelOperationResult
import app.payment.OperationResult
import app.payment.PaymentTopCategory
import app.payment.Template
import app.payment.TemplateDebtCheckResult
import app.payment.TransferType
import r40.w_2

/**
 * Template and document operations, each returned wrapped in w_2.
 */
interface TemplateRepository {

    fun saveTemplate(
        docKey: Long, templateName: String?,
        templateIsPublic: Boolean
    ): w_2<OperationResult>

    fun getTemplateTypes(): w_2<List<PaymentTopCategory>>

    fun getTemplate(templateId: Long): w_2<ModelOperationResult>

    fun getTemplateCategories(): w_2<List<TransferType>>

    fun findTemplates(searchString: String?): w_2<List<Template?>>

    // Paging API
    fun pageTemplates(
        skip: Int, take: Int, searchString: String?
    ): w_2<List<Template?>>

    fun createDocument(
        docKey: Long, prodGroup: String?, isDebit: Boolean?, templateName: String?,
        templateIsPublic: Boolean
    ): w_2<OperationResult>

    /**
     * Both the wrapper and its result may be null.
     */
    fun getRequestDetails(requestId: String?): w_2<TemplateDebtCheckResult?>?

    fun getRequestStatus(requestId: String?): w_2<String?>?
}
