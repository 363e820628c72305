/*
 * Callback that receives the phone chosen in the phone-selection action sheet.
 */
package app.elretro

import app.order.PhoneInfo

interface ElreTroSelectionListener {

    fun onPhoneSelected(phone: PhoneInfo)
}
