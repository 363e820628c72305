/*
 * Supplies an operation's actions as UiText; implementers must give the footer action, while
 * primary and secondary default to empty text and the icon to null.
 */
package app.model.operation

import ge.bog.shared.data.model.UiText

interface OperationInfo {
    fun getFooterAction(): UiText

    fun getPrimaryAction(): UiText = UiText.EmptyText

    fun getSecondaryAction(): UiText = UiText.EmptyText

    /**
     * Always three items, footer first, with defaulted empty texts kept in place.
     */
    fun getActions(): List<UiText> = listOf(this.getFooterAction(), this.getPrimaryAction(), this.getSecondaryAction())

    fun getIcon(): Int? = null

}
