/*
 * Drives a credential recovery screen through the states of State. loadOptions fetches contacts,
 * falling back to transactions, and publishes a Choose. submitChoice verifies the picks, then
 * loads both policy rule sets into NewCredentials, and submitCredentials ends in Done. Every
 * request goes through run, which shows Loading, delivers results on the main thread and, on
 * failure, restores the earlier state and publishes the error. lastChoose lets onChoiceTimeout
 * reload only while the screen still shows the options it refers to.
 */
package ge.bog.sso_client.passwordrecovery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import ge.bog.sso_client.models.Rule
import ge.bog.sso_client.models.toRecoveryContacts
import ge.bog.sso_client.models.toRecoveryTransactions
import ge.bog.sso_client.network.ApiException
import ge.bog.sso_client.network.fetch
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import sso.queery.ChangeUserNameAndPasswordQuery
import sso.queery.GetPasswordPolicyRulesQuery
import sso.queery.GetResetFlowContactsQuery
import sso.queery.GetResetFlowTransactionsQuery
import sso.queery.GetUsernamePolicyRulesQuery
import sso.queery.VerifyResetFlowChoiceQuery

/**
 * Credential recovery inside a running sign-in process: the user proves identity by picking their
 * own contacts (or, when the server offers none, their own recent transactions), then sets a new
 * user name and password that must pass the server's policy rules.
 */
class PasswordRecoveryViewModel(
    private val apolloClient: ApolloClient,
    private val processReference: String,
    private val profilingSessionId: () -> String?,
) : ViewModel() {

    /** One option to pick: [id] is the hash sent back, [label] what the user sees. */
    data class Option(val id: String, val label: String)

    /**
     * The states the screen moves through, published one at a time on the state LiveData.
     */
    sealed class State {
        /**
         * Set by run for as long as a request is in flight.
         */
        object Loading : State()

        /** Pick at most [maxChoices] of [options] within [timeLimitSeconds] (0 = no limit). */
        data class Choose(
            val byTransactions: Boolean,
            val options: List<Option>,
            val maxChoices: Int,
            val timeLimitSeconds: Int,
        ) : State()

        /** Identity proven; the rules the new credentials are checked against. */
        data class NewCredentials(val usernameRules: List<Rule>, val passwordRules: List<Rule>) : State()

        /** Nothing to choose from in the app: the web recovery is the way left. */
        object UseWebRecovery : State()

        /**
         * The new user name and password were accepted.
         */
        object Done : State()
    }

    /**
     * Holds every running request so onCleared can dispose them all at once.
     */
    private val disposables = CompositeDisposable()
    private val state = MutableLiveData<State>()
    private val errors = MutableLiveData<Throwable?>()
    /**
     * The last Choose published, so onChoiceTimeout can tell whether the screen still shows it.
     */
    private var lastChoose: State.Choose? = null

    fun state(): LiveData<State> = state

    fun errors(): LiveData<Throwable?> = errors

    /** Loads the options to choose from; contacts first, transactions when there are no contacts. */
    fun loadOptions() {
        // Two requests may run in sequence here: contacts first, and transactions only when the
        // contact list is empty.
        run(
            apolloClient.fetch(GetResetFlowContactsQuery(processReference))
                .map { it.loginServices?.getPasswordRecoveryContacts.toRecoveryContacts() }
                .flatMap { contacts ->
                    if (contacts.contacts.isNotEmpty()) {
                        Single.just<State>(
                            State.Choose(
                                byTransactions = false,
                                options = contacts.contacts.map {
                                    // An internal name part is used unless it is blank, in which
                                    // case the other name part is used instead; trim removes the
                                    // edge space left when one part is empty.
                                    Option(it.hashId, "${it.firstNameInt.ifBlank { it.firstName }} ${it.lastNameInt.ifBlank { it.lastName }}".trim())
                                },
                                maxChoices = contacts.maxChooseLimit.toChoiceLimit(contacts.contacts.size),
                                timeLimitSeconds = contacts.chooseTimeLimit.toInt(),
                            ),
                        )
                    } else {
                        // An empty contact list is not an error; the transaction request's result
                        // decides the state.
                        loadTransactions()
                    }
                },
        ) { next ->
            if (next is State.Choose) lastChoose = next
            state.value = next
        }
    }

    private fun loadTransactions(): Single<State> =
        apolloClient.fetch(GetResetFlowTransactionsQuery(processReference))
            .map { it.loginServices?.getPasswordRecoveryTransactions.toRecoveryTransactions() }
            .map { transactions ->
                if (transactions.contacts.isEmpty()) {
                    // Both lists are empty, so nothing can be chosen in the app.
                    State.UseWebRecovery
                } else {
                    State.Choose(
                        byTransactions = true,
                        options = transactions.contacts.map {
                            // Blank parts are dropped before joining, e.g. title "Shop", amount
                            // 12.5, currency GEL and an empty description give "Shop · 12.5 GEL".
                            Option(it.idHash, listOf(it.title, "${it.amount} ${it.ccy}".trim(), it.description).filter { part -> part.isNotBlank() }.joinToString(" · "))
                        },
                        maxChoices = transactions.maxChooseLimit.toChoiceLimit(transactions.contacts.size),
                        timeLimitSeconds = transactions.chooseTimeLimit.toInt(),
                    )
                }
            }

    /** Sends the picked options; a refused choice reloads a fresh set of options. */
    fun submitChoice(ids: List<String>) {
        // Any failure, whether a refusal or a failed request, reloads the options after run has
        // restored the previous state and published the error.
        run(
            apolloClient.fetch(VerifyResetFlowChoiceQuery(processReference, ids))
                .flatMap { data ->
                    if (data.loginServices?.verifyPasswordRecoveryChoice == true) {
                        loadRules()
                    } else {
                        // A refusal is raised as an error, so it takes the same path as a failed
                        // request.
                        Single.error(ApiException("Recovery choice refused", "RECOVERY_CHOICE_REFUSED"))
                    }
                },
            onError = { loadOptions() },
        ) { state.value = it }
    }

    /**
     * Both rule queries run together; the state is built only when both succeed, and a failure of
     * either fails the whole Single.
     */
    private fun loadRules(): Single<State> =
        Single.zip(
            apolloClient.fetch(GetUsernamePolicyRulesQuery(Input.optional(processReference)))
                .map { data -> data.loginServices?.getUsernamePolicyRules?.rules.toRules() },
            apolloClient.fetch(GetPasswordPolicyRulesQuery(Input.optional(processReference)))
                .map { data -> data.loginServices?.getPasswordPolicyRules?.rules.toRules() },
        ) { usernameRules, passwordRules -> State.NewCredentials(usernameRules, passwordRules) }

    /** Rules the value breaks; a rule's regular expression must match unless it is inversive. */
    fun brokenRules(value: String, rules: List<Rule>): List<Rule> =
        rules.filter { rule ->
            val regEx = rule.regEx ?: return@filter false
            // A rule without a regular expression, or with one that does not compile, never counts
            // as broken.
            val matches = try {
                Regex(regEx).containsMatchIn(value)
            } catch (e: IllegalArgumentException) {
                return@filter false
            }
            // E.g. a normal rule "[0-9]" breaks on "abc", which has no digit; an inversive rule "
            // " breaks on "a b", which contains the space.
            if (rule.isInversiveRegEx == true) matches else !matches
        }

    fun submitCredentials(username: String, password: String) {
        // Without a profiling session id no request is sent; only the error is published, and the
        // state is left as it is.
        val sessionId = profilingSessionId()
        if (sessionId.isNullOrBlank()) {
            errors.value = IllegalStateException("Device profiling has not started")
            return
        }
        run(
            apolloClient.fetch(ChangeUserNameAndPasswordQuery(username, password, processReference, sessionId))
                .map { data ->
                    if (data.loginServices?.changeUserNameAndPassword == true) {
                        State.Done
                    } else {
                        // Throwing inside map turns the Single into an error, so run restores the
                        // previous state and publishes the exception.
                        throw ApiException("Credentials not changed", "CREDENTIALS_NOT_CHANGED")
                    }
                },
        ) { state.value = it }
    }

    /** The time to choose ran out: the options shown are no longer valid. */
    fun onChoiceTimeout() {
        // Choose is a data class, so fields are compared; after a submit the state is Loading or
        // later, and nothing reloads.
        if (state.value == lastChoose) loadOptions()
    }

    /**
     * LiveData replays its last value to new observers, so clearing it keeps an error from being
     * shown twice.
     */
    fun errorShown() {
        errors.value = null
    }

    /**
     * Called from the main thread, since it sets LiveData values directly; the request runs on the
     * io scheduler and its result comes back on the main thread.
     */
    private fun <T> run(source: Single<T>, onError: (Throwable) -> Unit = {}, onSuccess: (T) -> Unit) {
        val previous = state.value
        state.value = State.Loading
        disposables.add(
            source
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess) { error ->
                    state.value = previous
                    // Published after the earlier state is restored, so observers see the screen
                    // they came from along with the error.
                    errors.value = error
                    onError(error)
                },
        )
    }

    /**
     * Disposing pending requests keeps their callbacks from writing LiveData after the view model
     * is cleared.
     */
    override fun onCleared() {
        disposables.clear()
    }

    /**
     * A positive limit is capped by the count available: 3 of 5 gives 3, 8 of 4 gives 4, and 0 or
     * less gives all 5. toInt drops any fraction.
     */
    private fun BigDecimal.toChoiceLimit(available: Int): Int = toInt().takeIf { it > 0 }?.coerceAtMost(available) ?: available

    /**
     * Maps the server rules to Rule, dropping a null list or null entries.
     */
    private fun List<GetUsernamePolicyRulesQuery.Rule?>?.toRules(): List<Rule> =
        orEmpty().filterNotNull().map { Rule(it.description, it.isInversiveRegEx, it.regEx, it.ruleKey, it.showCondition) }

    /**
     * Both toRules extensions take a List, which has the same JVM signature; the distinct JVM name
     * keeps them from clashing.
     */
    @JvmName("passwordRulesToRules")
    private fun List<GetPasswordPolicyRulesQuery.Rule?>?.toRules(): List<Rule> =
        orEmpty().filterNotNull().map { Rule(it.description, it.isInversiveRegEx, it.regEx, it.ruleKey, it.showCondition) }
}
