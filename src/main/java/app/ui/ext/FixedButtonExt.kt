/*
 * While loading, setButtonEnabled keeps the button disabled; clearing loading never re-enables it.
 */
package app.ui.ext

import ge.bog.designsystem.components.fixedbutton.FixedButtonView

fun FixedButtonView.setButtonEnabled(enabled: Boolean) {
    button.isEnabled = button.loading.not() && enabled
}

fun FixedButtonView.setButtonLoading(loading: Boolean) {
    button.loading = loading
}
