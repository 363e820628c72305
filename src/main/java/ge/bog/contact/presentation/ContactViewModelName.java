/*
 * Holds one class name as a plain literal, which does not follow renames.
 */
package ge.bog.contact.presentation;

public final class ContactViewModelName {

    public static String getClassName() {
        return "ge.bog.contact.presentation.ContactViewModel";
    }
}
