/*
 * Declares the template operations the app calls: request ids and debts, creating templates from
 * statement or plain documents, paged and quick search, transfer permissions, top categories and
 * the delete mutation exposed as fetchTemplate.
 */
package app.documents2

import app.fragment3.ResultCodes
import app.statement.DeleteTemplateMutation
import app.statement.GetPaymentTopCategoriesQuery
import app.statement.GetTemplatesQuery
import app.statement.GetTemplatesWithDebtsQuery
import app.statement.GetTransferPermissionsQuery
import app.statement.QuickSearchTemplatesQuery
import io.reactivex.Single

/**
 * Every call returns a Single that carries the result or the failure raised while mapping the
 * response.
 */
interface TemplateRepository {
    fun fetchRequestNumber(requestId: String): Single<String>
    fun fetchDebts(requestId: String): Single<GetTemplatesWithDebtsQuery.GetTemplatesWithDebts>
    fun createTransactionTemplate(
        docKey: Long,
        prodGroup: String?,
        isDebit: Boolean?,
        templateName: String,
        templateIsPublic: Boolean
    ): Single<ResultCodes>

    /**
     * skip and take page the template list, with searchString optional.
     */
    fun searchItems(skip: Int, take: Int, searchString: String?): Single<List<GetTemplatesQuery.Template>>
    fun fetchPermissions(): Single<GetTransferPermissionsQuery.TransferPermissions>
    /**
     * The only call whose emitted list type is nullable.
     */
    fun searchCounterparties(searchString: String?): Single<List<QuickSearchTemplatesQuery.Item>?>
    /**
     * ApolloTemplateRepository implements this with a delete mutation and emits its DeleteTemplate
     * payload.
     */
    fun fetchTemplate(templateId: Long): Single<DeleteTemplateMutation.DeleteTemplate>
    fun createDocumentTemplate(
        docKey: Long,
        templateName: String,
        templateIsPublic: Boolean
    ): Single<ResultCodes>

    fun fetchTopCategories(): Single<List<GetPaymentTopCategoriesQuery.TopCategory>>
}
