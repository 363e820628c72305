/*
 * Returns a fixed, fully qualified view model class name as a string.
 */
package app.banks;

public final class ViewModelClassNames {
    public static String getClassName() {
        return "ge.bog.openbanking.presentation.otherbanks.OtherBanksViewModel";
    }
}
