/*
 * Base class for PaymentsActivity that injects its fields once its context is available. The
 * constructor adds the listener, and injectActivity gets PaymentsComponent through
 * GeneratedComponentManager and injects this instance. The injected29 flag makes injection run at
 * most once.
 */
package ge.bog.payments.presentation;

import android.content.Context;

import ge.bog.shared.base.BaseActivity;

public abstract class PaymentsInjector extends BaseActivity {
  private boolean injected29 = false;

  PaymentsInjector() {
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
    if (!injected29) {
      injected29 = true;
      ((PaymentsComponent)((dagger.hilt.internal.GeneratedComponentManager)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((PaymentsActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}
