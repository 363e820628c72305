/*
 * Narrows a NominationTemplate list to the items whose nomination or any tag contains the search
 * string, ignoring case.
 */
package app.transfers2

import app.transfer3.NominationTemplate

class TransferSearchFilter {
    fun filter(fullList: List<NominationTemplate>, searchString: String): List<NominationTemplate> {
        val filtered = mutableListOf<NominationTemplate>()
        // A blank string returns the same input list object, not a copy. Otherwise a new list is
        // built that keeps matches in their input order.
        if (searchString.isBlank()) return fullList
        for (item in fullList) {
            // A null nomination counts as no match, so such an item is kept only through a tag.
            // For example, "pay" matches nomination "Payment" or tag "PAYROLL".
            val inName = item.nomination?.contains(searchString, true) ?: false
            val matchesTag = item.tags.any { it.contains(searchString, ignoreCase = true) }
            if (inName || matchesTag) {
                filtered.add(item)
            }
        }
        return filtered
    }
}
