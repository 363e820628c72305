/*
 * Factory that yields the class-name string from ContactViewModelName, checked for null by
 * Preconditions; get and the static getKey return the same value.
 */
package ge.bog.contact.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactViewModelKey implements Factory<String> {

    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(
                ContactViewModelName.getClassName()
        );
    }

    @Override
    public String get() {
        return getKey();
    }
}
