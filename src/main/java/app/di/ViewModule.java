package app.di;

import ge.bog.businessbank.App;

/**
 * Injection entry for the App class. ActivityComponent2 implements this interface.
 */
public interface ViewModule {
    void injectApp(App target);
}
