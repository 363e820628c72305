package app.common

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ge.bog.designsystem.components.toolbar.ToolbarView

/**
 * Activity that hosts forms.
 */
interface FormHost {
    val toolbar: ToolbarView

    fun setFormVisible(isVisible: Boolean)

    fun showForm(form: FormConfig)

    fun closeForm()

    companion object {
        // Returns null when the activity does not implement FormHost.
        fun from(activity: FragmentActivity): FormHost? = activity as? FormHost

        // The host of a nested form page is the activity its parent fragment sits in.
        operator fun get(fragment: Fragment): FormHost? = from(fragment.requireActivity())
    }

    /**
     * Both arguments are optional: by default no affinity is finished and no result is passed.
     */
    fun cancelForm(finishAffinity: Boolean = false, result: Intent? = null)
}
