package app.di;

import ge.bog.businessbank.App;

/**
 * Injection entry for the App class. SingletonComponent implements this interface.
 */
public interface ViewModule {
    void injectApp(App target);
}
