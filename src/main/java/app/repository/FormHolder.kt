/*
 * Contract for storing one OrderCardApplicationForm, with set, get and clearForm operations.
 */
package app.repository

import app.order.OrderCardApplicationForm

interface FormHolder {
    fun clearForm()
    fun setForm(form: OrderCardApplicationForm)
    fun getForm(): OrderCardApplicationForm?
}
