package accounts.overview

import app.banks.OtherBanksFragment
import app.resources.AccountDetailsStrings

/**
 * Each tab pairs its title with a factory, so the pager builds a fresh fragment only when it needs
 * the page.
 */
enum class AccountTab(val titleResId: Int, val fragmentFactory: FragmentProvider) {
    BOG(
        titleResId = AccountDetailsStrings.bogTabTitle,
        fragmentFactory = FragmentProvider { AccountsFragment.newInstance() }
    ),
    OTHER(
        titleResId = AccountDetailsStrings.otherTabTitle,
        fragmentFactory = FragmentProvider { OtherBanksFragment.newInstance() }
    );
}
