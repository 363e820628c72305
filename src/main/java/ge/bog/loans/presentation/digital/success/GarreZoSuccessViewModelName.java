/*
 * Returns one fully qualified class name as a string literal, so renaming that class will not
 * update it.
 */
package ge.bog.loans.presentation.digital.success;

public final class GarreZoSuccessViewModelName {

    public static String getClassName() {
        return "ge.bog.loans.presentation.digital.success.GarreZoSuccessViewModel";
    }
}
