package ge.bog.payments.presentation.form;

import android.content.Context;

import c.b_2;

import ge.bog.shared.base.BaseActivity;

/**
 * Payment form base; injects dependencies once, when a context first arrives.
 */
public abstract class PaymentFormInjector extends BaseActivity {
  /**
   * Stops duplicate injection.
   */
  private boolean injected30 = false;

  PaymentFormInjector() {
    // Added in the constructor so the first context callback is seen.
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
    // Set before injecting; a nested call does nothing.
    if (!injected30) {
      injected30 = true;
      ((PaymentFormComponent)((ke.c_2)ke.e_2.a(this)).p()).inject(((PaymentFormActivity)ke.e_2.a(this)));
    }
  }
}
