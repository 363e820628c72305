/*
 * Lists the merchant screen's sections, each pairing a title string resource with a function
 * reference that builds its fragment from the permission and title flags.
 */
package ge.bog.merchants.presentation

import app.offer.ui.PermissionFragment
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.injection.EcommerceTabFragment
import app.merchants.pos.PosTerminalFragment
import resources.ChartLabelResources

enum class MerchantSection(
    @StringRes val titleResId: Int, val fragmentFactory: FragmentFactory
) {
    ANALYTICS(titleResId = ChartLabelResources.analytics, ::createAnalyticsFragment),
    POS_TERMINAL(titleResId = ChartLabelResources.posTerminal, ::createPosTerminalFragment),
    ECOMMERCE(titleResId = ChartLabelResources.ecommerce, ::createEcommerceFragment);
}

/**
 * The analytics fragment receives only the permission flag; hasTitle is accepted so the function
 * fits FragmentFactory, and it is not used.
 */
private fun createAnalyticsFragment(hasPermission: Boolean, hasTitle: Boolean): Fragment {
    return PermissionFragment.newInstance(hasPermission)
}

private fun createPosTerminalFragment(hasPermission: Boolean, hasTitle: Boolean): Fragment {
    return PosTerminalFragment.newInstance(hasPermission, hasTitle)
}

private fun createEcommerceFragment(hasPermission: Boolean, hasTitle: Boolean): Fragment {
    return EcommerceTabFragment.newInstance(hasPermission, hasTitle)
}
