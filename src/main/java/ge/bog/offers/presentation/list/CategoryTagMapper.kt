/*
 * Turns a deep-link tag into a category built from the tag alone, with other constructor arguments
 * null.
 */
package ge.bog.offers.presentation.list

import app.business.offer.BusinessOfferCategory

internal object CategoryTagMapper : (String) -> BusinessOfferCategory {

    override fun invoke(tag: String): BusinessOfferCategory = BusinessOfferCategory(null, tag, null)

}
