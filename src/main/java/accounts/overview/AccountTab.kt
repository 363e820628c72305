/*
 * Lists the two account tabs in declaration order, each pairing a title string resource with a
 * provider that calls create on the accounts fragment or the other-banks fragment.
 */
package accounts.overview

import app.banks.OtherBanksFragment
import app.resources.AccountDetailsStrings

enum class AccountTab(val titleResId: Int, val fragmentFactory: FragmentProvider) {
    BOG(
        titleResId = AccountDetailsStrings.bogTabTitle,
        fragmentFactory = object : FragmentProvider { override fun getFragment() = AccountsFragment.create() }
    ),
    OTHER(
        titleResId = AccountDetailsStrings.otherTabTitle,
        fragmentFactory = object : FragmentProvider { override fun getFragment() = OtherBanksFragment.create() }
    );
}
