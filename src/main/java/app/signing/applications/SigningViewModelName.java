/*
 * Returns a fixed, fully qualified class name string that SigningViewModelKey provides.
 */
package app.signing.applications;

public final class SigningViewModelName {
    public static String getViewModelName() {
        return "ge.bog.signing.presentation.application.SigningApplicationsViewModel";
    }
}
