package app.elretro

import app.model.operation.OperationInfo
import app.model.operation.OperationInfo.SelectableItemDefaults
import app.order.PhoneInfo
import ge.bog.shared.data.model.UiText

/**
 * Wraps a phone so the list adapter can render it as a selectable item.
 */
data class ElreTroItem(val elreTro: PhoneInfo) : OperationInfo {

    override fun getActions(): List<UiText> = SelectableItemDefaults.getActions(this)
    override fun getPrimaryAction(): UiText = SelectableItemDefaults.getPrimaryAction(this)
    override fun getSecondaryAction(): UiText = SelectableItemDefaults.getSecondaryAction(this)
    override fun getIcon(): Int? = SelectableItemDefaults.getIcon(this)
    /**
     * A null contact value shows as an empty footer rather than failing.
     */
    override fun getFooterAction(): UiText = UiText.factory(elreTro.contactValue.orEmpty())
}
