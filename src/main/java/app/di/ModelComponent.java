package app.di;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Component surface that combines the two navigation interfaces with ke.a_2.
 */
public abstract class ModelComponent implements
        GeneratedComponent,
        app.di4.UserComponent,
        app.di4.UserDetailsProvider {
}
