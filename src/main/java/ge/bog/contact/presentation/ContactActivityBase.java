/*
 * Abstract activity base that waits until a Context is available, then looks up the dependency
 * component, views it as a ContactEntryPoint and passes it this activity so its fields get filled.
 * The constructor only registers the listener, and a flag limits the work to one run.
 */
package ge.bog.contact.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

public abstract class ContactActivityBase extends
    BaseActivity {

    /**
     * Package-private, so only subclasses in this package can extend it.
     */
    ContactActivityBase() {
        super();
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(

            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    ContactActivityBase.this.injectActivity();
                }
            }
        );
    }

    private boolean injected2 = false;

    @Override
    protected void injectActivity() {
        if (!injected2) {
            // Flipped before the work, so a repeat call does nothing, even if this one throws.
            injected2 = true;
            // The cast fails at runtime unless the component returned from generatedComponent() implements
            // ContactEntryPoint.
            ContactEntryPoint entryPoint = (ContactEntryPoint) (
                    (dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
                            ).generatedComponent();

            entryPoint.injectContactActivity(
                    (ContactActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
