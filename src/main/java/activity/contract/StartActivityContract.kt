package activity.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * An [ResultContract] to call [Context.startActivity]
 * for a result.
 */
class StartActivityContract : ResultContract<Intent, ActivityResult>() {

    companion object {
        /** Lets the user pick any openable file, e.g. to attach it to a chat message. */
        fun createIntent(): Intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("*/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
    }

    /**
     * The caller supplies the complete intent, so it is passed through unchanged.
     */
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    /**
     * The raw result code and data are wrapped as-is; interpreting them is left to the receiver.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

}
