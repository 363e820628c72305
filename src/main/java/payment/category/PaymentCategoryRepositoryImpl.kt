/*
 * Implements TemplatesRepository by calling PaymentServiceRepository and converting each payload
 * with ApiMapper. Every method follows one path: fetch a Single, require the payload to be
 * non-null, then map it to a domain model. A null payload makes requireNotNull throw
 * IllegalArgumentException inside map, so the Single ends in an error instead of emitting.
 */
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
        .searchServices(filter = filter)
        .map { mapper.mapItemGroups(requireNotNull(it)) }

    override fun getTemplate(templateId: Long): Single<PaymentTemplateDetails> = dataSource
        .getTemplateDetail(templateId)
        .map { mapTemplateDetails(requireNotNull(it)) }

    private fun mapTemplateDetails(templateDetail: GetPaymentTemplateDetailsQuery.TemplateDetail): PaymentTemplateDetails =

        mapper.mapTemplateDetail(templateDetail)

    override fun getCategoryList(): Single<List<Category.TopCategory>> = dataSource
        .getTopCategories().map { mapper.mapCategories(requireNotNull(it)) }

    override fun getTemplates(): Single<List<PaymentTemplateDetails>> = dataSource
        .getServiceList()
        .map { templates -> mapper.mapTemplates(requireNotNull(templates)) }


    /**
     * Calls getCommission with the request and maps the returned commission data to an
     * ActionResult.
     */
    override fun deleteOrCreateTemplate(request: PaymentCommissionRequest): Single<ActionResult> = dataSource
        .getCommission(request)
        .map { mapCommission(requireNotNull(it)) }

    private fun mapCommission(commission: GetCommissionAmountQuery.Data): ActionResult = mapper
        .mapCommission(commission)

    /**
     * Calls getServiceAccounts for the service id and builds the form from its result.
     */
    override fun getService(serviceId: Int): Single<PaymentForm> = dataSource
        .getServiceAccounts(serviceId)
        .map { mapPaymentForm(requireNotNull(it)) }

    /**
     * Only the paymentForm fragment of the service element goes to the mapper, so the element's
     * other fields are not used.
     */
    private fun mapPaymentForm(formData: GetPaymentFormQuery.ServiceElement): PaymentForm =
        mapper.mapFormData(formData.fragments.paymentForm)

    /**
     * The request's service, action and template ids go to createPayment. The parameters are
     * converted by mapPaymentParameters first, and that conversion runs when this method is
     * called, before anyone subscribes.
     */
    override fun getServiceDetails(request: PaymentRequest): Single<PaymentResult> = dataSource
        .createPayment(
            serviceId = request.serviceId,
            actionId = request.actionId,
            templateId = request.templateId,
            paymentParameters = mapper.mapPaymentParameters(request.paymentParameters))
        .map { mapCommandResult(requireNotNull(it)) }

    private fun mapCommandResult(result: PaymentCommandMutation.Result): PaymentResult =
        mapper.mapSearchResult(result)

    /**
     * parentId may be null and is forwarded as it is; shouldFlatten is used only by mapCart when
     * the result is converted.
     */
    override fun getCategories(parentId: Int?, shouldFlatten: Boolean): Single<CategoriesAndServices> = dataSource
        .getChildCategories(parentId)
        .map { mapper.mapCart(requireNotNull(it), shouldFlatten) }
}
