/*
 * Callback contract that receives the new checked state whenever it changes.
 */
package app.form.item

interface CheckListener {
    fun onCheckedChanged(isChecked: Boolean)
}
