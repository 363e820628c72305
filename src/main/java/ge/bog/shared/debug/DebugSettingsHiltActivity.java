/*
 * Base activity that lazily builds one Hilt activity component manager and uses it to inject the
 * concrete DebugSettingsActivity when its context becomes available. The constructor registers
 * that listener, and the injected flag turns any repeat callback into a no-op. generatedComponent
 * and the view-model factory both reach the component through the same lazily created manager.
 */
package ge.bog.shared.debug;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class DebugSettingsHiltActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   /**
    * Volatile so that the double-checked initialisation in componentManager publishes a fully
    * built manager to other threads.
    */
   private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

   private final Object componentLock = new Object();

   private boolean injected = false;

   DebugSettingsHiltActivity() {
      registerContextListener();
   }

   private void registerContextListener() {
      addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            injectActivity();
         }
      });
   }

   public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
      // Double-checked locking: the outer check skips the lock once the manager exists, and the
      // inner check stops two racing threads from each creating one.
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
   protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
      return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
   }

   /**
    * Injects the Activity.
    */
   protected void injectActivity() {
      // The flag is set before the inject call, so injection runs at most once per instance, even
      // if the listener fires again or the call re-enters.
      if (!injected) {
         injected = true;
         ((DebugSettingsActivityComponent) generatedComponent()).injectDebugSettingsActivity(((DebugSettingsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory so that view models requested from this activity can be built
      // through Hilt.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
          super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }
}
