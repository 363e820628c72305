/*
 * Connects a fragment or activity to a LiveData text stream; subclasses build the binding, and the
 * two entry points only supply the Context and LifecycleOwner.
 */
package app.res.ids

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

abstract class LiveStringBinder {
    fun bindFragment(fragment: Fragment): LiveStringBinding? {
        // requireContext throws if the fragment is not attached, so bind only after attachment.
        return createBinding(fragment.requireContext(), fragment)
    }

    fun bindActivity(activity: FragmentActivity): LiveStringBinding? {
        return createBinding(activity, activity)
    }

    abstract fun createBinding(context: Context, lifecycleOwner: LifecycleOwner): LiveStringBinding?

    interface LiveStringBinding {
        val text: LiveData<String?>
        /** Starts listening for the code; called before a one-time password is requested. */
        fun start()
        fun unbind()
    }
}
