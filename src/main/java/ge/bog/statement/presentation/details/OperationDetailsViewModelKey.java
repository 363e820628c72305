/*
 * Factory that always yields the details view-model name and fails if it is null.
 */
package ge.bog.statement.presentation.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OperationDetailsViewModelKey implements Factory<String> {
  @Override
  public String get() {
    return getKey();
  }

  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(OperationDetailsViewModelName.getViewModelName());
  }
}
