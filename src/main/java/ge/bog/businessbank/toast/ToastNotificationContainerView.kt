/*
 * Hosts a ToastNotificationFragment inside this FrameLayout, using the hosting activity's support
 * FragmentManager and this view's own id as the fragment container. showToast replaces whatever
 * fragment occupies the container, and dismissToast removes it. Both commit asynchronously with
 * reordering allowed.
 */
package ge.bog.businessbank.toast

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import app.ui.ext.getActivity
import uiext.requireSupportFragmentManager
import ge.bog.businessbank.R
import illustration.ToastNotificationFragment

class ToastNotificationContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved on every access; throws if the view's context does not lead to an activity.
     */
    private val fragmentManager: FragmentManager
        get() = (context.getActivity())?.requireSupportFragmentManager()
            ?: throw IllegalStateException("FragmentManager == null")

    /**
     * Null when the container is empty or holds a fragment of another type.
     */
    private val currentToast: ToastNotificationFragment?
        get() = fragmentManager.findFragmentById(id) as? ToastNotificationFragment

    init {
        // The id is the transaction container, so inflating the view without one throws here.
        require(id != NO_ID) {
            "ToastNotificationContainerView must have an android:id to add ToastNotification."
        }

        resources.getDimensionPixelSize(R.dimen.spacing_16).also { padding ->
            setPadding(padding, padding, padding, padding)
        }
    }

    fun dismissToast() {
        currentToast?.let { oldToast ->
            fragmentManager.beginTransaction().setReorderingAllowed(true).remove(oldToast).commit()
        }
    }

    fun showToast(toast: ToastNotificationFragment) {
        // Turned off so the fragment's view is placed into this container rather than shown as a
        // separate dialog.
        if (toast.showsDialog) {
            toast.showsDialog = false
        }

        fragmentManager.beginTransaction().setReorderingAllowed(true).replace(id, toast).commit()
    }
}
