package app.hilt.loans;

import keys.KeyEncoder;
import keys.KeyProvider;

public final class LoansViewModelKey implements KeyProvider<String> {
    public static String getSharedKey() {
        // Derived from the class name, so renaming that class changes this key.
        return KeyEncoder.encode(LoansViewModelName.getViewModelClassName());
    }
}
