/*
 * Hooks the POS terminal fragment into Hilt. Each attach first wraps the host context, then
 * injects the fragment as a PosTerminalFragment from a lazily built component, at most once per
 * instance. getContext, the layout inflater and the default view-model factory all go through that
 * wrapper or component, so views and view models created later draw on the same fragment
 * component.
 */
package app.merchants.pos;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import ge.bog.shared.base.BaseViewModel;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import merchant.operations.OperationsListFragment;
import merchant.operations.OperationsViewModel;

/**
 * Base of the POS terminal tab: attaches a Hilt component wrapper to its context and injects the
 * fragment once on attach.
 */
public abstract class BaseViewModelFragment<T extends BaseViewModel & OperationsViewModel> extends OperationsListFragment<T> implements GeneratedComponentManager {
  /**
   * Built on first use by getComponentManager; volatile so that a reference published by one
   * thread is seen whole by the others.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the inject call, so a second onAttach call or overload does not inject again.
   */
  private boolean injected = false;

  private ContextWrapper contextWrapper;

  /**
   * Read from FragmentGetContextFix. When false, getContext returns null while the fragment has no
   * base context, instead of building a wrapper.
   */
  private boolean contextAvailable;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((PosTerminalFragmentInjector)generatedComponent()).injectPosTerminalFragment((PosTerminalFragment)UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflation gets its own wrapper around the inflater, so views inflated by the fragment
    // reach its component.
    return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory for injected view models, falling back to the superclass factory for other
    // types.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  // Hands out the wrapped context once the fragment has been attached.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment re-attached to a new activity fails here, because its wrapper still
    // points at the first activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper must exist before injectOnce, because generatedComponent() reaches the component through it.
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock, so two threads racing past the first check create only one
        // manager.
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
}
