package ge.bog.signing.presentation.bulk.documents.details;

import android.content.Context;

import c.b_2;

import ge.bog.shared.base.BaseActivity;

/**
 * Injects SigningBulkDocumentsDetailsActivity once, when the context first becomes available.
 */
public abstract class SigningBulkDocumentsDetailsHiltActivity extends BaseActivity {
    private boolean injected = false;

    /**
     * Registered in the constructor so injection precedes subclass lifecycle code.
     */
    SigningBulkDocumentsDetailsHiltActivity() {
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    protected void injectActivity() {
        // The flag keeps a repeated context callback from injecting twice.
        if (!injected) {
            injected = true;
            ((SigningBulkDocumentsDetailsComponent) ((ke.c_2) ke.e_2.a(this)).p()).injectSigningBulkDocumentsDetailsActivity(((SigningBulkDocumentsDetailsActivity) ke.e_2.a(this)));
        }
    }
}
