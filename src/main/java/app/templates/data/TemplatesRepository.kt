/*
 * Declares the data operations for payment templates and the payment catalog, each returning a
 * one-shot RxJava Single. They cover listing, fetching and searching templates, loading
 * categories, service forms and payment details, and creating or deleting a template.
 */
package app.templates.data

import app.form.model.PaymentForm
import app.form.model.PaymentResult
import app.form.model.PaymentTemplateDetails
import payment.catalog.ActionResult
import payment.catalog.CategoriesAndServices
import payment.catalog.Category
import payment.catalog.PaymentCommissionRequest
import payment.catalog.PaymentRequest
import payment.catalog.SearchedCategory
import io.reactivex.Single

internal interface TemplatesRepository {
    fun getTemplates(): Single<List<PaymentTemplateDetails>>

    fun getTemplate(templateId: Long): Single<PaymentTemplateDetails>

    /**
     * parentId defaults to null so callers may omit it, while shouldFlatten must always be given.
     */
    fun getCategories(
        parentId: Int? = null,
        shouldFlatten: Boolean,
    ): Single<CategoriesAndServices>

    fun getService(
        serviceId: Int,
    ): Single<PaymentForm>

    fun getServiceDetails(
        request: PaymentRequest,
    ): Single<PaymentResult>

    fun deleteOrCreateTemplate(
        request: PaymentCommissionRequest,
    ): Single<ActionResult>

    fun searchTemplates(
        filter: String,
    ): Single<List<SearchedCategory>>

    fun getCategoryList(): Single<List<Category.TopCategory>>
}
