/*
 * Links three handlers that share one session state into a chain that runs in this order: company
 * choice, then AuthMethodStep, then company channel.
 */
package app.flow

class AuthChain(
    val context: AuthSessionState
) {

    val companyChoiceHandler = CompanyChoiceHandler(context)
    private val authCompletionHandler = AuthMethodStep(context)
    private val companyChannelHandler = CompanyChannelHandler(context)

    init {
        companyChoiceHandler
            .setNext(authCompletionHandler)
            .setNext(companyChannelHandler)
    }
}
