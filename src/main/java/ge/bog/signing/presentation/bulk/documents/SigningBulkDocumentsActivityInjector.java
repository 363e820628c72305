/*
 * Static setter that writes an injected AnalyticsHelper straight into a
 * SigningBulkDocumentsActivity field, replacing any earlier value.
 */
package ge.bog.signing.presentation.bulk.documents;

import analytics.AnalyticsHelper;

public final class SigningBulkDocumentsActivityInjector {
  public static void setAnalyticsHelper(SigningBulkDocumentsActivity instance, AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
