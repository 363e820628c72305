/*
 * Static setter that stores an injected ZalbetiaHelper into a SigningBulkDocumentsDetailsActivity
 * field, overwriting any value already there.
 */
package ge.bog.signing.presentation.bulk.documents.details;

import app.zalbetia.ZalbetiaHelper;

public final class SigningBulkDocumentsDetailsActivityInjector {
  public static void setZalbetiaHelper(SigningBulkDocumentsDetailsActivity instance, ZalbetiaHelper zalbetiaHelper) {
    instance.zalbetiaHelper = zalbetiaHelper;
  }
}
