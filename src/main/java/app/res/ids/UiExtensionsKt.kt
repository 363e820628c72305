/*
 * Screen helpers: wrapping nullables as Apollo inputs, dropping focus with the keyboard,
 * formatting strings via the config, and toggling password masking.
 */
package app.res.ids

import android.app.Activity
import android.content.Context
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.res.ids.AuthScreenConfig.AuthSettings as AppConfig
import ge.bog.designsystem.components.input.Input
import com.apollographql.apollo.api.Input as OptionalInput

fun <T> T?.toOptional() = OptionalInput.fromNullable(this)

fun Activity.clearFocusAndHideKeyboard() {
    currentFocus?.let { curFocus -> curFocus.clearFocus().also { hideKeyboard(curFocus) } }
}

/**
 * If the config has no formatter, or it returns null, the result is an empty string.
 */
fun String.applyConfigTransform(config: AppConfig): String = config.valueFormatter()?.invoke(this).orEmpty()

fun Context.hideKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
        view.windowToken,
        0
    )
}

fun Input.setPasswordType() {
    setEndIconImageSmallClickListener { view -> togglePasswordVisibility(view) }
}

private fun Input.togglePasswordVisibility(view: View?) {
    // XOR flips only the password variation bit, so each tap switches between masked and visible
    // text.
    textInput.inputType = textInput.inputType xor InputType.TYPE_TEXT_VARIATION_PASSWORD
}
