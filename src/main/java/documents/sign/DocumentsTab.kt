/*
 * Pairs each signing tab with its title string resource and a factory that builds the tab's
 * fragment from a signing-permission flag. values() returns the tabs in declaration order:
 * TRANSFER, PAYMENT, BULK_TRANSFERS, APPLICATION.
 */
package documents.sign

import app.signing.applications.SigningApplicationsFragment
import app.signing.documents.SigningDocsTransfersFragment
import signing.bulk.BulkSigningFragment
import signing.payments.documents.PaymentDocumentsFragment
import signing.res.StringIds

enum class DocumentsTab(
    val titleResId: Int,
    val fragmentFactory: FragmentFactory
) {
    /**
     * Each factory passes the permission flag straight to the fragment's newInstance; no tab
     * filters on it here.
     */
    TRANSFER(
        titleResId = StringIds.tab_transfers,
        fragmentFactory = FragmentFactory { hasSigningPermission ->
            SigningDocsTransfersFragment.newInstance(hasSigningPermission)
        }
    ),

    PAYMENT(
        titleResId = StringIds.tab_payments,
        fragmentFactory = FragmentFactory { hasSigningPermission ->
            PaymentDocumentsFragment.newInstance(hasSigningPermission)
        }
    ),

    BULK_TRANSFERS(
        titleResId = StringIds.tab_bulk_transfers,
        fragmentFactory = FragmentFactory { hasSigningPermission ->
            BulkSigningFragment.newInstance(hasSigningPermission)
        }
    ),

    APPLICATION(
        titleResId = StringIds.tab_applications,
        fragmentFactory = FragmentFactory { hasSigningPermission ->
            SigningApplicationsFragment.newInstance(hasSigningPermission)
        }
    );
}
