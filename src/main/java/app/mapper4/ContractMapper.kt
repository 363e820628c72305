/*
 * Builds the EvvaVia model from an ApplicationEvvaViaFragment. It hands the embedded query result
 * to the injected ResultMapper and copies titles, texts and the nested detail lists field by
 * field, narrowing detail types to sort fields.
 */
package app.mapper4

import app.banking.input.ValueType
import app.fragment3.ApplicationEvvaViaFragment
import app.model.operation.EvvaVia
import app.model.operation.EvvaViaDetail
import app.model.operation.EvvaViaDetailItem
import app.model.operation.EvvaViaSortField

class ContractMapper(
    private val operationResultMapper: ResultMapper,
) {

    /**
     * DATE and AMOUNT become sort fields, and every other value, including null, becomes null.
     */
    private fun mapOperationType(type: ValueType?): EvvaViaSortField? =
        when (type) {
            ValueType.DATE -> EvvaViaSortField.DATE
            ValueType.AMOUNT -> EvvaViaSortField.AMOUNT
            else -> null
        }

    fun toContract(evvaVia: ApplicationEvvaViaFragment?): EvvaVia? {
        if (evvaVia == null) return null
        // A null input has already returned null, but a present fragment with no operation query
        // result throws IllegalArgumentException from requireNotNull.
        val result = operationResultMapper.mapAccountResult(
            requireNotNull(evvaVia.operationResult?.fragments?.operationQueryResult),
        )
        return EvvaVia(
            operationResult = result,
            date = evvaVia.date,
            title = evvaVia.title,
            subtitle = evvaVia.subtitle,
            evvaViaDetails = evvaVia.evvaviaDetail?.map { detail ->
                EvvaViaDetail(
                    detail?.title,
                    detail?.details?.map { detailItem ->
                        EvvaViaDetailItem(
                            detailItem?.currency,
                            detailItem?.label,
                            mapOperationType(detailItem?.detailType),
                            detailItem?.value,
                        )
                    },
                )
            },
            evvaViaTexts = evvaVia.agreeCheckBoxList,
            evvaViaText = evvaVia.evvaviaText,
        )
    }
}
