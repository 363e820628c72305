/*
 * Shows a FAQ screen. The launcher puts an optional FAQ parameter into the intent, and onCreate
 * reads it back and passes it to a fragment placed in the host layout's container.
 */
package ge.bog.chat.presentation.activity.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.chat6.LocalizedActivity
import ui.binding2.FragmentHostBinding
import faq.screen.FaqFragment
import kotlin.jvm.JvmStatic
import chat.param.ChatParam

class ChatFAQActivity : LocalizedActivity() {

    private val binding: FragmentHostBinding by lazy { FragmentHostBinding.inflate(layoutInflater) }
    /**
     * Read on first access; null when the extra is absent, so the key must match the one written
     * in start.
     */
    private val faqQuestions: ChatParam.FAQParam? by lazy { intent?.getParcelableExtra("FAQ_QUESTIONS") }

    companion object Launcher {
        @JvmStatic
        fun start(context: Context, faqComponentParam: ChatParam.FAQParam?) {
            val intent = Intent(context, ChatFAQActivity::class.java).putExtra("FAQ_QUESTIONS", faqComponentParam)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First access to binding inflates the layout, which also supplies the container id used
        // below.
        setContentView(binding.root)
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, FaqFragment.newInstance(faqQuestions))
            .commit()
    }
}
