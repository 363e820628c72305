package ge.bog.businessbank.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ge.bog.shared.base.BaseActivity;

/**
 * Hilt base of {@link SignInActivity}: once a context is available, the activity component injects
 * the sign-in screen (its BaseActivity fields and its own) through {@link SignInActivityInjector}.
 */
public abstract class SignInActivityBase extends BaseActivity {

    /**
     * Keeps injection to a single run even if the context callback repeats.
     */
    private boolean injected = false;

    SignInActivityBase() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * The component must implement SignInActivityInjector and the activity must be a SignInActivity,
     * or a cast throws.
     */
    @Override
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((SignInActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectSignInActivity((SignInActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
