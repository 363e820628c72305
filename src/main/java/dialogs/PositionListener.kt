package dialogs

/**
 * Hears which action the user picked in a [TrustDeviceDialogView]; the host screen (the dialog's
 * parent fragment) implements it.
 */
interface PositionListener {
    fun onActionSelected(action: Enum<*>)
}
