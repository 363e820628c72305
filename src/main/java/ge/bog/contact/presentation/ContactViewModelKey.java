package ge.bog.contact.presentation;

import le.c_2;
import le.f_2;

public final class ContactViewModelKey implements c_2<String> {

    /**
     * Derives the key from the view model class name, so renaming that class changes it.
     */
    public static String getKey() {
        return f_2.d(
                ContactViewModelName.getClassName()
        );
    }
}
