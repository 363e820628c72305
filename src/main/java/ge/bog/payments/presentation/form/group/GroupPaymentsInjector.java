/*
 * Base class for GroupPaymentsActivity whose constructor registers a context listener. The first
 * context callback runs injectActivity, which obtains GroupPaymentsComponent from the component
 * manager and injects this instance.
 */
package ge.bog.payments.presentation.form.group;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

public abstract class GroupPaymentsInjector extends BaseActivity {
  private boolean injected31 = false;

  GroupPaymentsInjector() {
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
    if (!injected31) {
      // Set before the inject call, so later callbacks and nested calls do nothing.
      injected31 = true;
      ((GroupPaymentsComponent)((dagger.hilt.internal.GeneratedComponentManager)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((GroupPaymentsActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}
