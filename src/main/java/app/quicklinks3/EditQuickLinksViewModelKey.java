package app.quicklinks3;

import daggerinternal.KeyEncoder;
import daggerinternal.KeyProvider;

public final class EditQuickLinksViewModelKey implements KeyProvider<String> {
  public static String provide() {
    // The class name string serves as the key for this view model.
    return KeyEncoder.checkNotNull(EditQuickLinksClassNames.viewModelClassName());
  }
}
