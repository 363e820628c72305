/*
 * Holds one Context and hands out either that context or the Application resolved from it through
 * Hilt's Contexts helper; the providers in this package read it.
 */
package app.di.context;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;

public final class ContextHolder {
    private final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    Application resolveApplication() {
        return Contexts.getApplication(context);
    }

    Context getContext() {
        return context;
    }
}
