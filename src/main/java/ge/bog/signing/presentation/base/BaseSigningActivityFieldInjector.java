/*
 * Static setter that stores an injected ZalbetiaHelper straight into a BaseSigningActivity field,
 * overwriting any earlier value.
 */
package ge.bog.signing.presentation.base;

import app.zalbetia.ZalbetiaHelper;

public final class BaseSigningActivityFieldInjector {
  public static void setZalbetiaHelper(BaseSigningActivity instance, ZalbetiaHelper zalbetiaHelper) {
    instance.zalbetiaHelper = zalbetiaHelper;
  }
}
