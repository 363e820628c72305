package ge.bog.loans.presentation.digital.details;

import android.content.Context;

import c.b_2;

import ge.bog.shared.base.BaseActivity;

public abstract class GarreZoDetailsActivityBase extends
        BaseActivity {

    /**
     * Registering here makes injection run once a context exists, before fields are read.
     */
    GarreZoDetailsActivityBase() {
        super();
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(

                new b_2() {
                    @Override
                    public void a(Context context) {
                        GarreZoDetailsActivityBase.this.injectActivity();
                    }
                }
        );
    }

    /**
     * Ensures injection happens at most once per instance.
     */
    private boolean injected8 = false;

    @Override
    protected void injectActivity() {
        // The flag flips before injecting so nested calls are skipped.
        if (!injected8) {
            injected8 = true;
            // Throws ClassCastException if the component from p() lacks
            // GarreZoDetailsEntryPoint.
            GarreZoDetailsEntryPoint entryPoint = (GarreZoDetailsEntryPoint) (
                    (ke.c_2) ke.e_2.a(this)
            ).p();

            entryPoint.injectGarreZoDetailsActivity(
                    (GarreZoDetailsActivity) ke.e_2.a(this)
            );
        }
    }
}
