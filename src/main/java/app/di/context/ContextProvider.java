package app.di.context;

import android.content.Context;

import provision.KeyEncoder;
import provision.KeyProvider;

/**
 * Supplies the raw context held by a ContextHolder.
 */
public final class ContextProvider implements KeyProvider<Context> {

    public static Context provideContext(ContextHolder holder) {
        // Returns the holder's context exactly as it was passed to the constructor.
        return KeyEncoder.checkNotNull(holder.getContext());
    }
}
