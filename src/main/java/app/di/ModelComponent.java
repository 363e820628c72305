package app.di;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Component surface that combines the two navigation interfaces with GeneratedComponent.
 */
public abstract class ModelComponent implements
        GeneratedComponent,
        app.di4.UserComponent,
        app.di4.UserDetailsProvider {
}
