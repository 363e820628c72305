package app.company

import android.os.Bundle
import ge.bog.sso_client.models.RelatedCompany
import sso.type.AuthElementType

/**
 * What the company choice screen is opened with: the companies to offer and the sign-in step that
 * asked for the choice.
 */
data class ChooseCompanyArgs(
    val companies: List<RelatedCompany>,
    val initElementType: AuthElementType?,
) {
    fun toBundle(): Bundle = Bundle().apply {
        putParcelableArrayList(KEY_COMPANIES, ArrayList(companies))
        putString(KEY_ELEMENT_TYPE, initElementType?.name)
    }

    companion object {
        private const val KEY_COMPANIES = "choose_company_companies"
        private const val KEY_ELEMENT_TYPE = "choose_company_element_type"

        fun fromBundle(bundle: Bundle?): ChooseCompanyArgs = ChooseCompanyArgs(
            companies = bundle?.getParcelableArrayList<RelatedCompany>(KEY_COMPANIES).orEmpty(),
            initElementType = bundle?.getString(KEY_ELEMENT_TYPE)?.let { AuthElementType.valueOf(it) },
        )
    }
}
