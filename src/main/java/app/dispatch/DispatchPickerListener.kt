/*
 * Callback that receives the dispatch type the user taps in the picker sheet.
 */
package app.dispatch

import transferinfo.DispatchType

internal interface DispatchPickerListener {

    fun onDispatchTypeSelected(dispatchType: DispatchType)
}
