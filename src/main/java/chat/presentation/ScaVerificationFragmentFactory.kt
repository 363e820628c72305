package chat.presentation

import androidx.fragment.app.DialogFragment

/**
 * Builds the host app's verification dialog for an SCA request that arrives in the chat, from the
 * request's flow name (its lexis key, which some requests lack) and its properties. The chat shows
 * the dialog returned; null leaves the request unanswered.
 */
interface ScaVerificationFragmentFactory {
    fun create(flowName: String?, payload: HashMap<String, Any?>): DialogFragment?
}
