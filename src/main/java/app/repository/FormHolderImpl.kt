/*
 * Holds the latest form in memory; setForm replaces it, and getForm returns it, or null before any
 * set.
 */
package app.repository

import app.order.OrderCardApplicationForm

class FormHolderImpl : FormHolder {
    private var form: OrderCardApplicationForm? = null

    override fun clearForm() {
        // Calls applyAllDetails on the held form and does nothing when none is set.
        form?.applyAllDetails()
    }

    override fun setForm(form: OrderCardApplicationForm) {
        this.form = form
    }

    override fun getForm(): OrderCardApplicationForm? = form
}
