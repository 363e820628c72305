/*
 * Supplies Hilt injection for the card order type action sheet. It wraps the host context once in
 * a component-aware ContextWrapper, and getContext and the layout inflater both return that
 * wrapper. The component manager is created lazily with double-checked locking, and its component
 * has to implement OrderTypeFragmentInjector. Each attach ensures the wrapper exists and then
 * calls injectOnce, which injects on the first call only.
 */
package app.ordertype;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.actionsheet.BaseActionSheetFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for the card order type sheet; it wraps the context in a Hilt component and injects
 * once on attach.
 */
public abstract class OrderTypeFragmentBase extends BaseActionSheetFragment implements GeneratedComponentManager {
  /**
   * Volatile because getComponentManager checks it without the lock before building it under
   * componentManagerLock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops a second injection when one attach runs through both onAttach overloads.
   */
  private boolean injected = false;

  private ContextWrapper contextWrapper;

  /**
   * True when Hilt's get-context fix is disabled; getContext then returns the wrapper even when
   * super.getContext() is null.
   */
  private boolean contextAvailable;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, together with the wrapper, so the behaviour of getContext is fixed from the
      // first attach.
      contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated sheet views get the component wrapper as their context instead of the base
    // inflater's context.
    return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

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

  protected void injectOnce() {
    if (!injected) {
      // Set first, so an exception from inject does not lead to a second attempt on the next
      // attach.
      injected = true;
      ((OrderTypeFragmentInjector)generatedComponent()).inject((OrderTypeFragment)UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory with Hilt's, letting Hilt view models be created while other view
    // models use the default.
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
      // Before attach there is no host context to wrap, so null is returned rather than a wrapper
      // around nothing.
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if an existing wrapper belongs to another activity, as with a
    // retained fragment attached to a new activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper has to exist before injectOnce reaches the component through generatedComponent().
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }
}
