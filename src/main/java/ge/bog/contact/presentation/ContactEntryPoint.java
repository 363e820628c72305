/*
 * Single-method contract that ContactActivityBase calls, passing itself, after a component lookup.
 */
package ge.bog.contact.presentation;

public interface ContactEntryPoint {
    void injectContactActivity(ContactActivity activity);
}
