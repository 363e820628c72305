/*
 * Defines the payment-service lookups and the payment mutation as Singles whose results may be
 * null. Callers can depend on this contract instead of the Apollo implementation.
 */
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
import io.reactivex.Single

/**
 * Repository interface for payment services.
 */
interface PaymentServiceRepository {

	fun searchServices(filter:String): Single<PaymentProvidersQuery.Data?>

	/**
	 * templateId is a Long here; the implementation converts it with toBigDecimal.
	 */
	fun getTemplateDetail(templateId:Long): Single<GetPaymentTemplateDetailsQuery.TemplateDetail?>

	fun getCommission(commissionRequest: PaymentCommissionRequest): Single<GetCommissionAmountQuery.Data?>

	fun getServiceAccounts(serviceId: Int): Single<GetPaymentFormQuery.ServiceElement?>

	/**
	 * Every argument is nullable; the Apollo implementation leaves null ones out of the mutation
	 * input instead of sending them.
	 */
	fun createPayment(
		serviceId: Int?,
		actionId: Int?,
		templateId:Long?,
		paymentParameters: List<PaymentParameterInput?>?
	): Single<PaymentCommandMutation.Result?>

	/**
	 * Both category lists may hold null elements, unlike getServiceList, whose elements are
	 * non-null.
	 */
	fun getChildCategories(parentId:Int?): Single<List<GetChildCategoriesQuery.GetChildCategory?>?>

	fun getTopCategories(): Single<List<GetTopCategoriesQuery.GetTopCategory?>?>

	fun getServiceList(): Single<List<GetDebtAvailableTemplatesQuery.GetDebtAvailableTemplate>?>
}
