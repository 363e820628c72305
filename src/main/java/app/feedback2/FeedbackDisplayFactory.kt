/*
 * Chooses the feedback display for a destination: the rating dialog, the store review prompt, or
 * no prompt.
 */
package app.feedback2

import androidx.fragment.app.FragmentActivity
import app.common.Action
import app.feedback.FeedbackDestination

object FeedbackDisplayFactory {

  fun create(
    activity: FragmentActivity,
    type: FeedbackDestination,
    versionName: String
  ): FeedbackDisplay {
    return when (type) {
      FeedbackDestination.FEATURE_FEEDBACK -> RatingDialogPrompt(activity, versionName)
      FeedbackDestination.STORE -> ReviewPrompt(activity)
      FeedbackDestination.NONE -> NoFeedbackDisplay()
    }
  }

  /**
   * Shows nothing and runs the listener at once, so callers continue as if feedback had finished.
   */
  private class NoFeedbackDisplay : FeedbackDisplay {
    override fun show(listener: Action?) {
      listener?.execute()
    }
  }
}
