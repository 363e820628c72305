/*
 * Declares the single hook that injects a QuickLinksEditFragment's members.
 */
package app.quicklinks3;

import ge.bog.dashboard.presentation.quicklinks.edit.QuickLinksEditFragment;

public interface EditQuickLinksInjector {
  void inject(QuickLinksEditFragment quickLinksEditFragment);
}
