package app.common

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * [LifecycleOwner] implementation suitable to use with data bindings in custom views.
 *
 *  - Lifecycle for this owner is immediately set to state [androidx.lifecycle.Lifecycle.State.RESUMED] if created while the view
 * is attached to the window. Otherwise, the lifecycle is set to [androidx.lifecycle.Lifecycle.State.RESUMED] when the view is attached to
 * the window.
 *  - Lifecycle for this owner is set to [androidx.lifecycle.Lifecycle.State.DESTROYED] when the view is detached from the
 * window.
 *
 *
 * Should be created in the custom view constructor.
 *
 */
class ViewLifecycleOwner private constructor(view: View) : LifecycleOwner,
    View.OnAttachStateChangeListener {

    /**
     * Internal lifecycle registry.
     *
     */
    private val registry = LifecycleRegistry(this)


    /**
     * The listener is added first so an attach or detach after construction still moves the state.
     */
    init {
        view.addOnAttachStateChangeListener(this)
        // A view already on the window gets no attach callback, so the state is set here directly.
        if (view.isAttachedToWindow) {
            registry.currentState = Lifecycle.State.RESUMED
        }
    }

    override fun getLifecycle(): Lifecycle = registry

    override fun onViewAttachedToWindow(v: View) {
        registry.currentState = Lifecycle.State.RESUMED
    }

    override fun onViewDetachedFromWindow(v: View) {
        // DESTROYED is final for a LifecycleRegistry, so reattaching the view after this does not
        // bring observers back; create a new owner.
        registry.currentState = Lifecycle.State.DESTROYED
    }


    companion object Factory {

        /**
         * Creates [LifecycleOwner].
         *
         *
         * @param view View for which to create owner.
         */
        fun create(view: View): ViewLifecycleOwner {
            return ViewLifecycleOwner(view)
        }
    }
}
