/*
 * Injection entry for InBranchFragment, implemented by ComponentBase and called from
 * HiltComponentFragment's one-time injection.
 */
package selsanex;

import ge.bog.applications.presentation.newapplication.ordercard.delivery.inbranch.InBranchFragment;

public interface InBranchFragmentInjector {

  void inject(InBranchFragment fragment);
}
