package app.paymentservices

import app.apollo.ApolloRxFactory
import app.banking.input.PaymentParameterInput
import app.banking.input.UtilityPaymentInput
import common.toBigDecimal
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
import y2.l_2
import y2.r_2

/**
 * Retrieves payment service information from server.
 */
class ApolloPaymentServiceRepository(
	private val apolloRxFactory: ApolloRxFactory
) : PaymentServiceRepository {
	override fun searchServices(filter:String): w_2<PaymentProvidersQuery.Data?> =
		apolloRxFactory.createSingleQuery(
			PaymentProvidersQuery(filter)
		).w { it.extractSearchResult() }

	/**
	 * The Long id is converted to BigDecimal because the query takes a decimal argument.
	 */
	override fun getTemplateDetail(templateId:Long): w_2<GetPaymentTemplateDetailsQuery.TemplateDetail?> =
		apolloRxFactory.createSingleQuery(
			GetPaymentTemplateDetailsQuery(templateId.toBigDecimal())
		).w { it.extractTemplateDetail() }

	override fun getCommission(commissionRequest: PaymentCommissionRequest): w_2<GetCommissionAmountQuery.Data?> =
		apolloRxFactory.createSingleQuery(
			GetCommissionAmountQuery(
				accountKey = commissionRequest.accountKey,
				amount = commissionRequest.amount,
				serviceId = commissionRequest.serviceId
			)
		).w { it.extractCommission() }

	override fun getServiceAccounts(serviceId: Int): w_2<GetPaymentFormQuery.ServiceElement?> =
		apolloRxFactory.createSingleQuery(
			GetPaymentFormQuery(serviceId)
		).w { it.extractServiceAccounts() }

	/**
	 * Ids are wrapped as Apollo optional inputs; templateId goes to the server as a BigDecimal.
	 */
	override fun createPayment(
		serviceId: Int?,
		actionId: Int?,
		templateId:Long?,
		paymentParameters: List<PaymentParameterInput?>?
	): w_2<PaymentCommandMutation.Result2?> =
		apolloRxFactory.createMutate(
			PaymentCommandMutation(
				command = UtilityPaymentInput(
					paymentServiceKey = l_2.c.c(serviceId),
					paymentServiceActionKey = l_2.c.c(actionId),
					paymentParameters = l_2.c.c(paymentParameters)
				),
				templateKey = l_2.c.c(templateId?.toBigDecimal())
			)
		).w { it.extractPaymentResult() }

	override fun getChildCategories(parentId:Int?): w_2<List<GetChildCategoriesQuery.GetChildCategory>?> =
		apolloRxFactory.createSingleQuery(
			GetChildCategoriesQuery(
				parentCategoryKey = l_2.c.c(parentId)
			)
		).w { it.extractChildCategories() }

	override fun getTopCategories(): w_2<List<GetTopCategoriesQuery.GetTopCategory>?> =
		apolloRxFactory.createSingleQuery(
			GetTopCategoriesQuery()
		).w { it.extractTopCategories() }

	override fun getServiceList(): w_2<List<GetDebtAvailableTemplatesQuery.GetDebtAvailableTemplate>?> =
		apolloRxFactory.createSingleQuery(
			GetDebtAvailableTemplatesQuery()
		).w { it.extractProviders() }

	/**
	 * Returns the whole data object, or null when the response carries no data.
	 */
	private fun r_2<GetCommissionAmountQuery.Data>.extractCommission() =
		b()

	private fun r_2<GetPaymentFormQuery.Data>.extractServiceAccounts() =
		b()?.utilityPaymentsView?.result

	private fun r_2<GetTopCategoriesQuery.Data>.extractTopCategories() =
		b()?.utilityPaymentsView?.getTopCategories

	private fun r_2<GetChildCategoriesQuery.Data>.extractChildCategories() =
		b()?.utilityPaymentsView?.childCategories

	/**
	 * Null entries are dropped, so callers get only non-null templates; a missing templatesView
	 * still yields null.
	 */
	private fun r_2<GetDebtAvailableTemplatesQuery.Data>.extractProviders() =
		b()?.templatesView?.debtAvailableTemplates?.filterNotNull()

	private fun r_2<GetPaymentTemplateDetailsQuery.Data>.extractTemplateDetail() =
		b()?.templatesView?.templateDetail

	/**
	 * Returns the whole response data unchanged, so callers read the providers themselves.
	 */
	private fun r_2<PaymentProvidersQuery.Data>.extractSearchResult() = b()

	private fun r_2<PaymentCommandMutation.Data>.extractPaymentResult() =
		b()?.utilityPaymentsMutation?.result
}
