package ge.bog.shared.debug;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Preference fragment base that wraps its context and runs field injection once, on whichever
 * attach callback arrives first.
 */
public abstract class DebugPreferenceCydeTo extends androidx.preference.h_2 implements ke.c_2 {
   private ContextWrapper baseContext;

   private boolean disableGetContext;

   private volatile dagger.hilt.android.internal.managers.g_2 componentManager;

   private final Object componentLock = new Object();

   private boolean injected = false;

   /**
    * Builds the wrapper once; the flag is computed from the same host context, so later calls keep
    * both values unchanged.
    */
   private void initContextIfNeeded() {
      if (baseContext == null) {
         baseContext = dagger.hilt.android.internal.managers.g_2.b(super.w0(), this);
         disableGetContext = ee.a_2.a(super.w0());
      }
   }

   @Override
   public LayoutInflater J1(Bundle savedInstanceState) {
      LayoutInflater inflater = super.J1(savedInstanceState);
      // The inflater is cloned around the wrapped context so views inflated by this fragment see
      // it too.
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.g_2.c(inflater, this));
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return he.a_2.b(this,
          super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object p() {
      return getComponentManager().p();
   }

   /**
    * Double-checked locking: the volatile field makes the unlocked read safe, and the lock allows
    * only one manager to be created.
    */
   public final dagger.hilt.android.internal.managers.g_2 getComponentManager() {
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
   protected dagger.hilt.android.internal.managers.g_2 createComponentManager() {
      return new dagger.hilt.android.internal.managers.g_2(this);
   }

   /**
    * Injects the Fragment.
    */
   protected void injectFragment() {
      // Both attach callbacks call this, and the flag makes the second call do nothing.
      if (!injected) {
         injected = true;
         ((DebugFragmentComponent) p()).injectDebugFragment(((DebugSettingsFragment) ke.e_2.a(this)));
      }
   }

   @Override
   public Context w0() {
      // While detached, null is returned unless the flag says to keep handing out the stored
      // wrapper.
      if (super.w0() == null && !disableGetContext) {
         return null;
      }
      initContextIfNeeded();
      return baseContext;
   }

   @Override
   public void w1(Activity activity) {
      super.w1(activity);
      ContextWrapper baseContext = this.baseContext;
      // If a wrapper exists, it must wrap this same activity; a second attach to a different
      // activity fails here.
      ke.d_2.d(baseContext == null || dagger.hilt.android.internal.managers.g_2.d(baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContextIfNeeded();
      injectFragment();
   }

   @Override
   public void x1(Context context) {
      super.x1(context);
      initContextIfNeeded();
      injectFragment();
   }
}
