/*
 * Base fragment that hooks ProductsFragment into Hilt: it lazily creates one
 * FragmentComponentManager, wraps the fragment's context and layout inflater, and injects the
 * subclass through the component's entry point. Both onAttach overloads run ensureContext before
 * inject, so the wrapper exists before injection. The default view model factory is also routed
 * through Hilt's fragment factory.
 */
package app.summary.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base fragment that wraps its context for Hilt and injects {@link ProductsFragment} on attach.
 */
public abstract class Hilt_ProductsFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {

    private ContextWrapper contextWrapper;
    private boolean injectionDisabled;
    /**
     * Volatile together with the lock gives double-checked creation, so at most one manager is
     * built even when several threads call getComponentManager at once.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_ProductsFragment() {}

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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

    // Injects dependencies on the first onAttach only.
    protected void inject() {
        // Set before the injection call, so a re-entrant or later call through either onAttach
        // overload skips it.
        if (!injected) {
            injected = true;
            ProductsFragmentEntryPoint entryPoint = ((ProductsFragmentEntryPoint) ((dagger.hilt.internal.GeneratedComponentManager) this).generatedComponent());
            entryPoint.injectProductsFragment((ProductsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no underlying context, null is returned unless the flag read in ensureContext is
        // true; before ensureContext has run the flag is false, so an unattached fragment gives
        // null.
        if (super.getContext() == null && !injectionDisabled) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, from the first context seen, and kept along with the wrapper for the
            // fragment's lifetime.
            injectionDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapped context, so views it inflates see the Hilt-aware
        // context instead of the plain one.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Once a wrapper exists, the activity found from it must be the one passed here;
        // reattaching to a different activity throws with this message.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

}
