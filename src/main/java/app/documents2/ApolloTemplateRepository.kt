/*
 * Implements TemplateRepository on GraphQL: each public method builds a generated query or
 * mutation, runs it through ApolloRxFactory (createSingleQuery for reads, createMutate for writes)
 * and maps the Response with a private extractor. Every extractor casts data to its operation's
 * Data type and follows a fixed chain of nested fields to the value the caller needs. Null
 * handling differs by extractor: most throw IllegalArgumentException on any absent link,
 * extractTopCategories turns a null list into an empty one, and extractCounterparties returns null
 * instead of throwing. The factory is the only state, so calls are independent of each other.
 */
package app.documents2

import app.apollo.ApolloRxFactory
import app.fragment3.ResultCodes
import app.statement.CreateTemplateFromDocumentMutation
import app.statement.CreateTemplateFromStatementDocumentMutation
import app.statement.DeleteTemplateMutation
import app.statement.GetDebtsQuery
import app.statement.GetPaymentTopCategoriesQuery
import app.statement.GetTemplatesQuery
import app.statement.GetTemplatesWithDebtsQuery
import app.statement.GetTransferPermissionsQuery
import app.statement.QuickSearchTemplatesQuery
import io.reactivex.Single
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import java.math.BigDecimal

/**
 * Each method sends one Apollo operation, then unwraps the response. A missing required field
 * makes the Single fail rather than emit null.
 */
class ApolloTemplateRepository(
    private val apolloRxFactory: ApolloRxFactory
) : TemplateRepository {

    /**
     * Emits templatesView.getDebts.requestId from GetDebtsQuery rather than any debt data;
     * fetchDebts is the call that returns the debts object.
     */
    override fun fetchRequestNumber(requestId: String): Single<String> {
        return apolloRxFactory.createSingleQuery(GetDebtsQuery(requestId))
            .map { it.extractRequestId() }
    }

    override fun fetchDebts(requestId: String): Single<GetTemplatesWithDebtsQuery.GetTemplatesWithDebts> {
        return apolloRxFactory.createSingleQuery(GetTemplatesWithDebtsQuery(requestId))
            .map { it.extractDebts() }
    }

    override fun createTransactionTemplate(
        docKey: Long,
        prodGroup: String?,
        isDebit: Boolean?,
        templateName: String,
        templateIsPublic: Boolean
    ): Single<ResultCodes> {
        // Nulls are mapped before sending: isDebit true gives OUT, false gives IN and null gives
        // UNKNOWN__, while a null prodGroup reaches ProductCode.fromRawValue as an empty string.
        return apolloRxFactory.createMutate(
            CreateTemplateFromStatementDocumentMutation(
                docKey = docKey,
                prodGroup = prodGroup.toProductGroup(),
                docDirection = isDebit.toDirection(),
                templateName = templateName,
                templateIsPublic = templateIsPublic
            )
        ).map { safeApolloResponse ->
            safeApolloResponse.extractTemplateCodes()
        }
    }

    /**
     * A null searchString is wrapped by Input.optional rather than dropped, so the query still receives the
     * argument.
     */
    override fun searchItems(skip: Int, take: Int, searchString: String?): Single<List<GetTemplatesQuery.Template>> {
        // skip and take are forwarded unchecked; a page holding only null entries yields an empty
        // list rather than an error.
        return apolloRxFactory.createSingleQuery(
            GetTemplatesQuery(skip, take, Input.optional(searchString))
        ).map { it.extractItems() }
    }

    override fun fetchPermissions(): Single<GetTransferPermissionsQuery.TransferPermissions> {
        return apolloRxFactory.createSingleQuery(GetTransferPermissionsQuery())
            .map { it.extractPermissions() }
    }

    override fun searchCounterparties(searchString: String?): Single<List<QuickSearchTemplatesQuery.Item>?> {
        return apolloRxFactory.createSingleQuery(QuickSearchTemplatesQuery(Input.optional(searchString)))
            .map { it.extractCounterparties() }
    }

    /**
     * Sends DeleteTemplateMutation, so calling this removes the template; the Long id becomes an
     * exact BigDecimal, for example 42 becomes 42 with scale 0.
     */
    override fun fetchTemplate(templateId: Long): Single<DeleteTemplateMutation.DeleteTemplate> {
        return apolloRxFactory.createMutate(
            DeleteTemplateMutation(BigDecimal.valueOf(templateId))
        ).map { it.extractTemplate() }
    }

    override fun createDocumentTemplate(
        docKey: Long,
        templateName: String,
        templateIsPublic: Boolean
    ): Single<ResultCodes> {
        // Unlike createTransactionTemplate, this mutation takes no product group or direction,
        // only the document key, name and visibility.
        return apolloRxFactory.createMutate(
            CreateTemplateFromDocumentMutation(
                docKey = docKey,
                templateName = templateName,
                templateIsPublic = templateIsPublic
            )
        ).map { it.extractDocumentCodes() }
    }

    override fun fetchTopCategories(): Single<List<GetPaymentTopCategoriesQuery.TopCategory>> {
        return apolloRxFactory.createSingleQuery(GetPaymentTopCategoriesQuery())
            .map { it.extractTopCategories() }
    }


    /**
     * Each of data, accountsView and transferPermissions must be non-null, or
     * IllegalArgumentException is thrown. The cast fails with ClassCastException if the data is
     * another type.
     */
    private fun Response<*>.extractPermissions(): GetTransferPermissionsQuery.TransferPermissions {
        val value = requireNotNull(data)
        return requireNotNull(
            requireNotNull((value as GetTransferPermissionsQuery.Data).accountsView).transferPermissions
        )
    }

    private fun Response<*>.extractDocumentCodes(): ResultCodes {
        // Casting to the nullable Data type lets a null payload fall into the safe-call chain,
        // while data of another operation throws ClassCastException; the thrown message matches
        // requireNotNull's default, so both extractor styles fail alike.
        val data = this.data as CreateTemplateFromDocumentMutation.Data?
        return data?.templatesMutation?.templateFromDocument?.resultCodes?.fragments?.resultCodes
            ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Same chain as extractDocumentCodes but through templateFromStatementDocument, matching the
     * mutation built in createTransactionTemplate.
     */
    private fun Response<*>.extractTemplateCodes(): ResultCodes {
        val data = this.data as CreateTemplateFromStatementDocumentMutation.Data?
        return data?.templatesMutation?.templateFromStatementDocument?.resultCodes?.fragments?.resultCodes
            ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun Response<*>.extractTemplate(): DeleteTemplateMutation.DeleteTemplate {
        val data = this.data as DeleteTemplateMutation.Data?
        return data?.templatesMutation?.deleteTemplate
            ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun Response<*>.extractTopCategories(): List<GetPaymentTopCategoriesQuery.TopCategory> {
        val value = requireNotNull(data)
        // A missing utilityPaymentsView fails, but a null topCategories list becomes empty and
        // null entries are dropped, so [A, null, B] yields [A, B].
        return requireNotNull((value as GetPaymentTopCategoriesQuery.Data).utilityPaymentsView).topCategories.orEmpty().filterNotNull()
    }

    private fun Response<*>.extractRequestId(): String {
        val data = this.data as GetDebtsQuery.Data?
        return data?.templatesView?.getDebts?.requestId
            ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun Response<*>.extractDebts(): GetTemplatesWithDebtsQuery.GetTemplatesWithDebts {
        val data = this.data as GetTemplatesWithDebtsQuery.Data?
        return data?.templatesView?.getTemplatesWithDebts
            ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * The only extractor that does not throw on absent fields: a null at data, result or items
     * gives null, otherwise null entries are removed.
     */
    private fun Response<*>.extractCounterparties(): List<QuickSearchTemplatesQuery.Item>? {
        val data = this.data as QuickSearchTemplatesQuery.Data?
        return data?.result?.items?.filterNotNull()
    }

    private fun Response<*>.extractItems(): List<GetTemplatesQuery.Template> {
        val data = this.data as GetTemplatesQuery.Data?
        return data?.templatesView?.templates?.filterNotNull()
            ?: throw IllegalArgumentException("Required value was null.")
    }

}
