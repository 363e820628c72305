/*
 * Converts GraphQL query and mutation results for payment categories, services, forms, templates,
 * commissions and payment commands into the app's own models, and turns form parameters back into
 * mutation inputs. Public map methods take one response shape each and return a model, with the
 * private helpers building the nested parts of a payment form. Every icon, and the PDF URL, is
 * passed through resolveRelativeUrl with the same files base, so the stored base is shared by all
 * mappings. Nested lists keep null inputs as model entries with null fields, while category lists
 * drop null entries.
 */
package app.api.mapper

import app.banking.input.PaymentParameterFieldInput
import app.banking.input.PaymentParameterInput
import app.banking.input.ResultStatus
import app.banking.input.SignItemKind
import app.debt.templates.GetChildCategoriesQuery
import app.debt.templates.GetCommissionAmountQuery
import app.debt.templates.GetDebtAvailableTemplatesQuery
import app.debt.templates.GetPaymentTemplateDetailsQuery
import app.debt.templates.GetTopCategoriesQuery
import app.debt.templates.PaymentCommandMutation
import app.debt.templates.PaymentProvidersQuery
import app.fragment3.PaymentCategory
import app.fragment3.PaymentForm
import app.form.model.PaymentFormCategory
import app.form.model.PaymentParameter
import app.form.model.PaymentResult
import app.form.model.PaymentResultParameters
import app.form.model.PaymentResultStatus
import app.form.model.PaymentTemplateDetails
import app.form.model.ServiceAction
import app.form.model.ServiceActionParameter
import app.form.model.ServiceElementType
import app.form.model.ServiceParameter
import app.form.model.ServiceParameterField
import app.form.model.ServiceParameterGroup
import app.form.model.ServiceParameterInputField
import app.form.model.ServiceParameterInputFieldOption
import com.apollographql.apollo.api.Input
import app.payment.TemplateDetails
import app.ui.ext.resolveRelativeUrl
import payment.catalog.ActionResult
import payment.catalog.CategoriesAndServices
import payment.catalog.Category
import payment.catalog.SearchedCategory
import sca.mapper.SignRowMapper
import java.math.BigDecimal

/**
 * Holds no mutable state, so one instance can serve every call; signingRowsMapper is used only for
 * sign rows in payment results, and filesUrlBase is the base passed to resolveRelativeUrl for each
 * icon and PDF link.
 */
class ApiMapper(
    private val signingRowsMapper: SignRowMapper,
    private val filesUrlBase: String,
) {

    private fun mapServiceActions(
        serviceActions: List<PaymentForm.SerivceAction?>?,
    ): List<ServiceAction>? {
        // A null action list stays null, but a null element still yields a ServiceAction with
        // every field null, so list sizes and positions match the response.
        return serviceActions?.map {
            ServiceAction(
                id = it?.id,
                orderNumberInGroup = it?.orderNumberInGroup,
                actionKey = it?.actionKey,
                actionName = it?.actionName,
                actionDesc = it?.actionDesc,
                createPayment = it?.createPayment,
                serviceActionParams = it?.serviceActionParams?.map {
                    // Parameters keep their own serviceActionId and serviceParamId, which tie an
                    // action to the form parameters it reads or writes according to
                    // parameterDirection.
                    ServiceActionParameter(
                        id = it?.id,
                        serviceParamId = it?.serviceParamId,
                        serviceActionId = it?.serviceActionId,
                        parameterDirection = it?.parameterDirection
                    )
                }
            )
        }
    }

    /**
     * Null and any kind other than ACTION or PARAMETER fall to UNKNOWN, so callers always get a
     * non-null element type.
     */
    private fun mapElementType(elementType: SignItemKind?): ServiceElementType {
        return when (elementType) {
            SignItemKind.ACTION -> ServiceElementType.ACTION
            SignItemKind.PARAMETER -> ServiceElementType.PARAMETER
            else -> ServiceElementType.UNKNOWN
        }
    }

    /**
     * Builds the three nested levels, group to parameter to field, keeping null elements as
     * objects with null fields and null lists as null.
     */
    private fun mapServiceParameterGroups(
        serviceParameterGroups: List<PaymentForm.ServiceParameterGroup?>?
    ): List<ServiceParameterGroup>? {
        return serviceParameterGroups?.map {
            ServiceParameterGroup(
                groupName = it?.groupName,
                groupDescription = it?.groupDescription,
                groupOrderNumber = it?.groupOrderNumber,
                serviceParameters = it?.serviceParameters?.map { servParam ->
                    ServiceParameter(
                        id = servParam?.id,
                        orderNumberInGroup = servParam?.orderNumberInGroup,
                        elementType = mapElementType(servParam?.elementType),
                        paramKey = servParam?.paramKey,
                        paramName = servParam?.paramName,
                        paramDesc = servParam?.paramDesc,
                        paramType = servParam?.paramType,
                        useInResultOrder = servParam?.useInResultOrder,
                        parameterFields = servParam?.parameterFields?.map { parameterField ->
                            ServiceParameterField(
                                id = parameterField?.id,
                                orderNumber = parameterField?.orderNumber,
                                defaultValue = parameterField?.defaultValue,
                                valueFromTemplate = parameterField?.parameterFieldValue,
                                isMandatory = parameterField?.isMandatory,
                                isVisible = parameterField?.isVisable,
                                isEnabled = parameterField?.isEnabled,
                                inputField = mapInputField(parameterField?.inputField),
                                paramMask = parameterField?.paramMask,
                            )
                        }
                    )
                }
            )
        }
    }

    /**
     * Always returns an object, even for a null input field, in which case every property,
     * including the option list, is null.
     */
    private fun mapInputField(inputField: PaymentForm.InputField?): ServiceParameterInputField {
        return ServiceParameterInputField(
            id = inputField?.id,
            isList = inputField?.isList,
            inputKey = inputField?.inputKey,
            inputName = inputField?.inputName,
            inputDescription = inputField?.inputDescription,
            inputType = inputField?.inputType,
            maxLength = inputField?.maxLength,
            minLength = inputField?.minLength,
            inputFieldOptions = inputField?.inputFieldOptions?.map {
                ServiceParameterInputFieldOption(
                    id = it?.id,
                    optionKey = it?.optionKey,
                    optionValue = it?.optionValue,
                    orderNumber = it?.orderNumber,
                )
            }
        )
    }

    /**
     * Copies template metadata field by field; templateID becomes templateId, and only the icon is
     * passed through the files base.
     */
    private fun mapTemplateDetails(templateDetails: app.fragment3.TemplateDetails): app.payment.TemplateDetails {
        return TemplateDetails(
            templateId = templateDetails.templateID,
            templateName = templateDetails.templateName,
            icon = templateDetails.icon?.resolveRelativeUrl(filesUrlBase),
            templateIsPublic = templateDetails.templateIsPublic,
            canDelete = templateDetails.canDelete,
        )
    }

    /**
     * Splits child categories into drill-down categories and selectable services, and reports in
     * flattened whether the split was skipped.
     */
    fun mapCart(
        list: List<GetChildCategoriesQuery.GetChildCategory?>,
        shouldFlatten: Boolean
    ): CategoriesAndServices {
        // Null entries and entries without the paymentCategory fragment are dropped before any
        // counting.
        val filtered = list
            .mapNotNull { it?.fragments?.paymentCategory }

        // Flattening is also forced when both plain categories and services are present
        val shouldFlattenForced = shouldFlatten ||
            filtered.partition { it.serviceId == null }.toList().all { it.isNotEmpty() }
        // In flattened mode categories stays empty and everything, including plain categories,
        // goes into services.
        val categories = arrayListOf<Category>()
        val services = arrayListOf<Category>()
        if (shouldFlattenForced) {
            filtered.forEach {
                val icon = it.icon?.resolveRelativeUrl(filesUrlBase)
                if (it.serviceId == null) {
                    // Plain categories become ServiceCategory entries here, so a flattened result
                    // lists them beside the services rather than as child categories to drill
                    // into.
                    services.add(Category.ServiceCategory(it.paymentCategoryId, it.categoryName, icon))
                } else {
                    services.add(Category.Service(it.paymentCategoryId, it.categoryName, icon, serviceId = it.serviceId))
                }
            }
        } else {
            // Example: one plain category and no services, with shouldFlatten false, ends here,
            // giving one ChildCategory, no services and flattened false.
            filtered.forEach {
                val icon = it.icon?.resolveRelativeUrl(filesUrlBase)
                if (it.serviceId == null) {
                    categories.add(Category.ChildCategory(it.paymentCategoryId, it.categoryName, icon))
                } else {
                    services.add(Category.Service(it.paymentCategoryId, it.categoryName, icon, serviceId = it.serviceId))
                }
            }
        }

        return CategoriesAndServices(
            categories = categories,
            services = services,
            flattened = shouldFlattenForced
        )
    }

    /**
     * Gathers a payment command result into one PaymentResult: output parameters, status, message,
     * document details, PDF link and sign rows.
     */
    fun mapSearchResult(result: PaymentCommandMutation.Result): PaymentResult {
        val docKey = result.docCreateResult?.docKey
        // Only the parameter whose key is icon has its value resolved against the files base;
        // other values pass through unchanged, and null values stay null.
        val resultParams = result.resultParameters?.map {
            PaymentResultParameters(
                parameterKey = it?.parameterKey,
                parameterValue = it?.parameterValue?.let { value ->
                    when (it?.parameterKey) {
                        "icon" -> value.resolveRelativeUrl(filesUrlBase)
                        else -> value
                    }
                }
            )
        }
        // Status values other than SUCCESS, WARNING and ERROR, as well as a missing result code,
        // give a null status.
        val status = result.resultCode?.resultStatus?.let {
            when (it) {
                ResultStatus.SUCCESS -> PaymentResultStatus.SUCCESS
                ResultStatus.WARNING -> PaymentResultStatus.WARNING
                ResultStatus.ERROR -> PaymentResultStatus.ERROR
                else -> null
            }
        }
        val statusMessage = result.resultCode?.message
        // Document details reuse PaymentResultParameters with the description as key; a missing
        // list becomes an empty list rather than null.
        val contractParams = result.docCreateResult?.docDetails?.map {
            PaymentResultParameters(
                parameterKey = it?.description,
                parameterValue = it?.value,
            )
        } ?: emptyList()
        val pdfUrl = result.docCreateResult?.pdfUrl?.resolveRelativeUrl(filesUrlBase)

        // Each sign row must carry the signRowObject fragment; a null row or a missing fragment
        // makes requireNotNull throw IllegalArgumentException and fails the whole mapping, while a
        // missing list gives an empty list.
        val signingRows = result.docCreateResult?.signRows?.map {
            signingRowsMapper.toSignRow(
                requireNotNull(it?.fragments?.signRowObject)
            )
        } ?: emptyList()

        return PaymentResult(
            docKey = docKey,
            resultParameters = resultParams,
            status = status,
            message = statusMessage,
            details = contractParams,
            pdfUrl = pdfUrl,
            signRows = signingRows,
        )
    }

    /**
     * A missing view or a null amount gives zero, so the caller always receives a number.
     */
    fun mapCommission(commission: GetCommissionAmountQuery.Data): ActionResult {
        return ActionResult(commission.utilityPaymentsView?.getComissionAmount ?: BigDecimal.valueOf(0))
    }

    /**
     * The form category is always created, with null name and icon when the response has no
     * category.
     */
    fun mapFormData(formData: PaymentForm): app.form.model.PaymentForm {
        return app.form.model.PaymentForm(
            category = PaymentFormCategory(
                categoryName = formData.category?.categoryName,
                icon = formData.category?.icon?.resolveRelativeUrl(filesUrlBase)
            ),
            serviceId = formData.serviceId,
            paymentLimit = formData.paymentLimit,
            serviceParameterGroups = mapServiceParameterGroups(formData.serviceParameterGroups),
            serviceActions = mapServiceActions(formData.serivceActions),
        )
    }

    /**
     * A null list stays null; null ids, keys and values are sent through
     * Input.fromNullable rather than dropped, and a null field list becomes a null
     * parameterFields.
     */
    fun mapPaymentParameters(paymentParameters: List<PaymentParameter>?): List<PaymentParameterInput>? {
        // A null field list inside a parameter becomes a null parameterFields value wrapped by
        // Input.fromNullable.
        return paymentParameters?.map { parameter ->
            PaymentParameterInput(
                parameterId = Input.fromNullable(parameter.parameterId),
                parameterKey = Input.fromNullable(parameter.parameterKey),
                parameterFields = Input.fromNullable(
                    parameter.parameterFields?.map {
                        PaymentParameterFieldInput(
                            parameterFieldId = Input.fromNullable(it.parameterFieldId),
                            parameterFieldKey = Input.fromNullable(it.parameterFieldKey),
                            parameterFieldValue = Input.fromNullable(it.parameterFieldValue),
                        )
                    }
                )
            )
        }
    }

    /**
     * The template details fragment is required; the payment form is mapped only when the payment
     * detail and its fragment are present, otherwise it is null.
     */
    fun mapTemplateDetail(templateDetail: GetPaymentTemplateDetailsQuery.TemplateDetail): PaymentTemplateDetails {
        return PaymentTemplateDetails(
            templateDetails = mapTemplateDetails(templateDetail.fragments.templateDetails),
            paymentForm = templateDetail.paymentDetail?.fragments?.paymentForm
                ?.let { mapFormData(it) }
        )
    }

    /**
     * Maps each template in order with the same rules as mapTemplateDetail, giving an output list
     * of the same size.
     */
    fun mapTemplates(templates: List<GetDebtAvailableTemplatesQuery.GetDebtAvailableTemplate>): List<PaymentTemplateDetails> {
        return templates.map { template ->
            PaymentTemplateDetails(
                templateDetails = mapTemplateDetails(template.fragments.templateDetails),
                paymentForm = template.paymentDetail?.fragments?.paymentForm
                    ?.let { mapFormData(it) }
            )
        }
    }

    /**
     * For each search hit, sorts its child categories into services, top categories and child
     * categories, and wraps the hit itself as a ServiceCategory.
     */
    fun mapItemGroups(data: PaymentProvidersQuery.Data): List<SearchedCategory> {
        // A missing view or search category list gives an empty result list.
        val searchCategories = data.utilityPaymentsView?.searchCategories
        return searchCategories?.map { searchCategory ->
            val services = arrayListOf<Category.Service>()
            val child = arrayListOf<Category.ChildCategory>()
            val top = arrayListOf<Category.TopCategory>()
            // Entries that are null or lack the paymentCategory fragment are skipped through
            // return@cat.
            searchCategory?.childCategories?.forEach cat@{
                val category = it?.fragments?.paymentCategory ?: return@cat
                // The checks run in order, so a service wins even when its id equals its root id;
                // example: serviceId null and paymentCategoryId equal to rootCategoryId gives a
                // TopCategory with its colorHex.
                if (category.serviceId != null) {
                    val icon = category.icon?.resolveRelativeUrl(filesUrlBase)
                    services.add(Category.Service(category.paymentCategoryId, category.categoryName, icon, serviceId = category.serviceId))
                } else if (category.paymentCategoryId == category.rootCategoryId) {
                    val icon = category.icon?.resolveRelativeUrl(filesUrlBase)
                    top.add(Category.TopCategory(category.paymentCategoryId, category.categoryName, icon, category.colorHex))
                } else {
                    val icon = category.icon?.resolveRelativeUrl(filesUrlBase)
                    child.add(Category.ChildCategory(category.paymentCategoryId, category.categoryName, icon))
                }
            }
            // A null search hit is not skipped; it still yields a SearchedCategory whose header
            // has null id, name and icon, followed by empty lists.
            val category = Category.ServiceCategory(
                searchCategory?.id,
                searchCategory?.categoryName,
                searchCategory?.icon?.resolveRelativeUrl(filesUrlBase)
            )
            SearchedCategory(category, services, child, top)
        } ?: emptyList()
    }

    /**
     * Null entries and entries without the paymentCategory fragment are dropped, so the result can
     * be shorter than the input.
     */
    fun mapCategories(categories: List<GetTopCategoriesQuery.GetTopCategory?>): List<Category.TopCategory> {
        return categories.mapNotNull categ@ {
            val category = it?.fragments?.paymentCategory ?: return@categ null
            return@categ Category.TopCategory(
                id = category.paymentCategoryId,
                categoryName = category.categoryName,
                icon = category.icon?.resolveRelativeUrl(filesUrlBase),
                colorHex = category.colorHex
            )
        }
    }
}
