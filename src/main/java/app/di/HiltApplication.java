package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import app.di.context.ContextHolder;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ge.bog.businessbank.App;

/**
 * Hilt base of {@link App}: owns the application component manager, which builds the singleton
 * {@link AppComponent} on first use, and injects the application's fields in onCreate before any
 * subclass code runs.
 */
public abstract class HiltApplication extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return AppComponent.builder()
          .applicationContextModule(new ContextHolder(HiltApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Safe cast: App is the only class extending HiltApplication, and the singleton component
    // implements ViewModule, which carries the App injection method.
    ((ViewModule) generatedComponent()).injectApp(UnsafeCasts.<App>unsafeCast(this));
    super.onCreate();
  }
}
