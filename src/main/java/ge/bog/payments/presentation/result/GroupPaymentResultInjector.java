package ge.bog.payments.presentation.result;

import android.content.Context;

import c.b_2;

import ge.bog.shared.base.BaseActivity;

/**
 * Group payment result base; injects dependencies once, when a context becomes available.
 */
public abstract class GroupPaymentResultInjector extends BaseActivity {
  /**
   * Keeps injection to one run per instance.
   */
  private boolean injected32 = false;

  GroupPaymentResultInjector() {
    // Added during construction, before any context callback.
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new b_2() {
      @Override
      public void a(Context  context) {
        injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    // Set before injecting so nested calls return early.
    if (!injected32) {
      injected32 = true;
      ((GroupPaymentResultComponent)((ke.c_2)ke.e_2.a(this)).p()).inject(((GroupPaymentResultActivity)ke.e_2.a(this)));
    }
  }
}
