/*
 * Declares a holder of an optional InsuranceType. The static helpers read its id, insurance type
 * or type name, and each returns null when no details are set.
 */
package app.order

interface DetailsHolder {

    var details: InsuranceType?

    object DetailsHolderDefaults {

        @JvmStatic
        fun resetDetails(detailsHolder: DetailsHolder, form: DetailsHolder) {
            form.details = null
        }

        @JvmStatic
        fun getDetailsId(detailsHolder: DetailsHolder): Long? = detailsHolder.details?.id

        @JvmStatic
        fun getDetailsTitle(detailsHolder: DetailsHolder): String? = detailsHolder.details?.insuranceType

        @JvmStatic
        fun getDetailsSubtitle(detailsHolder: DetailsHolder): String? = detailsHolder.details?.typeName
    }
}
