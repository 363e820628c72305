/*
 * Writes an AnalyticsHelper straight into the fragment's field, which must therefore be reachable
 * from this package.
 */
package app.quicklinks3;

import ge.bog.dashboard.presentation.quicklinks.edit.QuickLinksEditFragment;

import analytics.AnalyticsHelper;

public final class EditQuickLinksMembersInjector {
  public static void injectDependency(QuickLinksEditFragment instance,
      AnalyticsHelper dependency) {
    instance.analyticsHelper = dependency;
  }
}
