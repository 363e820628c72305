package payments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Base fragment that wraps its context and injects itself through its component.
 */
public abstract class BasePaymentsFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Wrapper around the host context, created on first use.
     */
    private ContextWrapper contextWrapper;

    /**
     * Result of {@link ContextCheck} for the host context; lets {@link #getContext()} return the
     * wrapper even when the host context is gone.
     */
    private boolean contextInitialized;

    /**
     * Lazily created component manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Needed to make sure we don't create multiple component managers.
     */
    private final Object componentLock = new Object();

    /**
     * Whether injection has already run.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    BasePaymentsFragment() {
    }

    /**
     * Creates the context wrapper on first use.
     */
    private void ensureContext() {
        // Wraps only once; after this, later host context changes never replace the wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded now so that getContext can still return the wrapper after the host context
            // is gone.
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that views inflated here see the component-aware wrapper instead
        // of the raw inflater.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the component manager, creating it once under a lock.
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking; the volatile field makes the published manager visible to other
        // threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager for this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment once.
     */
    protected void inject() {
        // The flag is set before injecting, so a reentrant call cannot inject twice.
        if (!injected) {
            injected = true;
            ((PaymentsFragmentInjector) generatedComponent())
                    .injectPaymentsFragment(((PaymentsFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    /**
     * Wraps the default factory of the fragment.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so view models are built through the component.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the component provided by the component manager.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the wrapped context, or null when the host context is gone and
     * {@link ContextCheck} did not pass.
     */
    @Override
    public Context getContext() {
        // Returns null only when there is no host context and the check did not pass; otherwise
        // the wrapper is built on demand.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // A reattach must reach the same activity; a retained fragment seeing a new activity fails
        // this check.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");

        // The context must be wrapped before injection, because the component is reached through
        // it.
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Make sure the context is initialized
        ensureContext();
        // Injection runs once, even though both onAttach overloads may be called.
        inject();
    }
}
