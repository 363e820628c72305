/*
 * Dagger factory with no dependencies: one shared factory instance, and a new UiComponentFactory
 * for each get.
 */
package app.view;

import dagger.internal.Factory;

public final class SessionProvider implements Factory<UiComponentFactory> {
  private static final class SingletonHolder {
    /**
     * Created by class initialization on the first singleton() call; that initialization runs
     * once.
     */
    private static final SessionProvider INSTANCE = new SessionProvider();
  }

  public static SessionProvider singleton() {
    return SingletonHolder.INSTANCE;
  }

  public static UiComponentFactory createSession() {
    return new UiComponentFactory();
  }

  @Override
  public UiComponentFactory get() {
    return createSession();
  }
}
