package app.paymentservices

import app.banking.input.PaymentParameterInput
import app.debt.templates.GetChildCategoriesQuery
import app.debt.templates.GetCommissionAmountQuery
import app.debt.templates.GetDebtAvailableTemplatesQuery
import app.debt.templates.GetPaymentFormQuery
import app.debt.templates.GetPaymentTemplateDetailsQuery
import app.debt.templates.GetTopCategoriesQuery
import app.debt.templates.PaymentCommandMutation
import app.debt.templates.PaymentProvidersQuery
import payment.catalog.PaymentCommissionRequest
import r40.w_2

/**
 * Repository interface for payment services.
 */
interface PaymentServiceRepository {

	/**
	 * Each result is nullable because the server response may lack the requested section.
	 */
	fun searchServices(filter:String): w_2<PaymentProvidersQuery.Data?>

	fun getTemplateDetail(templateId:Long): w_2<GetPaymentTemplateDetailsQuery.TemplateDetail?>

	fun getCommission(commissionRequest: PaymentCommissionRequest): w_2<GetCommissionAmountQuery.Data?>

	fun getServiceAccounts(serviceId: Int): w_2<GetPaymentFormQuery.ServiceElement?>

	/**
	 * Every argument may be null; a null value is sent as an explicit null rather than being left
	 * out of the command.
	 */
	fun createPayment(
		serviceId: Int?,
		actionId: Int?,
		templateId:Long?,
		paymentParameters: List<PaymentParameterInput?>?
	): w_2<PaymentCommandMutation.Result2?>

	/**
	 * A null parentId is passed through to the query unchanged.
	 */
	fun getChildCategories(parentId:Int?): w_2<List<GetChildCategoriesQuery.GetChildCategory>?>

	fun getTopCategories(): w_2<List<GetTopCategoriesQuery.GetTopCategory>?>

	fun getServiceList(): w_2<List<GetDebtAvailableTemplatesQuery.GetDebtAvailableTemplate>?>
}
