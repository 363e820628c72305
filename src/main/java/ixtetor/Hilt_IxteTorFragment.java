/*
 * Base fragment that wires dependency injection into IxteTorFragment. On attach it wraps the host
 * context and asks the component from a lazily created manager to inject the fragment exactly
 * once. getContext, inflation and the default view-model factory all depend on that wrapper or
 * component, so attach comes before their use. A single manager instance is built and then reused
 * by every later call.
 */
package ixtetor;

import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_IxteTorFragment extends Fragment implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;
  private boolean disableGetContext;
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  Hilt_IxteTorFragment() {
  }
  /**
   * Only the first call creates the wrapper and reads the flag. Later calls keep both unchanged.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
  public final FragmentComponentManager getComponentManager() {
      // Double-checked locking. Because the field is volatile, the unlocked check is enough once
      // it is set, and the locked recheck stops concurrent callers from each creating a manager.
      if (componentManager == null) {
      synchronized (componentManagerLock) {
        if(componentManager == null) {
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
    // Marking injected first means a repeated or re-entrant attach skips injection instead of
    // running it again.
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).inject((IxteTorFragment) UnsafeCasts.unsafeCast(this));
    }
  }
  private boolean injected = false;
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  @Override
  public final java.lang.Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
  @Override
  public android.content.Context getContext() {
    // Before attach, or after the host context is gone, this yields null unless the stored flag
    // allows returning the earlier wrapper.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }
  @Override
  public void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A repeat attach must reach the same activity that built the existing wrapper; any other
    // activity makes this check throw.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
