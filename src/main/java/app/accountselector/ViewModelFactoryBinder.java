package app.accountselector;

import androidx.lifecycle.ViewModelProvider;

/**
 * Writes the injected view-model factory into a {@link ViewModelHolder}.
 */
public final class ViewModelFactoryBinder {

    /**
     * The holder keeps this reference as given; calling again simply replaces the earlier factory.
     */
    public static void bindFactory(ViewModelHolder holder,
                                   ViewModelProvider.Factory factory) {
        holder.factory = factory;
    }
}
