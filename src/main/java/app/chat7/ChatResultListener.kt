/*
 * Callbacks that receive a fragment result key and bundle for page opening, feedback, conversation
 * end and back press.
 */
package app.chat7

import android.os.Bundle

interface ChatResultListener {

    fun onPageOpened(key: String, bundle: Bundle)

    fun onFeedbackShown(key: String, bundle: Bundle)

    fun onConversationFinished(key: String, bundle: Bundle)

    fun onBackPressed(key: String, bundle: Bundle)
}
