/*
 * Base class for GroupPaymentResultActivity that injects its fields when its context first becomes
 * available. The constructor registers the listener. injectActivity casts this instance to
 * GeneratedComponentManager to fetch GroupPaymentResultComponent, and to
 * GroupPaymentResultActivity to pass it to inject.
 */
package ge.bog.payments.presentation.result;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

public abstract class GroupPaymentResultInjector extends BaseActivity {
  private boolean injected32 = false;

  GroupPaymentResultInjector() {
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
    if (!injected32) {
      // Checked and set before injecting, so injection runs once.
      injected32 = true;
      ((GroupPaymentResultComponent)((dagger.hilt.internal.GeneratedComponentManager)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((GroupPaymentResultActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}
