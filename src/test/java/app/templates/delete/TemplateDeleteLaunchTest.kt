package app.templates.delete

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.payment.TransferType
import app.res.ids.AuthScreenConfig
import ge.bog.designsystem.components.buttons.Button
import ge.bog.transfers.presentation.transfer.BaseTransferFragment
import ge.bog.transfers.presentation.transfer.TransferActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import resources.R
import start.LocalServerApp

/**
 * Delete a template in the started program: on the transfer form opened from a template,
 * the template's delete action asks for confirmation (TemplateDeleteFragment, its view model from
 * the factory the component fills); confirming deletes the template at the bank
 * (DeleteTemplateMutation) and closes the form.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class TemplateDeleteLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.clear()

    /** The dialog's button that shows the text. */
    private fun button(view: View, text: String): Button? = when {
        view is Button && view.buttonText?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun confirmedDeleteRemovesTheTemplateAndClosesTheForm() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), TransferActivity::class.java)
            .putExtra("transfer_type_key", TransferType.BETWEEN_MY_ACCOUNTS).putExtra("transfer_template_key", 3001L)
        val activity = Robolectric.buildActivity(TransferActivity::class.java, intent).setup().get()
        val form = activity.supportFragmentManager.fragments.filterIsInstance<BaseTransferFragment<*>>().single()

        // The template's delete button on the form.
        BaseTransferFragment::class.java.getDeclaredMethod("openDeleteDialog", Long::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(form, 3001L)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = form.childFragmentManager.fragments.filterIsInstance<TemplateDeleteFragment>().single()
        button(dialog.requireView(), activity.getString(R.string.delete_template_confirm))!!.performClick()
        val until = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The form closes only on the bank's success answer, which it gives once the template is gone.
        assertTrue(activity.isFinishing)
        val deleted = server.receivedCalls.filter { it.first == "DeleteTemplateMutation" }.map { it.second["templateId"].toString().toBigDecimal().toLong() }
        assertEquals(listOf(3001L), deleted)
    }
}
