/*
 * Converts template-related GraphQL responses into app.payment models: debt checks, template lists
 * from the plain and quick-search queries, transfer permissions, deletion results and top payment
 * categories. Both template list mappers send the document type through toTransferType and drop a
 * template when it gives null, so the plain and searched lists keep the same set of types. Each
 * method works only on its argument, and the class holds no state, so calls may come in any order.
 */
package templates.mapper

import app.banking.input.PaymentCategory
import app.fragment3.ResultCodes
import app.model.operation.OperationResult
import app.payment.OperationResultCode
import app.payment.PaymentResultParameter
import app.payment.PaymentTopCategory
import app.payment.Template
import app.payment.TemplateDebtCheckResult
import app.payment.TemplateDebtResult
import app.payment.TransferType
import app.statement.DeleteTemplateMutation
import app.statement.GetPaymentTopCategoriesQuery
import app.statement.GetTemplatesQuery
import app.statement.GetTemplatesWithDebtsQuery
import app.statement.GetTransferPermissionsQuery
import app.statement.QuickSearchTemplatesQuery

/**
 * Turns the template operations' responses into the app.payment models the template screens use.
 * Templates of a type no transfer or payment screen opens are left out of the lists.
 */
class TemplatesMapper {

    /**
     * completed is true only when the response says true; a null flag counts as not completed.
     * Null debts and null debt parameters are dropped, and a null debtTemplates or debtParams list
     * becomes an empty list rather than failing.
     */
    fun mapTemplatesWithDebts(result: GetTemplatesWithDebtsQuery.GetTemplatesWithDebts): TemplateDebtCheckResult =
        TemplateDebtCheckResult(
            completed = result.completed == true,
            debtTemplates = result.debtTemplates.orEmpty().filterNotNull().map { debt ->
                TemplateDebtResult(
                    debtAmount = debt.debtAmount,
                    serviceCustomerInfo = debt.serviceCustomerInfo,
                    serviceId = debt.serviceId,
                    icon = debt.icon,
                    templateId = debt.templateId,
                    debtParams = debt.debtParams.orEmpty().filterNotNull().map {
                        // Each parameter keeps its key and value as received, in input order; e.g.
                        // parameters [null, (k, v)] give the single PaymentResultParameter(k, v).
                        PaymentResultParameter(it.parameterKey, it.parameterValue)
                    }
                )
            }
        )

    /**
     * A null isSuccessfulCode gives false, so only an explicit true counts as success; the
     * description is passed on as the key received, not as resolved text.
     */
    fun mapOperationResultCode(resultCodes: ResultCodes): OperationResultCode =
        OperationResultCode(
            isSuccessful = resultCodes.isSuccessfulCode == true,
            resultDescription = resultCodes.resultDescriptionKey
        )

    /**
     * templateDocTypeName already arrives as a PaymentCategory, so no parsing is needed, and
     * mapNotNull drops each template toTransferType gives null for. E.g. three templates, one of
     * them of a category outside the when, give a list of two in input order.
     */
    fun mapTemplatesList(templates: List<GetTemplatesQuery.Template>): List<Template> =
        templates.mapNotNull { template ->
            toTransferType(template.templateDocTypeName)?.let {
                Template(
                    templateId = template.templateID,
                    templateName = template.templateName,
                    transactionType = it,
                    templateDocTypeDescription = template.templateDocTypeDescription,
                    icon = template.icon
                )
            }
        }

    /**
     * A null list (no search result) gives an empty list.
     */
    fun mapSearchedTemplatesList(items: List<QuickSearchTemplatesQuery.Item>?): List<Template> =
        items.orEmpty().mapNotNull { item ->
            toTransferType(item.docType?.let { PaymentCategory.fromRawValue(it) })?.let {
                // docType arrives as a raw string and is parsed with fromRawValue; a null docType
                // skips parsing and passes null on, so the item is dropped. The icon comes from
                // iconSettingItem instead of an icon field.
                Template(
                    templateId = item.templateId,
                    templateName = item.templateName,
                    transactionType = it,
                    templateDocTypeDescription = item.templateDocTypeDescription,
                    icon = item.iconSettingItem
                )
            }
        }

    /**
     * Only the types whose permission is explicitly true are allowed. Treasury transfers are
     * budget transfers within Georgia, so they follow that permission.
     */
    fun mapPermissionsList(permissions: GetTransferPermissionsQuery.TransferPermissions): List<TransferType> {
        // The order of the checks fixes the order of the result. E.g. withinGeorgia and foreign
        // true and the rest null or false give [WITHIN_GEORGIA, TREASURY, FOREIGN].
        val types = mutableListOf<TransferType>()
        if (permissions.betweenMyAccounts == true) types.add(TransferType.BETWEEN_MY_ACCOUNTS)
        if (permissions.conversion == true) types.add(TransferType.CONVERSION)
        if (permissions.withinBank == true) types.add(TransferType.WITHIN_BANK)
        // Both types are added under one check, so TREASURY is never in the list without
        // WITHIN_GEORGIA.
        if (permissions.withinGeorgia == true) {
            types.add(TransferType.WITHIN_GEORGIA)
            types.add(TransferType.TREASURY)
        }
        if (permissions.foreign == true) types.add(TransferType.FOREIGN)
        if (permissions.paymentPermission == true) types.add(TransferType.PAYMENT)
        return types
    }

    /**
     * The result of deleting a template.
     */
    fun mapTemplateInfo(result: DeleteTemplateMutation.DeleteTemplate): OperationResult {
        // All fields come from the shared operationMutationResult fragment of the delete response.
        val fragment = result.fragments.operationMutationResult
        // resultStatus is matched by enum constant name, so a status whose name
        // OperationResultStatus lacks gives null instead of throwing as valueOf would.
        return OperationResult(
            isSuccess = fragment.isSuccess,
            message = fragment.message,
            resultCode = fragment.resultCode,
            resultStatus = fragment.resultStatus?.let { status ->
                OperationResult.OperationResultStatus.values().firstOrNull { it.name == status.name }
            },
            status = fragment.status
        )
    }

    /**
     * One model per category, in the same order and count as the input; nothing is filtered.
     */
    fun mapTopCategories(categories: List<GetPaymentTopCategoriesQuery.TopCategory>): List<PaymentTopCategory> =
        categories.map {
            PaymentTopCategory(
                id = it.id,
                categoryName = it.categoryName,
                icon = it.icon,
                colorHex = it.colorHex
            )
        }

    /**
     * PAYMENT_DEPOSIT and PAYMENT_OWN_ACCOUNTS both map to BETWEEN_MY_ACCOUNTS. A null category or
     * any category not listed falls to else and gives null, which the list mappers use to drop the
     * template.
     */
    private fun toTransferType(category: PaymentCategory?): TransferType? = when (category) {
        PaymentCategory.PAYMENT_DEPOSIT,
        PaymentCategory.PAYMENT_OWN_ACCOUNTS -> TransferType.BETWEEN_MY_ACCOUNTS
        PaymentCategory.PAYMENT_CONVERSION -> TransferType.CONVERSION
        PaymentCategory.PAYMENT_WITHIN_BANK -> TransferType.WITHIN_BANK
        PaymentCategory.PAYMENT_WITHIN_GEORGIA -> TransferType.WITHIN_GEORGIA
        PaymentCategory.PAYMENT_FOREIGN -> TransferType.FOREIGN
        PaymentCategory.PAYMENT_TREASURE -> TransferType.TREASURY
        PaymentCategory.ELECTRONIC_PAYMENT -> TransferType.PAYMENT
        else -> null
    }
}
