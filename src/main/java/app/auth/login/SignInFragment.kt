/*
 * Runs a sign-in screen that swaps child screens into a container as the shared LoginViewModel's
 * auth flow emits events. onViewCreated links each flow event to one of three actions: showing a
 * child fragment through showScreen, starting an activity whose answer returns through
 * onActivityResult, or clearing the session. showScreen uses the isSwapping flag so that the first
 * screen for a view is brought in by a subtitle-then-title animation, while later screens are
 * brought in by a title fade-out. Error results from the status, contacts and access-token sources
 * are merged into errorEvents and shown to the user. A successful access token leads to
 * onSignedIn, which reports the outcome to the injected AuthRequestFlow.
 */
package app.auth.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.AnimRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import app.analytics.EventTracker.EventLogger
import app.binding3.ActionButtonsBinding
import app.biometric.BiometricFragment
import app.common.util.SingleEventLiveData
import app.common.util.WindowInsetsTransitionHandler
import app.common.util.showErrors
import app.company.ChooseCompanyArgs
import app.company.Company
import app.flow.OtpParams
import app.registration.RegistrationFragment
import app.res.ids.AuthScreenConfig
import app.res.ids.AuthScreenConfig.AuthCallbacks
import app.res.ids.AuthScreenConfig.AuthRequest.AuthRequestFlow
import app.res.ids.AuthScreenConfig.AuthRequest.AuthResult
import app.res.ids.AuthScreenConfig.AuthRequest.Builder.AuthExtras
import app.res.ids.AuthScreenConfig.AuthSettings
import app.res.ids.AuthScreenConfig.CurrentSessionHolder
import app.res.ids.AuthScreenConfig.PendingAuthHolder
import app.res.ids.LiveStringBinder
import app.res.ids.LocaleManager
import app.res.ids.OnboardingNavigator
import app.res.ids.R
import app.signup.SignUpFragment
import dialogs.ConfirmationDialog
import ge.bog.designsystem.components.buttons.Button
import ge.bog.sso_client.choose_company.ChooseCompanyActivity
import ge.bog.sso_client.models.AppLocale
import ge.bog.sso_client.models.Result2 as Result
import ge.bog.sso_client.network.ApiException
import ge.bog.sso_client.passwordrecovery.PasswordRecoveryActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import otp.selection.OtpSelectionFragment
import otp.verification.OtpFragment
import xl.showError

class SignInFragment : Fragment(), AppResources {

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActionButtonsBinding
    /**
     * False until the first showScreen of the current view, which picks the full
     * subtitle-and-title animation; after that showScreen only fades the title.
     */
    private var isSwapping = false

    private var currentFragmentName: String? = null
    /**
     * Single-event mediator that receives the exception of every Result.Error emitted by sources
     * registered through observeAll.
     */
    private val errorEvents: MediatorLiveData<Throwable> = SingleEventLiveData<Throwable>()

    /**
     * Keeps the registered sources so onDestroyView can detach them; being a set, a source added
     * twice is stored once.
     */
    private val observedSources = hashSetOf<LiveData<*>>()

    companion object {
        @JvmStatic
        fun newInstance(authExtras: AuthExtras): SignInFragment {
            return SignInFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("auth_extras", authExtras)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActionButtonsBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // The sources must be removed here because onViewCreated registers them again with new
        // observers, and MediatorLiveData rejects a source that is already added with a different
        // observer. The cast is needed only because removeSource takes a typed LiveData.
        @Suppress("UNCHECKED_CAST")
        observedSources.forEach { errorEvents.removeSource(it as LiveData<Any?>) }
        super.onDestroyView()
    }

    override fun onPause() {
        hideKeyboardIfShown()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the verifier to this fragment before any flow event can arrive.
        viewModel.setPhoneVerifier(authRepository.bindFragment(this@SignInFragment))
        viewModel.startProfiling()

        config.icon()?.let {
            binding.icon.setImageDrawable(config.icon()!!.invoke())
        }

        // Reset on every new view so the first screen of a recreated view animates in fully again.
        isSwapping = false

        val window: Window = requireActivity().window
        configureWindow(window)

        // Toggle languages
        binding.primaryButton.apply {
            // The primary button switches the app language and restarts the task; see
            // onToggleLanguageClicked.
            setOnClickListener {
                onToggleLanguageClicked(this)
            }
        }

        // Auth flow handling
        viewModel.getAuthFlow()
            .context.defaultStepEvent
            .observe(viewLifecycleOwner) {
                showScreen(SignUpFragment(), getString(R.string.sso_sign_in_auth_secondary_title))
            }

        viewModel.getAuthFlow()
            .context.passwordEvent
            .observe(viewLifecycleOwner) {
                showScreen(RegistrationFragment(), getString(R.string.sso_sign_in_auth_secondary_title))
            }

        // When digipassOnly is true, the OTP screen opens at once. Otherwise opening it is handed
        // to the view model as the retry action, so it only runs when that action is triggered.
        viewModel.getAuthFlow()
            .context.otpParamsEvent
            .observe(viewLifecycleOwner) { otpParams ->
                if (otpParams.digipassOnly) {
                    showOtpFromParams(otpParams)
                } else {
                    viewModel.resetForwardActions(otpRetryAction = { showOtpFromParams(otpParams) })
                }
            }

        viewModel.getAuthFlow()
            .context.otpEvent
            .observe(viewLifecycleOwner) {
                showScreen(
                    OtpSelectionFragment.newInstance(authExtras),
                    getString(R.string.sso_sign_in_auth_secondary_title)
                )
            }

        viewModel.getAuthFlow()
            .context.biometricEnabledEvent
            .observe(viewLifecycleOwner) { isBiometricEnabled ->
                showScreen(
                    BiometricFragment.newInstance(isBiometricEnabled, authExtras),
                    getString(R.string.sso_sign_in_auth_secondary_title)
                )
            }

        viewModel.getAuthFlow()
            .context.channelInactiveEvent
            .observe(viewLifecycleOwner) {
                // Both this case and the password-change case below clear the session with the
                // flag set to true after showing the message.
                requireActivity().showError("Inactive channel.")
                viewModel.clearSession(authExtras, true)
            }

        viewModel.getAuthFlow()
            .context.passwordChangeEvent
            .observe(viewLifecycleOwner) {
                requireActivity().showError("Password change required.")
                viewModel.clearSession(authExtras, true)
            }

        viewModel.getAuthFlow()
            .context.companyEvent
            .observe(viewLifecycleOwner) {
            }

        viewModel.getAuthFlow()
            .context.authRetryEvent
            .observe(viewLifecycleOwner) {
                requireActivity().showError("open UsernameChangePage. Not implemented yet")
                viewModel.clearSession(authExtras, true)
            }

        viewModel.getAuthFlow()
            .context.passwordExpiredEvent
            .observe(viewLifecycleOwner) {
            }

        viewModel.getAuthFlow()
            .context.recoveryEvent
            .observe(viewLifecycleOwner) {
                // Request code 1 marks the recovery launch and request code 0 marks the company
                // chooser launched below.
                startActivityForResult(
                    PasswordRecoveryActivity.newIntent(requireActivity()),
                    REQUEST_CODE_FORGOT_PASSWORD
                )
            }

        viewModel.getAuthFlow()
            .context.companiesAndTypeEvent
            .observe(viewLifecycleOwner) { (companies, initelementType) ->
                startActivityForResult(
                    ChooseCompanyActivity.newIntent(requireActivity())
                        .putExtras(ChooseCompanyArgs(companies, initelementType).toBundle()),
                    REQUEST_CODE_CHOOSE_COMPANY
                )
            }

        viewModel.getAuthFlow()
            .context.companySelectedEvent
            .observe(viewLifecycleOwner) { company ->
                viewModel.finishAuthentication(company)
            }

        // Asks for the access token; the access-token observer below turns a Success into
        // onSignedIn.
        viewModel.getAuthFlow()
            .context.continueEvent
            .observe(viewLifecycleOwner) {
                viewModel.fetchAccessToken()
            }

        viewModel.getAccessTokenState()
            .observe(viewLifecycleOwner) { result ->
                if (result is Result.Success) {
                    onSignedIn()
                }
            }

        // The dialog strings come from a nullable context, so if the fragment is detached they are
        // passed as null.
        viewModel.getSessionClearedEvent()
            .observe(viewLifecycleOwner) {
                ConfirmationDialog().run {
                    setTitle(this@SignInFragment.context?.getString(R.string.sso_title))
                    setMessage(this@SignInFragment.context?.getString(R.string.sso_message))
                    setDialogType(ConfirmationDialog.DialogType.TITLE_SINGLE_BUTTON)
                    setPositiveButtonText(this@SignInFragment.context?.getString(R.string.sso_button))
                    setOnPositiveButtonClick { dismiss() }
                    show(this@SignInFragment.childFragmentManager, null)
                }
            }

        // The map passes each status result through unchanged. The mapped source is then merged
        // into errorEvents together with the contacts and access-token sources.
        Transformations.map(viewModel.getStatusResult()) { result ->
            if ((result as? Result.Error)?.exception is ApiException) {
            }
            result
        }
            .let {
                observeAll(
                    it,
                    viewModel.getContactsResult(),
                    viewModel.getAccessTokenState()
                )
            }

        errorEvents.showErrors(viewLifecycleOwner, requireActivity())

        // The back callback is tied to viewLifecycleOwner, so it is dropped when the view is
        // destroyed.
        registerBackHandler()

        // Hidden until usernameCompletable reports an Error; clicking it cancels the current auth
        // element.
        binding.secondaryButton.visibility = View.GONE
        binding.secondaryButton.setOnClickListener { onBackClicked(it) }

        // Local to this onViewCreated call, so each new view may add its own accessTokenState
        // observer once.
        var accessTokenObserved = false
        AuthScreenConfig.usernameCompletable
            .observe(viewLifecycleOwner) { result ->
                if (result is Result.Success) {
                    // This observer is added on the first Success for this view only. Later
                    // Success results do not add another observer on accessTokenState.
                    if (!accessTokenObserved) {
                        accessTokenObserved = true
                        // Each emission clears the session without the flag, applies the requested
                        // auth types, and then restarts authentication with the same extras.
                        AuthScreenConfig.accessTokenState
                            .observe(viewLifecycleOwner) { settings ->
                                viewModel.clearSession(authExtras, false)
                                settings.requestTypes { types ->
                                    viewModel.setAuthTypes(true, types)
                                }
                                viewModel.startAuthentication(authExtras, true)
                            }
                    }

                    binding.secondaryButton.visibility = View.GONE
                } else if (result is Result.Error) {
                    binding.secondaryButton.setLoading(false)
                    binding.secondaryButton.visibility = View.VISIBLE

                    // The activity is checked first so that requireActivity cannot throw if the
                    // observer fires after detachment.
                    if (activity != null) {
                        requireActivity().showError(getString(R.string.update_settings_display_error_text))
                    }
                } else if (result is Result.Loading) {
                    binding.secondaryButton.setLoading(true)
                }
            }
    }

    @Suppress("CyclomaticComplexMethod")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            REQ_SELECT_COMPANIES -> {
                val profile = data?.getParcelableExtra<Company>("selected_company")
                // Throws IllegalArgumentException when the result carries no selected_company
                // extra.
                requireNotNull(profile)
                viewModel.getAuthFlow()
                    .authElementHandler.selectCompany(profile, profile.id())
            }

            REQ_SIGN_UP -> resetAuth(true)

            REQ_LOGOUT -> viewModel.logout()

            REQ_SUCCESS -> {
                OnboardingNavigator.openMain(requireActivity())
            }

            REQ_RESET_PASSWORD -> {
                OnboardingNavigator.openResetCredential(requireActivity(), viewModel.buildResetCredentialUrl())
            }
        }
    }

    /**
     * Tells the auth flow to change flow; the current session holder is cleared only when
     * clearSession is true.
     */
    fun resetAuth(clearSession: Boolean) {
        authFlow.onResult(AuthResult.ChangeFlow)
        if (clearSession) {
            CurrentSessionHolder.clear()
        }
    }

    /**
     * The session flags are read before PendingAuthHolder is cleared, and both are passed in the
     * SignedIn result before the analytics event is logged.
     */
    fun onSignedIn() {
        val sessionActive = AuthCallbacks.isSessionActive()
        val sessionRestored = AuthCallbacks.isSessionRestored()

        PendingAuthHolder.clear()

        authFlow.onResult(
            AuthResult.SignedIn(
                sessionActive,
                sessionRestored
            )
        )
        analytics.logEvent("sign_in", "sign_in")
    }

    private fun onBackClicked(view: View) {
        viewModel.getAuthFlow().authElementHandler.cancel()
    }

    private fun showOtpFromParams(otpParams: OtpParams) {
        showScreen(
            OtpFragment.newInstance(otpParams),
            getString(R.string.sso_sign_in_auth_secondary_title)
        )
    }

    /**
     * Resizes the layout for the soft keyboard and attaches a new insets transition handler to the
     * activity on each call.
     */
    private fun configureWindow(window: Window) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val helper = WindowInsetsTransitionHandler()
        helper.attachToActivity(requireActivity())
    }

    private fun registerBackHandler() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(
                true
            ) {
                // The next step is read before the child back stack is popped. When there is no
                // next step, the callback disables itself before calling onBackPressed again, so
                // the activity's default back handling runs instead of re-entering this callback.
                override fun handleOnBackPressed() {
                    val clientState = viewModel.getAuthFlow().authElementHandler.getNextStep()
                    childFragmentManager.popBackStack()

                    if (clientState == null && isEnabled) {
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            })
    }

    /**
     * The first call for a view runs the full animation and sets isSwapping. Later calls set the
     * title at once and open the fragment as the title's fade-out starts.
     */
    private fun showScreen(fragment: Fragment, title: String) {
        if (!isSwapping) {
            showFragmentWithAnimation(fragment, title)
        } else {
            binding.titleText.text = title
            val animationFadeOut = createAnimation({ openFragment(fragment) }, null, R.anim.fade_out, 0)
            binding.titleText.startAnimation(animationFadeOut)
        }
    }

    /**
     * Loads the animation resource, sets its start offset, and runs the optional callbacks at its
     * start and end; repeats are ignored.
     */
    private fun createAnimation(
        doOnStart: (() -> Unit)?,
        doOnEnd: (() -> Unit)?,
        @AnimRes animation: Int,
        initialDelay: Long
    ): Animation {
        val animation =
            AnimationUtils.loadAnimation(context, animation).apply {
                this.startOffset = initialDelay
                this.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        doOnStart?.invoke()
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        doOnEnd?.invoke()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
            }
        return animation
    }

    /**
     * Each source forwards only its Result.Error values to errorEvents as the wrapped exception;
     * other results are dropped.
     */
    private fun observeAll(vararg liveData: LiveData<*>) {
        liveData.forEach { source ->
            observedSources.add(source)
            errorEvents.addSource(source) {
                if (it is Result.Error) {
                    errorEvents.value = it.exception
                }
            }
        }
    }

    private fun hideKeyboardIfShown() {
        view?.let {
            activity?.hideKeyboardIn(it)
        }
    }

    /**
     * Hides the keyboard using the view's window token; with a null token the call has no window
     * to act on.
     */
    private fun Context.hideKeyboardIn(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Replaces the container's content and pushes the change onto the back stack under the class
     * name, so the back callback's popBackStack returns to the previous child screen.
     */
    private fun openFragment(fragment: Fragment) {
        currentFragmentName = fragment::class.java.name
        childFragmentManager.beginTransaction()
            .replace(binding.container.id, fragment)
            .addToBackStack(fragment::class.java.name)
            .commit()
    }

    /**
     * The steps run in this order: the title text is set, the subtitle fades in, and when it ends
     * the fragment opens and the title fades in with its alpha forced to 1 at the start.
     */
    private fun showFragmentWithAnimation(fragment: Fragment, title: String) {
        isSwapping = true
        binding.titleText.text = title

        @AnimRes val animFadeIn = R.anim.fade_in
        val animFadeOut =
            createAnimation(
                {
                    binding.titleText.alpha = 1.0f
                },
                null,
                animFadeIn,
                0
            )
        val animationSubTitle =
            createAnimation(
                null,
                {
                    openFragment(fragment)
                    binding.titleText.startAnimation(animFadeOut)
                },
                animFadeIn,
                0
            )

        binding.subtitleText.startAnimation(animationSubTitle)
    }

    /**
     * Flips between KA and EN, with each value mapping to the other, then restarts the activity
     * task so the screens are rebuilt with the new locale.
     */
    private fun onToggleLanguageClicked(button: Button) {
        sessionStore.locale = (when (sessionStore.locale) {
            AppLocale.KA -> AppLocale.EN
            AppLocale.EN -> AppLocale.KA
        })

        val intent = Intent.makeRestartActivityTask(requireActivity().componentName)

        button.context.startActivity(intent)
    }

    private val analytics: EventLogger by inject()

    private val config: AuthSettings by inject()

    private val authFlow: AuthRequestFlow by inject()

    /**
     * Read lazily from the arguments set by newInstance. The first access throws
     * IllegalArgumentException when the key is missing.
     */
    private val authExtras: AuthExtras by lazy {
        arguments?.getParcelable<AuthExtras>("auth_extras") ?: throw IllegalArgumentException("Can't get auth extras")
    }
    /**
     * Shared with other fragments of the same activity; authExtras is used as a parameter only
     * when the view model is first created.
     */
    private val viewModel: LoginViewModel by sharedViewModel { parametersOf(authExtras) }
    private val sessionStore: LocaleManager by inject()
    private val authRepository: LiveStringBinder by inject()

}

/**
 * These values are matched against resultCode in onActivityResult.
 */
private const val REQ_SELECT_COMPANIES = 101
private const val REQ_SIGN_UP = 102
private const val REQ_LOGOUT = 105
private const val REQ_SUCCESS = 106
private const val REQ_RESET_PASSWORD = 107
/**
 * Request codes passed when starting the company chooser and password recovery activities.
 */
private const val REQUEST_CODE_CHOOSE_COMPANY = 0
private const val REQUEST_CODE_FORGOT_PASSWORD = 1
