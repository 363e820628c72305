/*
 * Hosts the chat screen. onCreate injects dependencies, inflates a layout with a toolbar,
 * registers this activity as ChatFragment's result listener and places a ChatFragment built from
 * the IS_SOLO and CHAT_USER intent extras. The toolbar follows ChatViewModel state: the operator
 * name comes from participant events, the end-chat button asks for confirmation only while the
 * chat is active, and a video banking button is shown when available. On resume a 30-second RxJava
 * timer may fire once to set up the video banking tooltip. pollDisposable holds that timer and is
 * cleared on reset, on video banking launch and on destroy.
 */
package ge.bog.chat.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.chat6.LocalizedActivity
import app.chat.di.ChatSdk
import chatsdk.ColorRes
import chatsdk.ScreenIcon
import chatsdk.StringRes
import extensions.resolveColor
import app.chat7.ChatFragment
import app.chat7.ChatResultListener
import ui.binding2.FragmentWithIncludeBinding
import dialogs.ConfirmationDialog
import ui.status.Severity
import ge.bog.chat.presentation.activity.faq.ChatFAQActivity
import app.tint.ImageSource
import app.tint.ImageLoader
import app.tint.setImage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.accountselector.ChatPageName
import chat.param.ChatParam
import app.chat4.AgentList
import app.chat4.ParticipantRole
import popup.Tooltip
import chat.session.ChatUser
import theme.ThemeRes
import alerts.ErrorDialog
import alerts.ErrorDialog.Duration
import app.chat.ChatViewModel
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ConversationActivity : LocalizedActivity(), ChatResultListener {

    /**
     * Lazy, so inflation waits until first use in onCreate, where binding.root becomes the content
     * view.
     */
    private val binding: FragmentWithIncludeBinding by lazy {
        FragmentWithIncludeBinding.inflate(layoutInflater)
    }

    /**
     * Set through ChatSdk.component in onCreate; touching viewModel before that fails because this
     * lateinit is still unassigned.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda is evaluated on first access, so every viewModel use must come after the
     * injection call.
     */
    private val viewModel by viewModels<ChatViewModel> { viewModelFactory }

    /**
     * Missing extra means not solo, so setupToolbar takes the bank logo branch.
     */
    private val isSolo by lazy { intent.getBooleanExtra("IS_SOLO", false) }

    /**
     * Null when the extra is absent; it is passed as-is to ChatFragment.newInstance.
     */
    private val chatUser by lazy { intent?.getParcelableExtra<ChatUser>("CHAT_USER") }

    private var destroyDisposable: CompositeDisposable? = null
    /**
     * Holds only the pending video banking tooltip timer and is replaced on every reset.
     */
    private var pollDisposable: CompositeDisposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupToolbar and the other setup steps, which all read viewModel.
        ChatSdk.component?.injectConversationActivity(this)
        setContentView(binding.root)
        // Registered before the fragment transaction, so results from the new ChatFragment reach
        // this activity's callbacks.
        ChatFragment.registerListeners(
            this.supportFragmentManager,
            this,
            this
        )
        setupToolbar()
        setupClickListeners()
        observeParticipant()
        showEndChatTooltip()

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // replace keeps a single ChatFragment in the container rather than adding another.
        transaction.replace(
            binding.fragmentContainer.id,
            ChatFragment.newInstance(isSolo, chatUser)
        )
        transaction.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyDisposable?.clear()
        // Disposing here stops a timer that has not fired yet; the isDestroyed check in
        // startPollTimer covers a callback already posted to the UI thread.
        pollDisposable?.clear()
    }

    private fun setupClickListeners() {
        binding.included.button.setOnClickListener { finish() }

        // The timer is cancelled first, so the delayed tooltip cannot appear while video banking
        // is being launched.
        binding.included.secondaryButton.setOnClickListener {
            cancelPollTimer()
            viewModel.launchVideoBanking()
        }
    }

    private fun showEndChatTooltip() {
        // Runs only when chat is supported; after configuring the end-chat tooltip it stores false
        // through setChatPreference.
        if (viewModel.isChatSupported()) {

            val view = binding.included.actionButton
            val tooltip = Tooltip(view)
            tooltip.placement = Tooltip.Placement.Top
            tooltip.text = getString(StringRes.chat_end_tooltip_text)
            tooltip.backgroundColor = resolveColor(binding.root.context, ThemeRes.tooltip_background)
            tooltip.arrowColor = ColorRes.tooltip_arrow
            tooltip.duration = 10

            viewModel.setChatPreference(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; startPollTimer decides whether a timer is needed.
        startPollTimer()
    }

    private fun resetPollTimer() {
        // Clearing first disposes a timer left from an earlier resume, so repeated resumes do not
        // stack timers.
        pollDisposable?.clear()
        pollDisposable = CompositeDisposable()
    }

    private fun observeParticipant() {
        viewModel.getParticipantEvents().observe(this) {
            updateOperatorLabel(it)
        }
    }

    private fun updateOperatorLabel(it: AgentList) {
        // NONE restores the default title and hides the subtitle.
        when (it.role) {
            ParticipantRole.NONE -> {
                binding.included.titleText.text = getString(StringRes.chat_title)
                binding.included.subtitleText.visibility = View.GONE
            }

            else -> {
                val givenName = it.name.toString()
                // Lowercased with Locale.ROOT to match bankNames, so the test ignores case and
                // device locale. For example, "EXAMPLE LENDER" becomes "example lender" and
                // matches, while a name such as "Support" does not match and is shown as the title
                // with the subtitle visible.
                val containsInBankNames = bankNames.contains(givenName.lowercase(Locale.ROOT))

                binding.included.titleText.text =
                    if (containsInBankNames) getString(StringRes.chat_bank_title) else it.name
                binding.included.subtitleText.visibility =
                    if (containsInBankNames) View.GONE else View.VISIBLE

                // For bank names this overrides the GONE set just above, so the subtitle shows
                // only when the chat features allow the operator name.
                if (containsInBankNames) {
                    binding.included.subtitleText.visibility =
                        if (viewModel.getChatFeatures().isOperatorNameVisible()) View.VISIBLE
                        else View.GONE
                }
            }
        }
    }

    private fun refreshHistory() {
        // Only delegates to the view model; it is called right after the video banking tooltip is
        // set up.
        viewModel.hideVideoBankingToolTip()
    }

    private fun setupToolbar() {
        // Solo uses a colour resource as its icon; otherwise the bank logo drawable is used, and
        // the icon is hidden when no drawable is found.
        if (isSolo) {
            binding.included.icon.setImage(
                ImageSource.ColorResSource(ColorRes.solo_logo)
            )
        } else {
            val logo = ImageLoader.getDrawable(this, ScreenIcon.bank_logo)
            binding.included.icon.visibility = logo?.let { View.VISIBLE } ?: View.GONE
            logo?.let {
                binding.included.icon.setImage(
                    ImageSource.ThumbnailResultImpl(it)
                )
            }
        }

        binding.included.titleText.text = getString(StringRes.chat_title)
        binding.included.actionButton.visibility =
            if (viewModel.getChatFeatures().isEndChatVisible()) View.VISIBLE
            else View.GONE

        binding.included.actionButton.setOnClickListener {
            // The value may be null before anything is posted, and null counts as inactive.
            val isChatActive = viewModel.getChatActive().value
            // If the chat is inactive or its state is unknown, the screen closes at once without
            // confirmation.
            if (isChatActive != true) {
                finish()
            } else {
                val confirmationDialog = ConfirmationDialog()
                confirmationDialog.setDialogType(ConfirmationDialog.DialogType.TITLE_TWO_BUTTON)
                confirmationDialog.setTitle(getString(StringRes.chat_end_dialog_title))
                confirmationDialog.setPositiveButtonText(getString(StringRes.chat_end_dialog_confirm))
                confirmationDialog.setNegativeButtonText(getString(StringRes.chat_end_dialog_cancel))
                // Ends the chat, then closes the dialog and the screen.
                confirmationDialog.setOnPositiveButtonClick {
                    viewModel.endChat()
                    confirmationDialog.dismiss()
                    finish()
                }
                confirmationDialog.setOnNegativeButtonClick {
                    confirmationDialog.dismiss()
                }
                confirmationDialog.show(supportFragmentManager, null)
            }
        }

        // Uses the same availability check as startPollTimer, so the tooltip timer runs only when
        // this button can be visible.
        binding.included.secondaryButton.visibility =
            if (viewModel.isVideoBankingAvailable()) View.VISIBLE else View.GONE
    }

    private fun showFeedbackMessage(
        feedbackType: Severity,
        text: String,
        duration: Duration = Duration.Short,
    ) {
        ErrorDialog.create(this).show(text, feedbackType, duration)
    }

    private fun showVideoBankingTooltip() {
        val view = binding.included.secondaryButton
        val tooltip = Tooltip(view)
        tooltip.placement = Tooltip.Placement.Top
        // The text comes from the view model by key, falling back to the local default string.
        tooltip.text = viewModel.getTextByKey(
            "mbank.video.call.needhelp", getString(StringRes.chat_video_banking_tooltip_default)
        )

        tooltip.backgroundColor = resolveColor(binding.root.context, ThemeRes.tooltip_background)
        tooltip.arrowColor = ColorRes.tooltip_arrow
        tooltip.isCancelable = true
        tooltip.isOutsideTouchable = true
        tooltip.isClippingEnabled = true
        tooltip.duration = 5
    }

    private fun startPollTimer() {
        // The timer is needed only if video banking is available and its tooltip has not been
        // shown yet.
        val toolActionAvailable =
            !viewModel.isVideoBankingToolTipShown() && viewModel.isVideoBankingAvailable()

        if (toolActionAvailable) {
            resetPollTimer()
            // Show the video banking tooltip after 30 seconds
            pollDisposable?.add(Observable.timer(30000L, TimeUnit.MILLISECONDS)
                .doOnComplete {
                    runOnUiThread {
                        // Both conditions are rechecked on the UI thread because the activity may
                        // have been destroyed, or the tooltip marked as shown, during the 30
                        // seconds.
                        if (!isDestroyed && !viewModel.isVideoBankingToolTipShown()) {
                            showVideoBankingTooltip()
                            refreshHistory()
                        }
                    }
                }.subscribe()
            )
        }
    }

    private fun cancelPollTimer() {
        // Only clears it; the CompositeDisposable stays usable until the next reset replaces it.
        pollDisposable?.clear()
    }

    override fun onFeedbackShown(key: String, bundle: Bundle) {
        // Both a Severity under FEEDBACK_TYPE and a non-null FEEDBACK_TEXT are required; otherwise
        // the event is dropped without any message.
        bundle.getSerializable("FEEDBACK_TYPE")
            .let { it as? Severity }
            ?.let { type ->
                bundle.getString("FEEDBACK_TEXT")
                    ?.let { text ->
                        showFeedbackMessage(type, text)
                    }
            }
    }

    override fun onPageOpened(key: String, bundle: Bundle) {
        bundle.getParcelable<ChatPageName>("OPEN_PAGE_NAME")?.let {
            // Only FAQ opens a screen, and any other page name is ignored. The FAQ params may be
            // null and are passed through unchanged.
            when (it) {
                ChatPageName.FAQ -> ChatFAQActivity.start(
                    this, bundle.getParcelable<ChatParam.FAQParam>("OPEN_PAGE_PARAMS")
                )

                else -> {}
            }
        }
    }

    override fun onConversationFinished(key: String, bundle: Bundle) = finish()

    /**
     * Forwards to the dispatcher, so registered back callbacks and the default back handling
     * apply.
     */
    override fun onBackPressed(key: String, bundle: Bundle) = onBackPressedDispatcher.onBackPressed()

    companion object {
        // Writes the IS_SOLO and CHAT_USER extras that the activity reads lazily, then starts it
        // from the given context.
        @JvmStatic
        fun start(context: Context, isSolo: Boolean, user: ChatUser) {
            Intent(context, ConversationActivity::class.java).run {
                putExtra("IS_SOLO", isSolo)
                putExtra("CHAT_USER", user)
                context.startActivity(this)
            }
        }

        // Lowercased with Locale.ROOT once and stored as a set, matching the lowercase lookup in
        // updateOperatorLabel.
        private val bankNames = listOf(
            "Example Lender"
        ).map { it.lowercase(Locale.ROOT) }.toSet()
    }
}
