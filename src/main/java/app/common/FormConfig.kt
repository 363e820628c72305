package app.common

import androidx.fragment.app.Fragment

/**
 * Configuration of a form: its optional title and the factory of its fragment.
 */
class FormConfig(
    val titleResourceId: Int?,
    val fragmentFactory: FragmentProvider
) {
    /**
     * Provides the fragment of the form.
     */
    fun interface FragmentProvider {
        fun createFragment(): Fragment
    }

    /**
     * A page of a form; onPageShown is optional and does nothing by default.
     */
    interface FormPage {
        val title: String

        fun onPageShown() {}
    }

    interface ExtendedFormPage : FormPage {

    }

    /**
     * A form page that also reports its position.
     */
    interface IndexedFormPage : ExtendedFormPage {
        val position: Int
    }

    interface FormPageVariant : ExtendedFormPage {

    }
}
