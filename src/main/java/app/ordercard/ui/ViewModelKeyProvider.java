/*
 * Supplies the view model class name string as a Dagger factory. Both get() and the static method
 * return the same value.
 */
package app.ordercard.ui;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

@SuppressWarnings("all")
public final class ViewModelKeyProvider implements Factory<String> {

    @Override

    public String get() {

    
    return viewModelKey();

    }


    public static String viewModelKey() {
        // Fails if the name is null.
        return Preconditions.checkNotNullFromProvides(ViewModelNames.viewModelClassName());
    }
}
