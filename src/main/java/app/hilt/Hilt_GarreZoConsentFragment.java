/*
 * Makes the consent fragment's base class take part in Hilt. It builds a component manager on
 * first use, hands out a context wrapper tied to that manager, and injects the fragment's fields
 * when it attaches. Each onAttach overload runs ensureContext before injectIfNeeded, so the
 * wrapper exists before the component is asked to inject. The injected flag keeps a second attach
 * from injecting again. getContext, the layout inflater and the default view-model factory all
 * route through Hilt's helpers.
 */
package app.hilt;

import app.evvavia.EvvaViaFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base fragment that lazily creates its Hilt component manager, wraps its
 * context and injects itself once when attached.
 */
public abstract class Hilt_GarreZoConsentFragment extends EvvaViaFragment
        implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Volatile so that the unlocked null check in getComponentManager sees a manager that another
     * thread has fully published.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the inject call, so a later attach never injects a second time.
     */
    private boolean injected = false;
    private android.content.ContextWrapper contextWrapper;
    private boolean hasBaseContext;

    /**
     * Creates the wrapper only once. Later attaches keep the first wrapper, and onAttach(Activity)
     * compares it against the new activity.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt context wrapper so that views it inflates resolve
        // against this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** The (lazy, thread-safe) component manager backing {@link #generatedComponent()}. */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // Hilt inject point for this fragment: fill every @Inject field.
            ((FragmentInjector) generatedComponent()).inject(
                    (GarreZoConsentFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public android.content.Context getContext() {
        // Before the first attach the base context is null and hasBaseContext is still false, so
        // callers get null instead of ensureContext running without a base context.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must resolve to the same activity. Attaching to a
        // different activity fails this state check.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }
}
