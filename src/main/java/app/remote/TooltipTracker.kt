/*
 * Tracks which operation-type tooltips have been shown, kept as a set of type names in
 * TooltipStore.
 */
package app.remote

import app.model.operation.OperationType
import app.preferences2.TooltipStore

class TooltipTracker(private val tooltipPreferences: TooltipStore) {
    // Adds the type to the stored set of disabled tooltips
    private fun markShown(type: OperationType) {
        val shownOperationTypes = getShownTypes() ?: emptyList()
        (shownOperationTypes + listOf(type)).map(OperationType::typeName).toSet()
            .apply(tooltipPreferences::setDisabledTooltipSet)
    }

    private fun getShownTypes(): MutableList<OperationType>? =
        tooltipPreferences.getDisabledTooltipSet()?.mapNotNull { OperationType.fromTypeName(it) }?.toMutableList()

    /**
     * The read happens before marking, so with the default flag the first call for a type returns
     * false and later calls return true.
     */
    fun isShown(type: OperationType, disableAfterShown: Boolean = true) =
        (getShownTypes()?.contains(type) ?: false).also { if (disableAfterShown) markShown(type) }
}
