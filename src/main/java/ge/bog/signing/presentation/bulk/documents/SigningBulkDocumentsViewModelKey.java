/*
 * Supplies SigningBulkDocumentsViewModel's class name as a string key. get and getKey return the
 * same value, after Dagger's check that a provided value is not null.
 */
package ge.bog.signing.presentation.bulk.documents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SigningBulkDocumentsViewModelKey implements Factory<String> {
  @Override
  public String get() {
    return getKey();
  }

  public static String getKey() {
    String className = SigningBulkDocumentsViewModelClassName.getClassName();
    return Preconditions.checkNotNullFromProvides(className);
  }
}
