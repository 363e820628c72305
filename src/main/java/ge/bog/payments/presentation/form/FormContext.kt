/*
 * Pairs the hosting activity with an optional listener, and reads string resources through that
 * activity.
 */
package ge.bog.payments.presentation.form

import androidx.appcompat.app.AppCompatActivity

class FormContext (val activity: AppCompatActivity, val callback: FormListener?) {

    fun getString(resId: Int): String = activity.getString(resId)

}
