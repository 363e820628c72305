/*
 * Returns the fully qualified name of SigningBulkDocumentsViewModel as a fixed string constant.
 */
package ge.bog.signing.presentation.bulk.documents;

public final class SigningBulkDocumentsViewModelClassName {
  public static java.lang.String getClassName() {
    return "ge.bog.signing.presentation.bulk.documents.SigningBulkDocumentsViewModel";
  }
}
