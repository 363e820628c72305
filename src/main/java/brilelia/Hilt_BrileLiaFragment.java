/*
 * Base sheet-dialog fragment that injects itself through a Hilt fragment component. On attach it
 * first builds a component-aware context wrapper, then injects the fragment once by casting the
 * generated component to HiltInjector. The component manager is created lazily under a lock and
 * backs generatedComponent. getContext and onGetLayoutInflater hand out wrapped contexts, so code
 * using the fragment's context or inflater sees the component.
 */
package brilelia;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import ui.view.SheetDialogFragment;

/**
 * A convenience base {@code Fragment} that handles injecting members into
 * itself.
 */
public abstract class Hilt_BrileLiaFragment extends SheetDialogFragment implements GeneratedComponentManager {

    private final Object componentLock = new Object();

    private boolean injected = false;

    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a later call from either onAttach overload
            // never injects a second time.
            injected = true;
            ((HiltInjector) generatedComponent()).inject((BrileLiaFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking: the volatile field lets the unlocked read see a fully built
            // manager, and the lock keeps two threads from creating two managers.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory with Hilt's fragment factory, for view models
        // requested without an explicit factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is non-null when ensureContext
        // wraps it.
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // If a wrapper is already cached, it must resolve to the activity now being attached; a
        // different activity fails this check with the message below.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    private boolean contextInjected;

    private ContextWrapper contextWrapper;

    @Override
    public Context getContext() {
        // Returns null when the superclass has no context and the flag stored by ensureContext is
        // false; otherwise it returns the wrapper, building it first if needed.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a component-aware wrapper, so views inflated for this fragment
        // see the Hilt component.
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
