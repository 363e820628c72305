package ge.bog.contact.presentation

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res.ids.AuthScreenConfig
import faq.screen.FaqFragment
import ge.bog.businessbank.R
import androidx.fragment.app.DialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp
import ui.binding5.ContactBinding

/**
 * Contacting the bank and the support chat opened from the program: the bank's
 * row dials and mails the bank; the contact screen's "support chat" button loads
 * the signed-in user and opens the chat in a sheet over it through the chat launcher (ChatController,
 * the chat SDK built by the app component); the chat connects to the local stand-in of the chat
 * socket (the stand-in beside the bank's, reached by the local environment's setting) and shows the
 * operator's greeting with the frequent questions; a tapped question opens the questions' page in the sheet.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class SupportChatLaunchTest : LocalServerApp() {

    @After
    fun tearDown() {
        AuthScreenConfig.CurrentSessionHolder.clear()
    }

    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < until)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun supportChatButtonOpensTheChatWithTheOperatorsGreeting() {
        // Signed in, as the bank stand-in expects its caller.
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)

        val contact = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        // Contacting the bank: its row dials the bank's number and mails its address.
        val bank = ContactBinding.bind(contact.requireViewById(R.id.bankContact))
        bank.firstLayer.performClick()
        val dial = shadowOf(contact).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertTrue(dial.data.toString(), dial.data!!.schemeSpecificPart.matches(Regex("\\+?[0-9 ]{6,}")))
        bank.threeLineItem.performClick()
        val mail = shadowOf(contact).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.data.toString(), mail.data!!.schemeSpecificPart.matches(Regex("[^@ ]+@[^@ ]+\\.[a-z]+")))

        contact.requireViewById<View>(R.id.supportChat).performClick()
        // The contact screen asks for the chat in an action sheet over itself.
        var sheet: DialogFragment? = null
        settle {
            sheet = contact.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .firstOrNull { it.javaClass.simpleName == "ChatSheetFragment" }
            sheet?.dialog?.window?.let { "Hello, how can I help you?" in texts(it.decorView) } == true
        }
        val shown = sheet?.dialog?.window?.decorView?.let(::texts)
        assertTrue(shown.toString(), shown.orEmpty().contains("Hello, how can I help you?"))
        assertNull(shadowOf(contact).nextStartedActivity)

        // The greeting carries the frequent questions (the stand-in's data); a tapped question opens
        // the questions' page over the conversation, inside the sheet.
        var question: View? = find(sheet!!.dialog!!.window!!.decorView, "How do I change the company I work for?")
        while (question != null && !question.isClickable) question = question.parent as? View
        question!!.performClick()
        val answer = "Open Settings, tap the company's name at the top and pick another company."
        val faq = { sheet!!.childFragmentManager.fragments.filterIsInstance<FaqFragment>().singleOrNull()?.view?.let(::texts).orEmpty() }
        settle { answer in faq() }
        assertTrue(faq().toString(), answer in faq())
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
