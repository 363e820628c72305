/*
 * Contract for a view exposing enabled and checked state.
 */
package chat.param

import android.view.View

interface ParamView {

    fun isEnabled(): Boolean

    fun setEnabled(enabled: Boolean)

    fun setChecked(checked: Boolean)

    fun getView(): View

    fun isChecked(): Boolean

}
