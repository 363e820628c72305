package app.di.context;

import android.app.Application;

import provision.KeyEncoder;
import provision.KeyProvider;

/**
 * Supplies the application taken from a ContextHolder.
 */
public final class ApplicationProvider implements KeyProvider<Application> {

    public static Application provideApplication(ContextHolder holder) {
        // Passes the resolved application through KeyEncoder.checkNotNull before handing it out.
        return KeyEncoder.checkNotNull(holder.resolveApplication());
    }
}
