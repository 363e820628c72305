package ge.bog.signing.presentation.base;

import android.content.Context;

import c.b_2;

import ge.bog.shared.base.BaseActivity;

/**
 * Injects BaseSigningActivity once, when the context first becomes available.
 */
public abstract class HiltBaseSigningActivity extends BaseActivity {
    private boolean injected = false;

    /**
     * Registered in the constructor so injection precedes subclass lifecycle code.
     */
    HiltBaseSigningActivity() {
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
        // The flag keeps a repeated callback from injecting twice.
        if (!injected) {
            injected = true;
            ((BaseSigningActivityComponent) ((ke.c_2) ke.e_2.a(this)).p()).injectBaseSigningActivity(((BaseSigningActivity) ke.e_2.a(this)));
        }
    }
}
