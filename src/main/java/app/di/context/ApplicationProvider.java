/*
 * Supplies the Application to Dagger: both get() and the static provideApplication ask a
 * ContextHolder to resolve it, and the result must not be null. create only wraps the constructor,
 * so each provider keeps one holder for its whole life.
 */
package app.di.context;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationProvider implements Factory<Application> {
    private final ContextHolder module;

    public ApplicationProvider(ContextHolder module) {
        this.module = module;
    }

    @Override
    public Application get() {
        return provideApplication(module);
    }

    public static ApplicationProvider create(ContextHolder module) {
        return new ApplicationProvider(module);
    }


    public static Application provideApplication(ContextHolder holder) {
        // Passes the resolved application through Preconditions.checkNotNull before handing it out.
        return Preconditions.checkNotNullFromProvides(holder.resolveApplication());
    }
}
