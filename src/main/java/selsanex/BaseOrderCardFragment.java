/*
 * Adds Hilt injection to a consent fragment. On attach it wraps the context, creates the component
 * manager on first use and injects the fragment once through the component cast to
 * FragmentInjector. getContext and the layout inflater both hand out contexts wrapped with this
 * fragment, and the default view model factory is swapped for Hilt's fragment factory. In onAttach
 * the wrapper is built before injection runs, and the injected flag stops a second attach from
 * injecting again.
 */
package selsanex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.fragment2.BaseConsentFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base fragment that gives SelsaNexFragment Hilt injection and the Hilt view model
 * factory.
 */
public abstract class BaseOrderCardFragment extends BaseConsentFragment implements GeneratedComponentManager {

  /**
   * Volatile so that a thread passing the unlocked null check in getComponentManager sees a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Taken from the FragmentGetContextFix flag. When true, getContext keeps returning the wrapper
   * even after super.getContext() turns null.
   */
  private boolean hasActivityContext;

  /**
   * Set before the inject call, so injection runs at most once per instance even if onAttach
   * repeats.
   */
  private boolean injected = false;

  /**
   * The wrapper is built only once, and later calls keep the first one. hasActivityContext records
   * the result of the check on super.getContext() at that moment.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasActivityContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater request gets its own wrapper around the inflater, separate from the cached
    // contextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  // Lazily creates the component manager with double-checked locking.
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

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent())
          .inject(((SelsaNexFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
  @Override
  public Context getContext() {
    // After detach super.getContext() is null: with hasActivityContext false this returns null,
    // and with it true the wrapper is returned.
    if (super.getContext() == null && !hasActivityContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper kept from an earlier attach must belong to this same activity, so attaching to a
    // different activity fails here before the old wrapper could be reused.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    // This Context overload skips the activity check and only ensures the wrapper and the one-time
    // injection.
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }
}
