/*
 * Connects a sheet dialog fragment to a Hilt fragment component so that it can be injected. Both
 * onAttach overloads run the same steps: the superclass attach first, then a one-time context
 * wrapper, then a single member injection through EditQuickLinksInjector. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups made through them reach the fragment's
 * component. The component manager is created lazily and shared by injection and
 * generatedComponent.
 */
package app.quicklinks3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import ui.view.SheetDialogFragment;

import ge.bog.dashboard.presentation.quicklinks.edit.QuickLinksEditFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseDashboardFragment extends SheetDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper baseContext;

  private boolean contextWrapped;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Builds the wrapper only once, and reads the fix flag at that moment. The superclass context
   * must already be set, which is why each onAttach calls this only after super.onAttach.
   */
  private void initializeContext() {
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get an inflater cloned into a wrapped context, so they
    // resolve through the fragment's component.
    return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  /**
   * Get the ComponentManager for this class, creating it on first use.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field publishes the manager, and the lock makes
    // createComponentManager run at most once.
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
   * Creates the component manager. This method can be overridden to change the behavior of the
   * component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // Both onAttach overloads can run on the same attach, and the flag keeps injection to a single
    // pass; the cast assumes this instance is a QuickLinksEditFragment.
    if (!injected) {
      injected = true;
      ((EditQuickLinksInjector) generatedComponent()).inject((QuickLinksEditFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null before attach; once the wrapper exists and the flag is true, the stale wrapper
    // keeps being returned.
    if (super.getContext() == null && !contextWrapped) {
      return null;
    }
    initializeContext();
    return baseContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper baseContext = this.baseContext;
    // A repeat attach must resolve to the same activity as the existing wrapper.
    Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }
}
