/*
 * Base for the view side of a form element. Subclasses build the Android view, show and clear
 * errors and attach a text listener, while loading, messages and onShown are optional hooks that
 * do nothing by default.
 */
package app.form.item

import android.view.View
import android.view.ViewGroup

abstract class ElementView<T : Element> {
    abstract val label: String?
    abstract fun createView(container: ViewGroup, element: T): View
    open val isEditable: Boolean get() = true

    abstract fun showError(message: String?)
    abstract fun clearError()
    open fun setLoading(isLoading: Boolean) {}
    open fun showMessage(message: CharSequence?, type: MessageType, icon: String? = null) {}

    abstract fun setTextListener(listener: ValueWatcher)

    open fun onShown() {}
}
