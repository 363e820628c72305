/*
 * Builds payment parameters in three passes that append to one list. The first pass adds form
 * entries bound to the action's matched parameters, the second adds the source pairs, and the
 * third adds debt values for keys not yet present. Only the debt pass checks the keys already in
 * the list.
 */
package app.payment.template

import app.form.item.ElementStore
import app.form.model.ServiceAction
import app.form.model.PaymentForm
import app.form.model.PaymentParameter
import app.form.model.PaymentParameterField
import app.payment.PaymentResultParameter
import app.form.model.ServiceParameter
import app.form.model.getActionFields
import app.form.model.getMatchedFields
import ge.bog.payments.presentation.form.FormElement

internal class PaymentParamsBuilderImpl(
    private val formManager: ElementStore<*>
) : PaymentParamsBuilder {

    override val elements: ElementStore<*>
        get() = formManager

    override fun buildParameters(
        paymentForm: PaymentForm?,
        action: ServiceAction,
        sourceParams: List<Pair<ServiceParameter?, String?>>?,
        debtParams: List<PaymentResultParameter>?,
        entries: List<ElementStore.LayoutEntry<FormElement>>
    ): MutableList<PaymentParameter> {
        val serviceParameters = mutableListOf<PaymentParameter>()
        val matchedServiceParams = paymentForm?.getMatchedFields(action)
        val limitedParams = paymentForm?.getActionFields(action)

        // For each matched parameter, the entries bound to its id become a PaymentParameter whose
        // fields carry each entry's input id, input key and visible label; a parameter with no
        // bound entries adds nothing.
        matchedServiceParams?.forEach { serviceParam ->
            serviceParameters.addAll(
                entries
                    .filter { it.element.serviceParam?.id == serviceParam.id }
                    .groupBy { holder -> holder.element.serviceParam }
                    .map { (param, holders) ->
                        PaymentParameter(param?.id, param?.paramKey, holders.map {
                            PaymentParameterField(
                                it.element.serviceParamField?.inputField?.id,
                                it.element.serviceParamField?.inputField?.inputKey,
                                it.view.label,
                            )
                        })
                    }
            )
        }

        // Each pair adds one parameter in which every input field of the standard parameter gets
        // the same value; a null standard still adds a parameter with null id, key and fields.
        sourceParams?.forEach { (standard, value) ->
            serviceParameters.add(PaymentParameter(
                standard?.id,
                standard?.paramKey,
                standard?.parameterFields?.map {
                    PaymentParameterField(
                        it.inputField?.id,
                        it.inputField?.inputKey,
                        value,
                    )
                }
            ))
        }

        // Parameters filled from the debt result are added only when not already present
        debtParams?.let { debts ->
            (limitedParams.orEmpty() + matchedServiceParams.orEmpty()).forEach { param ->
                val debt = debts.firstOrNull { it.parameterKey == param.paramKey }

                // Limited parameters are visited first, so if key "acc" is in both lists, the
                // limited one's id and fields are used and the matched copy is skipped by the none
                // check. Every input field of the added parameter takes the same debt value.
                if (debt != null && serviceParameters.none { it.parameterKey == param.paramKey }) serviceParameters.add(
                    PaymentParameter(param.id, param.paramKey, param.parameterFields?.map {
                        PaymentParameterField(
                            it.inputField?.id,
                            it.inputField?.inputKey,
                            debt.parameterValue
                        )
                    })
                )
            }
        }
        return serviceParameters
    }
}
