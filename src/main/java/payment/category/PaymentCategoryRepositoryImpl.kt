package payment.category

import app.api.mapper.ApiMapper
import app.debt.templates.GetCommissionAmountQuery
import app.debt.templates.GetPaymentFormQuery
import app.debt.templates.GetPaymentTemplateDetailsQuery
import app.debt.templates.PaymentCommandMutation
import app.form.model.PaymentForm
import app.form.model.PaymentResult
import app.form.model.PaymentTemplateDetails
import app.paymentservices.PaymentServiceRepository
import app.templates.data.TemplatesRepository
import payment.catalog.ActionResult
import payment.catalog.Category
import payment.catalog.CategoriesAndServices
import payment.catalog.PaymentCommissionRequest
import payment.catalog.PaymentRequest
import payment.catalog.SearchedCategory
import io.reactivex.Single

class PaymentCategoryRepositoryImpl(
    private val dataSource: PaymentServiceRepository,
    private val mapper: ApiMapper
) : TemplatesRepository {

    override fun searchTemplates(filter: String): Single<List<SearchedCategory>> = dataSource
        .getSearchedCategories(filter = filter)
        .map { mapper.mapSearchedCategories(it) }

    override fun getTemplate(templateId: Long): Single<PaymentTemplateDetails> = dataSource
        .getPaymentTemplateDetails(templateId)
        .map { mapTemplateDetails(it) }

    private fun mapTemplateDetails(templateDetail: GetPaymentTemplateDetailsQuery.Data): PaymentTemplateDetails =

        mapper.mapTemplateDetail(templateDetail)

    override fun getCategoryList(): Single<List<Category.TopCategory>> = dataSource
        .fetchTopCategories().map { mapper.mapCategories(it) }

    override fun getAllTemplates(): Single<List<PaymentTemplateDetails>> = dataSource
        .getDebtAvailableTemplates()
        .map { templates -> mapper.mapTemplates(templates) }


    /**
     * Despite the name, this only fetches the commission for the request and maps it to an
     * ActionResult; it creates no template.
     */
    override fun createTemplate(request: PaymentCommissionRequest): Single<ActionResult> = dataSource
        .fetchPaymentCommission(request)
        .map { mapCommission(it) }

    private fun mapCommission(commission: GetCommissionAmountQuery.Data): ActionResult = mapper
        .mapCommission(commission)

    override fun getService(serviceId: Int): Single<PaymentForm> = dataSource
        .fetchPaymentForm(serviceId)
        .map { mapPaymentForm(it) }

    /**
     * Only the paymentForm fragment of the query data is mapped; other fields in the response are
     * ignored.
     */
    private fun mapPaymentForm(formData: GetPaymentFormQuery.Data): PaymentForm =
        mapper.mapFormData(formData.fragments.paymentForm)

    /**
     * Despite the name, this sends a payment command with the request's service, action and
     * template ids and maps the mutation result.
     */
    override fun getTemplateDetails(request: PaymentRequest): Single<PaymentResult> = dataSource
        .paymentCommand(
            serviceId = request.serviceId,
            actionId = request.actionId,
            templateId = request.templateId,
            params = mapper.mapPaymentParameters(request.paymentParameters))
        .map { mapCommandResult(it) }

    private fun mapCommandResult(result: PaymentCommandMutation.Data): PaymentResult =
        mapper.mapSearchResult(result)

    /**
     * A null parentId is passed unchanged to the data source, and shouldFlatten is applied only
     * while mapping the result.
     */
    override fun getCategories(parentId: Int?, shouldFlatten: Boolean): Single<CategoriesAndServices> = dataSource
        .getChildCategories(parentId)
        .map { mapper.mapCart(it, shouldFlatten) }
}
