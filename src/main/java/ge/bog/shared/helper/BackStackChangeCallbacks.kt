/*
 * Reports which fragment is shown in a given container view each time the activity's fragment back
 * stack changes. It is a lifecycle observer that attaches itself to the fragment manager on
 * ON_CREATE and detaches on ON_DESTROY. It must be added to a lifecycle that passes through both
 * events.
 */
package ge.bog.shared.helper

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class BackStackChangeCallbacks(
    private val fragmentActivity: FragmentActivity,
    private val fragmentContainerView: View,
    private val callback: BackStackListener
) : LifecycleObserver, FragmentManager.OnBackStackChangedListener {

    fun interface BackStackListener {
        fun onTopFragmentChanged(fragment: Fragment?)
    }

    /**
     * Read on each access rather than cached, so it always reflects the activity's current support
     * fragment manager.
     */
    private val fragmentManager
        get() = fragmentActivity.supportFragmentManager

    override fun onBackStackChanged() {
        // Looks up the fragment by the container's view id, so the listener gets null when the
        // container holds no fragment.
        callback.onTopFragmentChanged(fragmentManager.findFragmentById(fragmentContainerView.id))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun register() {
        fragmentManager.addOnBackStackChangedListener(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregister() {
        fragmentManager.removeOnBackStackChangedListener(this)
    }
}
