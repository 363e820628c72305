/*
 * Defers injection of the details activity until it has a Context. The constructor registers a
 * listener, the listener calls injectActivity, and that method looks up the generated component
 * and hands the activity to it.
 */
package ge.bog.certificates.presentation.details;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

/**
 * Hilt base of DepositCertificateDetailsActivity: injects its fields once a context is available.
 */
public abstract class FormState extends BaseActivity {

    FormState() {
        super();
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                FormState.this.injectActivity();
            }
        });
    }

    /**
     * Set before the component is called, so a second Context callback or a direct call of
     * injectActivity injects nothing.
     */
    private boolean detailsInjected = false;

    @Override
    protected void injectActivity() {
        if (!detailsInjected) {
            detailsInjected = true;
            // Needs this object to implement GeneratedComponentManager and its component to
            // implement the injector interface; otherwise a ClassCastException is thrown here.
            DepositCertificateDetailsActivityInjector injector = (DepositCertificateDetailsActivityInjector) (
                    (dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
            ).generatedComponent();
            injector.injectDepositCertificateDetailsActivity(
                    (DepositCertificateDetailsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
