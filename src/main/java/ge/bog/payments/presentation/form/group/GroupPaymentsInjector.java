package ge.bog.payments.presentation.form.group;

import android.content.Context;

import c.b_2;

import ge.bog.shared.base.BaseActivity;

/**
 * Group payments base; injects dependencies once on first context availability.
 */
public abstract class GroupPaymentsInjector extends BaseActivity {
  /**
   * Guards against a second injection.
   */
  private boolean injected31 = false;

  GroupPaymentsInjector() {
    // Registered at construction so no context callback is missed.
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
    // The flag is set first, so re-entry skips injection.
    if (!injected31) {
      injected31 = true;
      ((GroupPaymentsComponent)((ke.c_2)ke.e_2.a(this)).p()).inject(((GroupPaymentsActivity)ke.e_2.a(this)));
    }
  }
}
