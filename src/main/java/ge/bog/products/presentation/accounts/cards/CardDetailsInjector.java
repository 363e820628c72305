/*
 * Base class for CardDetailsActivity that injects its fields once the activity's context is
 * available. The constructor registers the listener, and injectActivity obtains
 * CardDetailsComponent from the component manager and injects this instance.
 */
package ge.bog.products.presentation.accounts.cards;

import android.content.Context;

import ge.bog.shared.base.BaseActivity;

public abstract class CardDetailsInjector extends BaseActivity {
  private boolean injected34 = false;

  CardDetailsInjector() {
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
    if (!injected34) {
      // Marks injection done before it runs, so repeat callbacks skip it.
      injected34 = true;
      ((CardDetailsComponent)((dagger.hilt.internal.GeneratedComponentManager)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((CardDetailsActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}
