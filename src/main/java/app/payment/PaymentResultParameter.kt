/*
 * Parcelable nullable key/value pair describing one payment result parameter.
 */
package app.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Параметр результата платежа.
 */
@Parcelize
data class PaymentResultParameter(
    /**
     * Ключ параметра.
     */
    val parameterKey: String?,
    /**
     * Значение параметра.
     */
    val parameterValue: String?
) : Parcelable {
    /**
     * Alias that returns parameterValue unchanged; null stays null.
     */
    val value: String?
        get() = parameterValue
}
