package ge.bog.loans.presentation.creditline;

import android.content.Context;

import c.b_2;

import ge.bog.shared.base.BaseActivity;

public abstract class CreditLineActivityBase extends
        BaseActivity {

    /**
     * Adding the listener here means fields are injected as soon as a context exists.
     */
    CreditLineActivityBase() {
        super();
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(

                new b_2() {
                    @Override
                    public void a(Context context) {
                        CreditLineActivityBase.this.injectActivity();
                    }
                }
        );
    }

    /**
     * Limits injection to one run per activity instance.
     */
    private boolean injected6 = false;

    @Override
    protected void injectActivity() {
        // Flag set first, so a repeated or nested call does nothing.
        if (!injected6) {
            injected6 = true;
            // The cast fails unless the component from p() implements CreditLineEntryPoint.
            CreditLineEntryPoint entryPoint = (CreditLineEntryPoint) (
                    (ke.c_2) ke.e_2.a(this)
            ).p();

            entryPoint.injectCreditLineActivity(
                    (CreditLineActivity) ke.e_2.a(this)
            );
        }
    }
}
