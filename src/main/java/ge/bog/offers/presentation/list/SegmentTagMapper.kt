/*
 * Turns a deep-link tag into a segment built from the tag alone, with the other constructor
 * argument null.
 */
package ge.bog.offers.presentation.list

import app.business.offer.BusinessOfferSegment

internal object SegmentTagMapper : (String) -> BusinessOfferSegment {

    override fun invoke(tag: String): BusinessOfferSegment = BusinessOfferSegment(null, tag)

}
