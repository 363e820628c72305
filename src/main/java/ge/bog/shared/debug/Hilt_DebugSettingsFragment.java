/*
 * Base preference fragment that gives its DebugSettingsFragment subclass a Hilt-aware context and
 * injects it once on attach. Either onAttach overload wraps the host context, then gets the
 * fragment component from a lazily created, double-checked component manager and calls
 * injectDebugFragment. getContext and the layout inflater both hand out wrapped contexts instead
 * of the raw host one. The injected flag keeps injection to a single run for the life of the
 * instance.
 */
package ge.bog.shared.debug;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_DebugSettingsFragment extends androidx.preference.PreferenceFragmentCompat implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   /**
    * Cached wrapper around the host context; it stays null until the first attach or until
    * getContext sees a host context, and is kept after that.
    */
   private ContextWrapper baseContext;

   /**
    * Read once, together with baseContext. When true, getContext keeps returning the cached
    * wrapper even after the host context has gone null.
    */
   private boolean disableGetContext;

   private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

   private final Object componentLock = new Object();

   private boolean injected = false;

   private void initContextIfNeeded() {
      // Builds the wrapper only on first use; later calls keep the existing wrapper and the flag
      // value read at that time.
      if (baseContext == null) {
         baseContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater around a wrapper, so views this fragment inflates see a Hilt-aware
      // context.
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
          super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
      // Double-checked locking, with the volatile field, ensures only one manager is ever created,
      // even under concurrent first calls.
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
    * Creates the component manager. This method can be overridden to change behavior.
    */
   protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
      return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
   }

   /**
    * Injects the Fragment.
    */
   protected void injectFragment() {
      // Setting the flag first makes repeat attaches skip injection, so injected fields are
      // assigned only once.
      if (!injected) {
         injected = true;
         ((DebugFragmentComponent) generatedComponent()).injectDebugFragment(((DebugSettingsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
      }
   }

   @Override
   public Context getContext() {
      // After detach super.getContext() is null, and unless the flag disables this check, null is
      // returned instead of the stale cached wrapper.
      if (super.getContext() == null && !disableGetContext) {
         return null;
      }
      initContextIfNeeded();
      return baseContext;
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper baseContext = this.baseContext;
      // A non-null cached wrapper means an earlier attach. It must resolve to the same activity,
      // or checkState throws, because the wrapper and the injected fields would still belong to
      // the old host.
      dagger.hilt.internal.Preconditions.checkState(baseContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContextIfNeeded();
      injectFragment();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Same setup and injection as the Activity overload, but without the same-host check.
      initContextIfNeeded();
      injectFragment();
   }
}
