package ge.bog.businessbank.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ge.bog.shared.base.BaseActivity;

/**
 * Hilt base of {@link HomeActivity}: once a context is available, the activity component injects
 * the home screen (its BaseActivity fields and its own) through {@link HomeActivityInjector}.
 */
public abstract class BusinessBankActivity extends BaseActivity {

    /**
     * Keeps injection to a single run even if the context callback repeats.
     */
    private boolean injected = false;

    BusinessBankActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * The component must implement HomeActivityInjector and the activity must be a HomeActivity,
     * or a cast throws.
     */
    @Override
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((HomeActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectHomeActivity((HomeActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
