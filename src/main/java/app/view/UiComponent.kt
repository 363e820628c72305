/*
 * Declares the contract for UI components: createView builds a View for a parent and may report
 * selections to a nullable listener.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import chat.param.ParamListener

interface UiComponent {
    fun createView(parent: ViewGroup, onComponentClickListener: ParamListener?): View
}
