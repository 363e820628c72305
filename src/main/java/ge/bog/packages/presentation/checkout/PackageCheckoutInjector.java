/*
 * Base class for PackageCheckoutActivity that injects its fields when its context first becomes
 * available. The constructor registers the listener, and injectActivity fetches
 * PackageCheckoutComponent from the component manager and passes this instance to inject.
 */
package ge.bog.packages.presentation.checkout;

import android.content.Context;

import ge.bog.shared.base.BaseActivity;

public abstract class PackageCheckoutInjector extends BaseActivity {
  private boolean injected26 = false;

  PackageCheckoutInjector() {
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    if (!injected26) {
      // Set before inject runs, so a nested call returns early.
      injected26 = true;
      ((PackageCheckoutComponent)((dagger.hilt.internal.GeneratedComponentManager)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((PackageCheckoutActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}
