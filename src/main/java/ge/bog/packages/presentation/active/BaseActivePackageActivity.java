/*
 * Abstract activity base that, once a context is available, injects ActivePackageActivity a single
 * time through its Hilt component.
 */
package ge.bog.packages.presentation.active;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

public abstract class BaseActivePackageActivity extends BaseActivity {
  /**
   * Raised before the component call, so any repeat call to injectActivity does nothing.
   */
  private boolean injected = false;

  BaseActivePackageActivity() {
    addContextListener();
  }

  // Inject once the activity's context becomes available.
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
    if (!injected) {
      // Relies on this instance being a GeneratedComponentManager and an ActivePackageActivity; a
      // failing cast throws ClassCastException.
      injected = true;
      ((ActivePackageComponent) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((ActivePackageActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}
