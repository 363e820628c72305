package ge.bog.loans.presentation.digital.success;

import le.c_2;
import le.f_2;

public final class GarreZoSuccessViewModelKey implements c_2<String> {

    /**
     * The key is derived from the class name, so renaming the view model changes the key.
     */
    public static String getKey() {
        return f_2.d(
                GarreZoSuccessViewModelName.getClassName()
        );
    }
}
