/*
 * Wraps a PhoneInfo as an OperationInfo list row that keeps the default actions and icon.
 */
package app.elretro

import app.model.operation.OperationInfo
import app.order.PhoneInfo
import ge.bog.shared.data.model.UiText

data class ElreTroItem(val elreTro: PhoneInfo) : OperationInfo {

    override fun getActions(): List<UiText> = super.getActions()
    override fun getPrimaryAction(): UiText = super.getPrimaryAction()
    override fun getSecondaryAction(): UiText = super.getSecondaryAction()
    override fun getIcon(): Int? = super.getIcon()
    /**
     * Shows the phone's contact value as the footer, or empty text when it is null.
     */
    override fun getFooterAction(): UiText = UiText.literal(elreTro.contactValue.orEmpty())
}
