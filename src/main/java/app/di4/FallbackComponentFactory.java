/*
 * Builds a Dagger-style component that hands out one shared LocaleManager per component, wired
 * from an Android Context. builder() returns a factory whose create() makes a StorageComponentImpl
 * with a fresh StorageModule. The component keeps three lazily cached providers that form a chain:
 * LocaleManager needs AppSettings, which needs SharedPreferences, which comes from the module and
 * the Context. Nothing is built until getDependencies() is called.
 */
package app.di4;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.LocaleManager;
import app.di6.ProvideAuthStore;
import app.di6.ProvidePreferences;
import app.di6.StorageModule;
import app.preferences2.AppSettings;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FallbackComponentFactory {
    public static ComponentProvider.Factory builder() {
        return new BuilderImpl();
    }

    private static final class BuilderImpl implements ComponentProvider.Factory {
        @Override
        public ComponentProvider create(Context context) {
            // A null Context fails here at creation, before any provider can reach it later.
            Preconditions.checkNotNull(context);
            return new StorageComponentImpl(new StorageModule(), context);
        }
    }

    private static final class StorageComponentImpl implements ComponentProvider {
        /**
         * Self-reference passed to every SwitchProvider, so each one reads the component's fields
         * at get() time.
         */
        private final StorageComponentImpl storageComponentImpl = this;

        private Provider<LocaleManager> cacheProvider;

        private Provider<SharedPreferences> sharedPreferences;

        private Provider<AppSettings> keyProvider;

        private final StorageModule module;

        private final Context context;

        private StorageComponentImpl(StorageModule module, Context context) {
            this.module = module;
            this.context = context;
            initialize(module, context);

        }

        /**
         * A single provider class stands in for all three bindings and picks what to build by its
         * index.
         */
        private static final class SwitchProvider<T> implements Provider<T> {
            private final StorageComponentImpl component;

            private final int index;

            SwitchProvider(StorageComponentImpl component, int index) {
                this.component = component;
                this.index = index;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Each case fetches its dependency through the component's cached provider, so a
                // dependency shared across calls is built once.
                switch (index) {
                    case 0: // app.common.LocaleManager
                        return (T) new LocaleManager(component.keyProvider.get());

                    case 1: // app.preferences2.AppSettings
                        return (T) ProvideAuthStore.provideAuthStore(component.module, component.sharedPreferences.get());

                    case 2: // android.content.SharedPreferences
                        return (T) ProvidePreferences.providePreferences(component.module, component.context);

                    default: throw new AssertionError(index);
                }
            }
        }

        private void initialize(final StorageModule module, final Context context) {
            // The order of these assignments does not matter, because a provider only reads the
            // other fields when get() runs. DoubleCheck wraps each provider so it builds at most
            // one instance per component.
            this.cacheProvider = DoubleCheck.provider(new SwitchProvider<LocaleManager>(storageComponentImpl, 0));
            this.keyProvider = DoubleCheck.provider(new SwitchProvider<AppSettings>(storageComponentImpl, 1));
            this.sharedPreferences = DoubleCheck.provider(new SwitchProvider<SharedPreferences>(storageComponentImpl, 2));
        }

        @Override
        public LocaleManager getDependencies() {
            // The first call runs the whole chain: index 0 asks index 1, which asks index 2 for
            // SharedPreferences; later calls return the cached LocaleManager.
            return cacheProvider.get();
        }
    }
}
