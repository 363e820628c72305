package app.di.context;

import android.app.Application;
import android.content.Context;

import resolver.ContextApplicationResolver;

/**
 * Keeps the context it was built with and hands out either that context or the application
 * resolved from it.
 */
public final class ContextHolder {
    private final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    Application resolveApplication() {
        // Resolved on each call, nothing is cached here.
        return ContextApplicationResolver.getApplication(context);
    }

    Context getContext() {
        return context;
    }
}
