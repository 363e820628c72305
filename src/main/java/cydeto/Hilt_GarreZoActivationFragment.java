/*
 * Routes a fragment's context, layout inflater and default ViewModel factory through Hilt's
 * fragment component manager, and injects the concrete GarreZoActivationFragment from the
 * generated component. Either onAttach overload first builds the context wrapper with initContext
 * and then calls injectOnce. injectOnce reaches generatedComponent through a lazily created
 * component manager and casts that component to FragmentInjector. componentContext, contextReady
 * and injected are each set once per instance, and later calls only read them.
 */
package cydeto;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Base fragment that injects itself through its generated component on the first call of either
 * {@link Fragment#onAttach(Context)} or {@link Fragment#onAttach(Activity)}. Its context and layout inflater are
 * wrapped by the component manager, and the default ViewModel factory is wrapped as well.
 */
public abstract class Hilt_GarreZoActivationFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built once, on the first initContext, from the host context; getContext returns it in place
     * of that context.
     */
    private ContextWrapper componentContext;
    /**
     * Library flag read together with the wrapper; once it is true, getContext keeps returning the
     * cached wrapper even after the host context is gone.
     */
    private boolean contextReady;

    // Created lazily by getComponentManager; read it through that method.
    private volatile FragmentComponentManager componentManager;

    // Guards the lazy creation of componentManager.
    private final Object componentLock = new Object();

    /**
     * Set before inject runs, so attaching again through either overload skips injection, and an
     * exception thrown by inject is not retried.
     */
    private boolean injected = false;

    /**
     * Constructs an Hilt_GarreZoActivationFragment.
     */
    Hilt_GarreZoActivationFragment() {
        super();
    }

    private void initContext() {
        // Later calls keep the first wrapper even if the host changes; onAttach(Activity) checks
        // that the activity is still the same one.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone wraps the inflater's own context, so views inflated through it see the
        // component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            // Double-checked locking: the volatile read skips the lock once the manager is set,
            // and the second check inside stops two threads from both creating one.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        // Overridable hook; componentManager calls it at most once per instance.
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if(!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject(
                    (GarreZoActivationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    @NonNull
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @Nullable
    public Context getContext() {
        // Example: before attach, the super context is null and contextReady is false, so null is
        // returned. After an attach with the flag true, a later call returns the cached wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Snapshot taken before initContext; on the first attach it is null, so the check passes.
        ContextWrapper wrapper = componentContext;
        // A fragment must not be attached again to a different activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        // This overload skips the activity check; it only builds the wrapper and injects.
        super.onAttach(context);
        initContext();
        injectOnce();
    }
}
