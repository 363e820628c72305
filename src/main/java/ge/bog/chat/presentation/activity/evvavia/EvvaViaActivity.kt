package ge.bog.chat.presentation.activity.evvavia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import chat.param.ChatParam.EvvaViaParam
import ge.bog.businessbank.R

/**
 * The pre-contract a chat message asks the client to accept: its title, its text (HTML) and the
 * button that accepts it. Accepting returns RESULT_OK with the button's payload and title, which
 * the chat sends as the client's answer. The disagree button (shown when the contract names one)
 * and Back close the screen without an answer.
 */
class EvvaViaActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chat_evva_via)
        val param = requireNotNull(intent.getParcelableExtra<EvvaViaParam>(EXTRA_PARAM)) { "param == null" }

        ActivityCompat.requireViewById<TextView>(this, R.id.evvaViaTitle).text = param.contractToolbarTitle
        ActivityCompat.requireViewById<TextView>(this, R.id.evvaViaText).apply {
            text = HtmlCompat.fromHtml(param.evvaViaHtml, HtmlCompat.FROM_HTML_MODE_COMPACT)
            movementMethod = LinkMovementMethod.getInstance()
        }
        ActivityCompat.requireViewById<Button>(this, R.id.evvaViaAgree).apply {
            text = param.buttonTitle
            setOnClickListener { onAgreed(param) }
        }
        ActivityCompat.requireViewById<Button>(this, R.id.evvaViaDisagree).apply {
            text = param.disagreeTitle
            isVisible = !param.disagreeTitle.isNullOrEmpty()
            setOnClickListener { finish() }
        }
    }

    private fun onAgreed(param: EvvaViaParam) {
        setResult(
            Activity.RESULT_OK,
            Intent()
                .putExtra(RESULT_PAYLOAD, param.payload)
                .putExtra(RESULT_TITLE, param.buttonTitle)
        )
        finish()
    }

    companion object {
        private const val EXTRA_PARAM = "EVVA_VIA_PARAM"
        const val RESULT_PAYLOAD = "PRE_CONTRACT_RESULT_PAYLOAD"
        const val RESULT_TITLE = "PRE_CONTRACT_RESULT_TITLE"

        @JvmStatic
        fun createIntent(context: Context, param: EvvaViaParam): Intent =
            Intent(context, EvvaViaActivity::class.java).putExtra(EXTRA_PARAM, param)
    }
}
