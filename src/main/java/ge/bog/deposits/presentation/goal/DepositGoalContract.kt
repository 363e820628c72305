/*
 * Launch-and-return contract for DepositGoalActivity: createIntent puts the parcelable Input under
 * EXTRA_INPUT, and parseResult reads an Output back from EXTRA_OUTPUT. The caller gets one of
 * three things: a Result with an optional goal, a Feedback text, or null when nothing usable came
 * back.
 */
package ge.bog.deposits.presentation.goal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import app.deposit3.DepositGoal
import app.deposit3.DepositGoalInfo
import kotlinx.parcelize.Parcelize

class DepositGoalContract : ActivityResultContract<DepositGoalContract.Input, DepositGoalContract.Output?>() {

    override fun createIntent(context: Context, input: Input): Intent {
        return Intent(context, DepositGoalActivity::class.java)
            .putExtra(EXTRA_INPUT, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Output? {
        // A cancelled screen and a missing result intent both end as null, so callers cannot tell
        // the two cases apart.
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        return intent.getParcelableExtra(EXTRA_OUTPUT)
    }

    enum class Mode {
        OFFER_GOAL, ADD_GOAL, EDIT_GOAL
    }

    /**
     * Sent whole as one parcelable extra. cibAppKey defaults to null, and DepositGoalViewModel2
     * sends save or delete requests only when it is present.
     */
    @Parcelize
    data class Input(
        val depositGoalInfo: DepositGoalInfo,
        val cibAppKey: Long? = null,
        val mode: Mode
    ) : Parcelable

    sealed class Output : Parcelable {

        /**
         * @property depositGoal resulting deposit goal or `null`
         */
        @Parcelize
        data class Result(
            val depositGoal: DepositGoal?
        ) : Output()

        @Parcelize
        data class Feedback(
            val feedbackText: String
        ) : Output()
    }

    companion object {
        private const val EXTRA_INPUT = "ge.bog.deposits.intent.extra.goal.INPUT"
        private const val EXTRA_OUTPUT = "ge.bog.deposits.intent.extra.goal.OUTPUT"
    }
}
