package ge.bog.signing.presentation.bulk.documents;

import le.c_2;
import le.f_2;

/**
 * Key derived from the class name string; both must change together.
 */
public final class SigningBulkDocumentsViewModelKey implements c_2<String> {
  public static String getKey() {
    String className = SigningBulkDocumentsViewModelClassName.getClassName();
    return f_2.d(className);
  }
}
