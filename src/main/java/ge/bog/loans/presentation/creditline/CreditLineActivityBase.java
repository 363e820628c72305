/*
 * Abstract activity base that injects dependencies lazily. The constructor adds a listener, and
 * when the activity first gets a Context the listener calls injectActivity, which casts the
 * component to CreditLineEntryPoint and passes this activity in. Repeat calls return at once
 * because of the flag.
 */
package ge.bog.loans.presentation.creditline;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

public abstract class CreditLineActivityBase extends
        BaseActivity {

    CreditLineActivityBase() {
        super();
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(

                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        CreditLineActivityBase.this.injectActivity();
                    }
                }
        );
    }

    private boolean injected6 = false;

    @Override
    protected void injectActivity() {
        if (!injected6) {
            injected6 = true;
            // The cast fails unless the component from generatedComponent() implements CreditLineEntryPoint.
            CreditLineEntryPoint entryPoint = (CreditLineEntryPoint) (
                    (dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
            ).generatedComponent();

            // Casting to CreditLineActivity throws ClassCastException unless the runtime object is
            // that subclass.
            entryPoint.injectCreditLineActivity(
                    (CreditLineActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
