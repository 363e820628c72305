/*
 * A Factory that returns the view model class name and fails if that lookup yields null.
 */
package app.quicklinks3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class EditQuickLinksViewModelKey implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNull(EditQuickLinksClassNames.viewModelClassName());
  }
}
