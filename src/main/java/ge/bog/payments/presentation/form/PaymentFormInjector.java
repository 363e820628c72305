/*
 * Base class for PaymentFormActivity that defers injection until the activity's context is
 * available, using a listener registered in the constructor.
 */
package ge.bog.payments.presentation.form;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

public abstract class PaymentFormInjector extends BaseActivity {
  private boolean injected30 = false;

  PaymentFormInjector() {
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
    if (!injected30) {
      // Set first so only the first call reaches inject. The casts below require this instance to
      // be a GeneratedComponentManager and a PaymentFormActivity.
      injected30 = true;
      ((PaymentFormComponent)((dagger.hilt.internal.GeneratedComponentManager)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((PaymentFormActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}
