/*
 * Base class for PaymentResultActivity whose constructor adds a context listener. Each context
 * callback calls injectActivity, but injected33 lets only the first one fetch
 * PaymentResultComponent from the component manager and inject this instance.
 */
package ge.bog.payments.presentation.result;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

public abstract class PaymentResultInjector extends BaseActivity {
  private boolean injected33 = false;

  PaymentResultInjector() {
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    if (!injected33) {
      // Set before inject, so a call made during injection returns early.
      injected33 = true;
      ((PaymentResultComponent)((dagger.hilt.internal.GeneratedComponentManager)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((PaymentResultActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}
