/*
 * Anything that can present a feedback prompt and then notify a listener.
 */
package app.feedback2

import app.common.Action

interface FeedbackDisplay {

  fun show(listener: Action?)
}
