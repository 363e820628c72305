/*
 * A Dagger Factory that supplies a fixed class-name string, failing through
 * checkNotNullFromProvides if the name source returns null.
 */
package app.hilt.loans;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LoansViewModelKey implements Factory<String> {
    @Override
    public String get() {
        return getSharedKey();
    }

    public static String getSharedKey() {
        return Preconditions.checkNotNullFromProvides(LoansViewModelName.getViewModelClassName());
    }
}
