package app.ordercard.ui;

import injection.KeyEncoder;
import injection.KeyProvider;

@SuppressWarnings("all")
public final class ViewModelKeyProvider implements KeyProvider<String> {

    public static String viewModelKey() {
        // Key derives from the name string, so both must stay in step.
        return KeyEncoder.encode(ViewModelNames.viewModelClassName());
    }
}
