/*
 * Delivery options, each tied to a selector position by its chip index.
 */
package app.ordering.deliverytype

enum class DeliveryType(
    val chipIndex: Int,
    val selectionFlowEnabled: Boolean,
) {

    IN_BRANCH(0, true),
    ON_ADDRESS(1, false),
    IN_BRANCH_URGENT(2, true),
}
