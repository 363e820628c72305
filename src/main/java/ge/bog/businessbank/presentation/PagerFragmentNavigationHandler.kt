package ge.bog.businessbank.presentation

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The back callback is enabled only while the host fragment is resumed, so among the pager pages
 * only the visible one consumes back presses.
 */
class PagerFragmentNavigationHandler private constructor(
    private val fragment: Fragment,
    onBackPressedDispatcher: OnBackPressedDispatcher,
    private val callback: Callback
) : OnBackPressedCallback(true), LifecycleEventObserver, FragmentManager.OnBackStackChangedListener {

    interface Callback {
        fun onVisibilityChanged(fragment: Fragment, isVisibleForUser: Boolean, hasChildren: Boolean)
        fun onBackFallback()
        fun canNavigateBack(): Boolean
    }

    init {
        // tie this handler's lifecycle to the host fragment
        fragment.lifecycle.addObserver(this)

        // tie this handler's active state to the host activity dispatcher
        onBackPressedDispatcher.addCallback(this)
    }

    private fun hasBackStackEntries(): Boolean {
        return fragment.childFragmentManager.backStackEntryCount > 0
    }

    private fun isResumed(): Boolean {
        return fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // This runs on every lifecycle event, so the enabled state follows resume and pause
        // without separate handling.
        isEnabled = isResumed()
        // The back stack listener is added on create and removed on destroy, and the back callback
        // leaves the dispatcher on destroy, so neither outlives the fragment.
        if (event == Lifecycle.Event.ON_CREATE) {
            fragment.childFragmentManager.addOnBackStackChangedListener(this)
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // Reports the state again on resume because back stack changes made while the page was
            // hidden were not announced as visible.
            callback.onVisibilityChanged(fragment, isResumed(), hasBackStackEntries())
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
            fragment.childFragmentManager.removeOnBackStackChangedListener(this)
            remove()
        }
    }

    override fun handleOnBackPressed() {
        val fm = fragment.childFragmentManager
        // Pop from the stack
        if (fm.backStackEntryCount > 0) {
            fm.popBackStack()
        } else if (!callback.canNavigateBack()) { // Hand the back press on only once this fragment's back stack is empty
            // The handler disables itself before calling the fallback so the dispatcher does not
            // route the same back press here again.
            isEnabled = false
            callback.onBackFallback()
        }
    }

    fun popAllChildFragments() {
        val fm = fragment.childFragmentManager

        // Pop the whole child back stack
        while (fm.backStackEntryCount > 0) {
            // Uses the immediate pop so backStackEntryCount drops on each pass; with the
            // asynchronous pop the loop would never end.
            fm.popBackStackImmediate()
        }
    }

    // region FragmentManager.OnBackStackChangedListener
    override fun onBackStackChanged() {
        callback.onVisibilityChanged(fragment, isResumed(), hasBackStackEntries())
    }

    companion object {
        fun create(
            fragment: Fragment,
            onBackPressedDispatcher: OnBackPressedDispatcher,
            callback: Callback
        ): PagerFragmentNavigationHandler {
            return PagerFragmentNavigationHandler(
                fragment,
                onBackPressedDispatcher,
                callback
            )
        }
    }
}
