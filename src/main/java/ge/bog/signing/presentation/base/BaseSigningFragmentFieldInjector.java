/*
 * Static setters that write three injected dependencies into package-visible fields of a
 * BaseSigningFragment, one field per call, with no checks. The SigningDocsCounter argument is
 * stored in the field named signingEventsPoster.
 */
package ge.bog.signing.presentation.base;

import analytics.AnalyticsHelper;

import app.zalbetia.ZalbetiaHelper;

import documents.sign.SigningDocsCounter;

public final class BaseSigningFragmentFieldInjector {
  public static void setAnalyticsHelper(BaseSigningFragment instance, AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void setZalbetiaHelper(BaseSigningFragment instance, ZalbetiaHelper zalbetiaHelper) {
    instance.zalbetiaHelper = zalbetiaHelper;
  }

  public static void setSigningEventsPoster(BaseSigningFragment instance, SigningDocsCounter signingEventsPoster) {
    instance.signingEventsPoster = signingEventsPoster;
  }
}
