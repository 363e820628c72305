package ge.bog.payments.presentation.form.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.form.item.Element
import app.form.item.ElementStore
import java.util.Observer

/**
 * Lays out a payment form: the header view on top, then one field view per element of
 * [formManager], created by the store itself. The fields are laid out again whenever the store
 * reports a change, and each created view is registered back with the store as a layout entry.
 */
class FormLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val storeObserver = Observer { _, _ -> layoutElements() }

    init {
        orientation = VERTICAL
    }

    /**
     * Shown above the fields; replacing it removes the previous header.
     */
    var header: View? = null
        set(value) {
            field?.let { removeView(it) }
            field = value
            value?.let { addView(it, 0) }
        }

    var formManager: ElementStore<*>? = null
        set(value) {
            field?.deleteObserver(storeObserver)
            field = value
            value?.addObserver(storeObserver)
            layoutElements()
        }

    @Suppress("UNCHECKED_CAST")
    private fun layoutElements() {
        // Every view except the header is a field view of the previous layout pass.
        for (index in childCount - 1 downTo 0) {
            val child = getChildAt(index)
            if (child !== header) {
                removeViewAt(index)
            }
        }
        val store = formManager as? ElementStore<Element> ?: return
        store.clearEntries()
        for (position in 0 until store.getCount()) {
            val type = store.getElementType(position)
            val element = store.getElement(position)
            val elementView = store.createElementView(type, position)
            addView(elementView.createView(this, element))
            store.addEntry(type, element, elementView)
            elementView.onShown()
        }
    }
}
