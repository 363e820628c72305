/*
 * Runs the Play in-app review flow. It requests review info, launches the flow with that info if
 * the request succeeds, then calls the optional listener when the flow completes. If the request
 * fails, it calls the listener right away, and the listener never receives the task outcome.
 */
package app.feedback2

import androidx.fragment.app.FragmentActivity
import app.common.Action
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManagerFactory

class ReviewPrompt(private val activity: FragmentActivity) : FeedbackDisplay {


    override fun show(listener: Action?) {
        val manager = ReviewManagerFactory.create(activity)
        val task = manager.requestReviewFlow()
        task.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this.activity, reviewInfo)
                flow.addOnCompleteListener { invokeListener(listener, it) }
            } else {
                listener?.execute()
            }
        }
    }

    companion object {
        private fun invokeListener(listener: Action?, task: Task<*>) {
            listener?.execute()
        }
    }
}
