/*
 * Attaches the signing details fragment to Hilt. On attach it wraps the host context and injects
 * the fields through SigningDetailsFragmentInjector, using a component it builds on demand. The
 * inflater and the default view model factory also go through that component, and getContext hands
 * out the wrapper instead of the raw host context.
 */
package app.signing.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import app.signing3.SigningDetailsFragment;

/**
 * Hilt base of the application details fragment ({@link app.signing.details.SigningDetailsFragment}),
 * over the signing details screen it shares with the document details. The component manager is
 * created lazily, and injection runs at most once per instance.
 */
public abstract class BaseSigningFragment extends SigningDetailsFragment implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked first null check in componentManager sees a manager another
     * thread has already published.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    /**
     * Holds Hilt's get-context-fix flag, read when the wrapper is made. When it is true,
     * getContext keeps returning the wrapper even after super.getContext() becomes null.
     */
    private boolean hasBaseContext;
    private ContextWrapper baseContext;

    // Wraps the host context once so the fragment's component can be reached through it.
    private void ensureContext() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with the wrapped context, so views inflated by this fragment can
        // reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the lock is taken only while the manager is still null, and the
     * second check stops two threads from each creating one.
     */
    public final FragmentComponentManager componentManager() {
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

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before inject runs, so a second attach skips injection even if the
            // first call threw.
            injected = true;
            ((SigningDetailsFragmentInjector) generatedComponent()).inject((app.signing.details.SigningDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while no host context is attached, unless the flag was set, rather than
        // wrapping a null context.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContext();
        return baseContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = baseContext;
        // Throws when the wrapper was built for one activity and the fragment is now attached to
        // another. A first attach passes because the wrapper is still null.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        // The superclass attaches first. ensureContext then reads super.getContext().
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }
}
