/*
 * Runs credential recovery for the sign-in process whose reference is stored in the current
 * session. The view model drives the screen through state: Loading shows progress, Choose lists
 * contacts or transactions under a countdown, and NewCredentials shows fields checked against
 * rules as the user types. UseWebRecovery and Done finish the activity with a result. Errors
 * arrive separately, are shown as a toast and are then acknowledged so they are not shown again.
 * Options load only on first creation, because the view model and its state outlive recreation.
 */
package ge.bog.sso_client.passwordrecovery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.res.ids.AuthScreenConfig
import com.apollographql.apollo.ApolloClient
import ge.bog.businessbank.R
import ge.bog.sso_client.models.Rule
import ge.bog.sso_client.network.ApiException
import org.koin.android.ext.android.inject
import solnedor.SolneDor

/**
 * The recovery screen opened from sign-in when the user forgot the credentials. It finishes with
 * [RESULT_CREDENTIALS_CHANGED] after new credentials were set (sign-in then starts over) or with
 * [RESULT_USE_WEB_RECOVERY] when recovery must continue on the web.
 */
class PasswordRecoveryActivity : AppCompatActivity() {

    companion object {
        /** Read by the sign-in screen: start the sign-in over (same code as after sign-up). */
        const val RESULT_CREDENTIALS_CHANGED = 102

        /** Read by the sign-in screen: open the web credential reset. */
        const val RESULT_USE_WEB_RECOVERY = 107

        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, PasswordRecoveryActivity::class.java)
    }

    /**
     * Resolved lazily on first access, which happens only inside the view model factory.
     */
    private val apolloClient: ApolloClient by inject()

    private lateinit var viewModel: PasswordRecoveryViewModel
    private lateinit var message: TextView
    private lateinit var progress: ProgressBar
    private lateinit var options: ListView
    private lateinit var credentials: LinearLayout
    private lateinit var username: EditText
    private lateinit var password: EditText
    private lateinit var passwordRepeat: EditText
    private lateinit var rulesText: TextView
    private lateinit var continueButton: Button
    /**
     * Null until a choice step starts a countdown; kept as a field so submitting, the credentials
     * step and onDestroy can all cancel it.
     */
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recovery continues the sign-in process that asked for it; without one only the web
        // recovery is left.
        val processReference = AuthScreenConfig.CurrentSessionHolder.session.processReference
        // A blank reference is treated the same as a missing one.
        if (processReference.isNullOrBlank()) {
            setResult(RESULT_USE_WEB_RECOVERY)
            finish()
            return
        }
        setContentView(R.layout.activity_password_recovery)
        message = ActivityCompat.requireViewById<TextView>(this, R.id.recovery_message)
        progress = ActivityCompat.requireViewById<ProgressBar>(this, R.id.recovery_progress)
        options = ActivityCompat.requireViewById<ListView>(this, R.id.recovery_options)
        credentials = ActivityCompat.requireViewById<LinearLayout>(this, R.id.recovery_credentials)
        username = ActivityCompat.requireViewById<EditText>(this, R.id.recovery_username)
        password = ActivityCompat.requireViewById<EditText>(this, R.id.recovery_password)
        passwordRepeat = ActivityCompat.requireViewById<EditText>(this, R.id.recovery_password_repeat)
        rulesText = ActivityCompat.requireViewById<TextView>(this, R.id.recovery_rules)
        continueButton = ActivityCompat.requireViewById<Button>(this, R.id.recovery_continue)

        // The factory runs only when no view model exists yet. The session id is passed as a
        // lambda, so it is read whenever the view model calls it rather than fixed here.
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PasswordRecoveryViewModel(apolloClient, processReference) { SolneDor.sessionId } as T
            },
        ).get(PasswordRecoveryViewModel::class.java)

        viewModel.state().observe(this) { render(it) }
        viewModel.errors().observe(this) { error ->
            if (error != null) {
                // Only this server code gets a fixed text; every other error shows its own message
                // inside the generic text.
                val text = if (error is ApiException && error.code == "RECOVERY_CHOICE_REFUSED") {
                    getString(R.string.sso_recovery_refused)
                } else {
                    getString(R.string.sso_recovery_error, error.message.orEmpty())
                }
                Toast.makeText(this, text, Toast.LENGTH_LONG).show()
                // Null values are skipped above, so the view model is told the error is handled.
                viewModel.errorShown()
            }
        }
        // After recreation the retained view model redelivers its current state, so loading again
        // would repeat the request.
        if (savedInstanceState == null) viewModel.loadOptions()
    }

    private fun render(state: PasswordRecoveryViewModel.State) {
        progress.visibility = if (state is PasswordRecoveryViewModel.State.Loading) View.VISIBLE else View.GONE
        // Each state starts with the button off; only the choice click listener or the credentials
        // check turn it back on.
        continueButton.isEnabled = false
        when (state) {
            is PasswordRecoveryViewModel.State.Loading -> Unit
            is PasswordRecoveryViewModel.State.Choose -> showChoice(state)
            is PasswordRecoveryViewModel.State.NewCredentials -> showCredentials(state)
            is PasswordRecoveryViewModel.State.UseWebRecovery -> {
                setResult(RESULT_USE_WEB_RECOVERY)
                finish()
            }
            is PasswordRecoveryViewModel.State.Done -> {
                setResult(RESULT_CREDENTIALS_CHANGED)
                finish()
            }
        }
    }

    private fun showChoice(state: PasswordRecoveryViewModel.State.Choose) {
        credentials.visibility = View.GONE
        options.visibility = View.VISIBLE
        val prompt = if (state.byTransactions) R.string.sso_recovery_choose_transactions else R.string.sso_recovery_choose_contacts
        message.text = getString(prompt, state.maxChoices)
        options.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, state.options.map { it.label })
        // The adapter is replaced, and checks are kept by position, so old checks would otherwise
        // land on new options.
        options.clearChoices()
        // Example with maxChoices 2: items 1 and 3 are checked and 4 is tapped, so three are
        // checked and item 4 is unchecked again. The button stays on because two picks remain.
        options.setOnItemClickListener { _, _, position, _ ->
            val checked = checkedIds(state)
            // Picking more than allowed undoes the last pick.
            if (checked.size > state.maxChoices) options.setItemChecked(position, false)
            continueButton.isEnabled = checkedIds(state).isNotEmpty()
        }
        continueButton.setOnClickListener {
            // Stopped first so a timeout cannot fire while the choice is being sent.
            timer?.cancel()
            viewModel.submitChoice(checkedIds(state))
        }
        startTimer(state.timeLimitSeconds, prompt, state.maxChoices)
    }

    private fun checkedIds(state: PasswordRecoveryViewModel.State.Choose): List<String> {
        val positions = options.checkedItemPositions
        // List positions match indexes in state.options because the adapter was built from that
        // list in order.
        return state.options.filterIndexed { index, _ -> positions[index] }.map { it.id }
    }

    private fun startTimer(seconds: Int, prompt: Int, maxChoices: Int) {
        timer?.cancel()
        // A limit of zero or less means no countdown and no timeout, and the prompt is shown
        // without the remaining time.
        if (seconds <= 0) return
        // For 30 seconds this counts 30000 ms in 1000 ms ticks.
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Seconds are truncated, so 29999 ms left shows as 29.
                message.text = getString(prompt, maxChoices) + "\n" +
                    getString(R.string.sso_recovery_time_left, (millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                // The user's current picks are not submitted; the view model decides what follows.
                viewModel.onChoiceTimeout()
            }
        }.start()
    }

    private fun showCredentials(state: PasswordRecoveryViewModel.State.NewCredentials) {
        // A countdown left over from the choice step must not time out during this step.
        timer?.cancel()
        options.visibility = View.GONE
        credentials.visibility = View.VISIBLE
        message.text = getString(R.string.sso_recovery_new_credentials)
        // Rules whose showCondition is false are hidden from the text but still count as broken.
        // Example: a username of "ab" that breaks one rule, and passwords that differ, show that
        // rule's description plus the mismatch line, and the button stays off.
        val check = {
            val brokenUsername = viewModel.brokenRules(username.text.toString(), state.usernameRules)
            val brokenPassword = viewModel.brokenRules(password.text.toString(), state.passwordRules)
            val same = password.text.toString() == passwordRepeat.text.toString()
            rulesText.text = (brokenUsername + brokenPassword)
                .filter { it.showCondition != false }
                .mapNotNull(Rule::description)
                .plus(if (same) emptyList() else listOf(getString(R.string.sso_recovery_passwords_differ)))
                .joinToString("\n")
            continueButton.isEnabled = username.text.isNotBlank() && password.text.isNotEmpty() &&
                brokenUsername.isEmpty() && brokenPassword.isEmpty() && same
        }
        // Any of the three fields changing re-runs the same check.
        listOf(username, password, passwordRepeat).forEach { field ->
            field.addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: android.text.Editable?) = check()
            })
        }
        // Run once so the rule text and the button match the fields before any typing.
        check()
        continueButton.setOnClickListener {
            // Only the username is trimmed; the password is sent exactly as typed.
            viewModel.submitCredentials(username.text.toString().trim(), password.text.toString())
        }
    }

    /**
     * Cancelled so ticks do not write to views after the activity is destroyed.
     */
    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Going back reports a plain cancel, which differs from both recovery results.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }
}
