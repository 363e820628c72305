package ge.bog.settings.presentation.sca;

/**
 * The fully qualified class name of the transfer SCA settings ViewModel.
 */
public final class TransferScaViewModelClassName {
    /**
     * Must equal the ViewModel's fully qualified name; update this literal on rename.
     */
    public static String getViewModelClassName() {
        return "ge.bog.settings.presentation.sca.TransferScaSettingsViewModel";
    }
}
