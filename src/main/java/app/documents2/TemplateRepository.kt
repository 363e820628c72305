package app.documents2

import app.fragment3.ResultCodes
import app.statement.DeleteTemplateMutation
import app.statement.GetPaymentTopCategoriesQuery
import app.statement.GetTemplatesQuery
import app.statement.GetTemplatesWithDebtsQuery
import app.statement.GetTransferPermissionsQuery
import app.statement.QuickSearchTemplatesQuery
import r40.w_2

/**
 * Every call returns a w_2 that carries the result or the failure raised while mapping the
 * response.
 */
interface TemplateRepository {
    fun fetchRequestNumber(requestId: String): w_2<String>
    fun fetchDebts(requestId: String): w_2<GetTemplatesWithDebtsQuery.GetTemplatesWithDebts>
    fun createTransactionTemplate(
        docKey: Long,
        prodGroup: String?,
        isDebit: Boolean?,
        templateName: String,
        templateIsPublic: Boolean
    ): w_2<ResultCodes>

    /**
     * skip and take page the list; a null searchString is passed through as is.
     */
    fun searchItems(skip: Int, take: Int, searchString: String?): w_2<List<GetTemplatesQuery.Template>>
    fun fetchPermissions(): w_2<GetTransferPermissionsQuery.TransferPermissions>
    /**
     * The list may be null when the response has no result or items.
     */
    fun searchCounterparties(searchString: String?): w_2<List<QuickSearchTemplatesQuery.Item>?>
    /**
     * Runs the delete mutation for the given id and yields its result, so calling it removes the
     * template.
     */
    fun fetchTemplate(templateId: Long): w_2<DeleteTemplateMutation.DeleteTemplate>
    fun createDocumentTemplate(
        docKey: Long,
        templateName: String,
        templateIsPublic: Boolean
    ): w_2<ResultCodes>

    fun fetchTopCategories(): w_2<List<GetPaymentTopCategoriesQuery.TopCategory>>
}
