/*
 * Runs each payment-service request as a single Apollo query or mutation through ApolloRxFactory.
 * The response is then mapped by a private extractor that walks the nullable data tree. The
 * extractors use safe calls, so a missing level gives null rather than an exception. Method
 * arguments are copied into the generated query objects, and nullable ones are wrapped with
 * Input.optional.
 */
package app.paymentservices

import app.apollo.ApolloRxFactory
import app.banking.input.PaymentParameterInput
import app.banking.input.UtilityPaymentInput
import app.common.toBigDecimal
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
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response

/**
 * Retrieves payment service information from server.
 */
class ApolloPaymentServiceRepository(
	private val apolloRxFactory: ApolloRxFactory
) : PaymentServiceRepository {
	override fun searchServices(filter:String): Single<PaymentProvidersQuery.Data?> =
		apolloRxFactory.createSingleQuery(
			PaymentProvidersQuery(filter)
		).map { it.extractSearchResult() }

	/**
	 * The Long id is converted with toBigDecimal before it is passed to the query.
	 */
	override fun getTemplateDetail(templateId:Long): Single<GetPaymentTemplateDetailsQuery.TemplateDetail?> =
		apolloRxFactory.createSingleQuery(
			GetPaymentTemplateDetailsQuery(templateId.toBigDecimal())
		).map { it.extractTemplateDetail() }

	/**
	 * Copies accountKey, amount and serviceId from the request one to one; the extractor returns
	 * the whole data object.
	 */
	override fun getCommission(commissionRequest: PaymentCommissionRequest): Single<GetCommissionAmountQuery.Data?> =
		apolloRxFactory.createSingleQuery(
			GetCommissionAmountQuery(
				accountKey = commissionRequest.accountKey,
				amount = commissionRequest.amount,
				serviceId = commissionRequest.serviceId
			)
		).map { it.extractCommission() }

	override fun getServiceAccounts(serviceId: Int): Single<GetPaymentFormQuery.ServiceElement?> =
		apolloRxFactory.createSingleQuery(
			GetPaymentFormQuery(serviceId)
		).map { it.extractServiceAccounts() }

	/**
	 * All four inputs are optional: Input.optional leaves a null argument absent from the request.
	 * Because of the safe call, templateId is converted with toBigDecimal only when it is present.
	 */
	override fun createPayment(
		serviceId: Int?,
		actionId: Int?,
		templateId:Long?,
		paymentParameters: List<PaymentParameterInput?>?
	): Single<PaymentCommandMutation.Result?> =
		apolloRxFactory.createMutate(
			PaymentCommandMutation(
				paymentInput = UtilityPaymentInput(
					serviceId = Input.optional(serviceId),
					actionId = Input.optional(actionId),
					paymentParameters = Input.optional(paymentParameters)
				),
				templateId = Input.optional(templateId?.toBigDecimal())
			)
		).map { it.extractPaymentResult() }

	/**
	 * A null parentId is sent as an absent argument.
	 */
	override fun getChildCategories(parentId:Int?): Single<List<GetChildCategoriesQuery.GetChildCategory?>?> =
		apolloRxFactory.createSingleQuery(
			GetChildCategoriesQuery(
				parentId = Input.optional(parentId)
			)
		).map { it.extractChildCategories() }

	override fun getTopCategories(): Single<List<GetTopCategoriesQuery.GetTopCategory?>?> =
		apolloRxFactory.createSingleQuery(
			GetTopCategoriesQuery()
		).map { it.extractTopCategories() }

	override fun getServiceList(): Single<List<GetDebtAvailableTemplatesQuery.GetDebtAvailableTemplate>?> =
		apolloRxFactory.createSingleQuery(
			GetDebtAvailableTemplatesQuery()
		).map { it.extractProviders() }

	private fun Response<GetCommissionAmountQuery.Data>.extractCommission() =
		data

	private fun Response<GetPaymentFormQuery.Data>.extractServiceAccounts() =
		data?.utilityPaymentsView?.result

	/**
	 * Null entries in the category list are kept as they are.
	 */
	private fun Response<GetTopCategoriesQuery.Data>.extractTopCategories() =
		data?.utilityPaymentsView?.getTopCategories

	private fun Response<GetChildCategoriesQuery.Data>.extractChildCategories() =
		data?.utilityPaymentsView?.getChildCategories

	/**
	 * Unlike the category extractors, this one removes null templates from the list, which matches
	 * the non-null element type declared for getServiceList.
	 */
	private fun Response<GetDebtAvailableTemplatesQuery.Data>.extractProviders() =
		data?.templatesView?.getDebtAvailableTemplates?.filterNotNull()

	private fun Response<GetPaymentTemplateDetailsQuery.Data>.extractTemplateDetail() =
		data?.templatesView?.templateDetail

	/**
	 * Returns the whole data object, as extractCommission does, and leaves field access to
	 * callers.
	 */
	private fun Response<PaymentProvidersQuery.Data>.extractSearchResult() = data

	/**
	 * Reads the result under utilityPaymentsMutation; a missing level at any point yields null.
	 */
	private fun Response<PaymentCommandMutation.Data>.extractPaymentResult() =
		data?.utilityPaymentsMutation?.result
}
