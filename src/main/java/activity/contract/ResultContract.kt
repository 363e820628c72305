package activity.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * A contract specifying that an activity can be called with an input of type
 * [I] and produce an output of type [O].
 *
 * @param <I> the type of the input needed to execute the contract.
 * @param <O> the type of the result the contract produces.
 */
abstract class ResultContract<I, O> : ActivityResultContract<I, O>() {

    /**
     * Create an intent that can be used to invoke the Activity corresponding
     * to the contract.
     *
     * @param context Context to use to build the Intent
     * @param input Input required for the execution of the contract
     * @return The created Intent
     */
    abstract override fun createIntent(context: Context, input: I): Intent

    /**
     * Return an optional synchronous result for this request.
     * The base implementation returns null.
     *
     * @param context Context to use to determine if the result can be dispatched without delay
     * @param input Input required for the synchronous computation of the result
     * @return the synchronous result, or null
     */
    override fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
        // Returning null means no shortcut exists and the caller must launch the intent built by
        // createIntent.
        return null
    }

    /**
     * Convert the `resultCode` and `intent` received from the
     * activity result mechanism in [android.app.Activity.onActivityResult] into the output supplied by the
     * contract.
     *
     * @param resultCode The integer result code returned by the source activity
     * @param intent The result data returned by the source activity
     * @return the output parsed from the given result data
     */
    abstract override fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Wraps the synchronous result so that a legitimately null output of type T can be told apart
     * from "no synchronous result".
     */
    class ValueHolder<T>(val value: T)
}
