/*
 * Factory whose get and static getKey both return the class-name string from
 * GarreZoSuccessViewModelName, passed through Preconditions.checkNotNullFromProvides, which throws
 * only on null.
 */
package ge.bog.loans.presentation.digital.success;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GarreZoSuccessViewModelKey implements Factory<String> {

    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(
                GarreZoSuccessViewModelName.getClassName()
        );
    }

    @Override
    public String get() {
        return getKey();
    }
}
