/*
 * Supplies the held Context to Dagger. get() delegates to the static provideContext, which returns
 * holder.getContext() only if it is not null, so a holder built with a null Context fails here
 * rather than later.
 */
package app.di.context;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
    private final ContextHolder module;

    public ContextProvider(ContextHolder module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static ContextProvider create(ContextHolder module) {
        return new ContextProvider(module);
    }


    public static Context provideContext(ContextHolder holder) {
        return Preconditions.checkNotNullFromProvides(holder.getContext());
    }
}
