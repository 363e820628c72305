/*
 * Base for a Hilt-injected PaymentCategoryFragment. It supplies a component-aware context and
 * layout inflater, creates its FragmentComponentManager on first use, and injects the subclass
 * once during attach. onAttach creates the wrapper context before injectIfNeeded casts the
 * generated component to FragmentListenerInjector and calls inject. Later, getContext returns that
 * same wrapper, and getDefaultViewModelProviderFactory puts Hilt's factory in front of the
 * default.
 */
package payment.categories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableBaseFragment extends Fragment implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean contextAttached;
    private boolean injected = false;

    InjectableBaseFragment() {
    }

    /**
     * Builds the wrapper once and keeps it. contextAttached stores the flag result, and getContext
     * later uses it to decide whether to keep returning the wrapper when the host context is null.
     */
    private void ensureComponentContext() {
        if(componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a wrapper so views inflated by this fragment see a context
        // that Hilt can resolve against.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // The volatile read lets callers skip the lock once the manager exists. The second check
        // under the lock keeps racing threads from creating two managers.
        if(componentManager == null) {
            synchronized(componentLock) {
                if(componentManager == null)
                    componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        // Setting the flag first makes injection happen at most once per instance even though both
        // onAttach overloads call this. The cast throws unless the object is a
        // PaymentCategoryFragment.
        if(!injected) {
            injected = true;
            ((FragmentListenerInjector) generatedComponent()).inject((PaymentCategoryFragment) UnsafeCasts.unsafeCast(this));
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
        // Returns null while unattached unless the flag result made contextAttached true;
        // otherwise it returns the cached wrapper.
        if(super.getContext() == null && !contextAttached)
            return null;
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if an existing wrapper belongs to a different activity than the one now attaching.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }
}
