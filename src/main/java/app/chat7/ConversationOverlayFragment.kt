/*
 * Hosts a ChatFragment inside a header panel that has an icon, a participant subtitle, an end-chat
 * item and a dismiss button, and passes outcomes to its parent as fragment results. onAttach
 * injects the view model factory. onViewCreated then binds the view, fills the header, observes
 * participant events, attaches the child ChatFragment and registers this fragment as that child's
 * result listener. Results from the child go up to the parent under OPEN_PAGE, while the close and
 * dismiss controls emit FINISH_CONVERSATION. Views are reached through a binding that exists only
 * between onViewCreated and onDestroyView.
 */
package app.chat7

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.chat.ChatViewModel
import app.chat.di.ChatResources
import app.chat.di.DrawableIds
import app.chat.di.ChatSdk
import app.chat.di.ChatStrings
import app.chat.di.LayoutIds
import app.chat4.AgentList
import app.chat4.ParticipantRole
import app.resources.AppColors
import app.tint.ImageLoader
import app.tint.ImageSource
import chat.session.ChatUser
import ge.bog.designsystem.components.buttons.Button
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import popup.Tooltip
import dialogs.ConfirmationDialog
import dialogs.ConfirmationDialog.DialogType
import ui.binding2.DetailsPanelBinding
import extensions.resolveColor

/**
 * The no-argument constructor lets the system recreate the fragment. Create it through newInstance
 * so the solo flag and the user are in its arguments.
 */
class ConversationOverlayFragment() : Fragment(LayoutIds.chat_container_fragment), ChatResultListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var binding: DetailsPanelBinding? = null

    /**
     * Built lazily from viewModelFactory on first access and scoped to this fragment. That first
     * access must come after the injection in onAttach, or reading the lateinit factory throws.
     */
    private val viewModel: ChatViewModel by viewModels { viewModelFactory }

    /**
     * Read once from arguments; false when the arguments are missing or lack the key.
     */
    private val isSolo: Boolean by lazy {
        arguments?.getBoolean(ARG_IS_SOLO) ?: false
    }

    /**
     * Null when the arguments are missing or no user was passed; it is handed on to the child
     * ChatFragment.
     */
    private val chatUser: ChatUser? by lazy {
        arguments?.getParcelable(ARG_CHAT_USER)
    }

    companion object {
        private const val ARG_IS_SOLO = "IS_SOLO"
        private const val ARG_CHAT_USER = "CHAT_USER"
        /**
         * Stores both values in the argument bundle so they survive fragment recreation; chatUser
         * may be null.
         */
        fun newInstance(isSolo: Boolean, chatUser: ChatUser?): ConversationOverlayFragment {
            val fragment = ConversationOverlayFragment()
            fragment.arguments = bundleOf(
                ARG_IS_SOLO to isSolo,
                ARG_CHAT_USER to chatUser
            )
            return fragment
        }

        /**
         * Lets a host route results to a ChatResultListener, with OPEN_PAGE, BACK_PRESSED,
         * SHOW_FEEDBACK and FINISH_CONVERSATION each mapped to one callback. Call it on the
         * FragmentManager that holds this fragment. Listeners are tied to lifecycleOwner, and a
         * later registration for the same key replaces the earlier one.
         */
        @JvmStatic
        fun registerListeners(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            listener: ChatResultListener
        ) {
            fragmentManager.setFragmentResultListener(
                "OPEN_PAGE",
                lifecycleOwner
            ) { requestKey, result ->
                listener.onPageOpened(
                    requestKey,
                    result
                )
            }
            fragmentManager.setFragmentResultListener(
                "BACK_PRESSED",
                lifecycleOwner
            ) { requestKey, result ->
                listener.onBackPressed(
                    requestKey,
                    result
                )
            }
            fragmentManager.setFragmentResultListener(
                "SHOW_FEEDBACK",
                lifecycleOwner
            ) { requestKey, result ->
                listener.onFeedbackShown(
                    requestKey,
                    result
                )
            }
            fragmentManager.setFragmentResultListener(
                "FINISH_CONVERSATION",
                lifecycleOwner
            ) { requestKey, result ->
                listener.onConversationFinished(
                    requestKey,
                    result
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, so any getBinding call from here on
        // throws until the next onViewCreated.
        binding = null
    }

    /**
     * Passes the child's bundle upward unchanged under OPEN_PAGE, so the parent receives feedback
     * as a page-open request.
     */
    override fun onFeedbackShown(key: String, bundle: Bundle) {
        this.setFragmentResult(
            "OPEN_PAGE",
            bundle
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before the steps below, because each of them reads views through
        // getBinding.
        binding = ui.binding2.DetailsPanelBinding.bind(view)
        setupViews()
        showEndChatTooltip()
        observeParticipant()
        attachChatFragment()
        // Registered on childFragmentManager with viewLifecycleOwner, so the child's results reach
        // the callbacks of this fragment only while its view exists.
        ChatFragment.registerListeners(childFragmentManager, viewLifecycleOwner, this@ConversationOverlayFragment)
    }


    /**
     * Forwards the child's page request to the parent with the same bundle; the incoming key is
     * not passed on.
     */
    override fun onPageOpened(key: String, bundle: Bundle) {
        this.setFragmentResult(
            "OPEN_PAGE",
            bundle
        )
    }

    /**
     * Reports to the parent under OPEN_PAGE with an empty bundle; the child's bundle is not
     * forwarded.
     */
    override fun onConversationFinished(key: String, bundle: Bundle) {
        this.setFragmentResult(
            "OPEN_PAGE",
            bundleOf()
        )
    }


    /**
     * Like onConversationFinished, the parent gets OPEN_PAGE with an empty bundle.
     */
    override fun onBackPressed(key: String, bundle: Bundle) {
        this.setFragmentResult(
            "OPEN_PAGE",
            bundleOf()
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the component is null, injection is skipped and the first viewModel access fails on
        // the uninitialized factory.
        ChatSdk.component?.injectConversationOverlay(this)
    }

    /**
     * The non-null assertion throws NullPointerException when this is called before onViewCreated
     * or after onDestroyView.
     */
    private fun getBinding(): DetailsPanelBinding = binding!!

    private fun showEndChatTooltip() {
        // Only when chat is supported, configures a tooltip placed above the end-chat item with a
        // themed color, a style and an offset of 10, then passes false to setChatPreference.
        if (viewModel.isChatSupported()) {
            Tooltip(getBinding().listItem).apply {
                placement = Tooltip.Placement.Top
                text = getString(ChatStrings.chat_end_tooltip_text)
                backgroundColor =
                    resolveColor(
                        getBinding().root.context,
                        AppColors.tooltip_background_color
                    )
                style = ChatResources.end_chat_tooltip_style
                offset = 10
            }
            viewModel
                .setChatPreference(false)
        }
    }

    private fun setupViews() {
        // Solo mode loads the icon from a color resource. Otherwise the header drawable is looked
        // up, and the icon view is hidden when that drawable is null.
        if (isSolo) {
            ImageLoader.load(
                getBinding().icon,
                ImageSource.ColorResSource(ChatResources.solo_chat_icon)
            )
        } else {
            val drawable = ImageLoader.getDrawable(requireContext(), DrawableIds.chat_header_icon)
            getBinding().icon.isVisible = drawable != null
            drawable?.let { ImageLoader.load(getBinding().icon, ImageSource.ThumbnailResultImpl(it)) }
        }
        // Starts with the no-operator subtitle until the first participant event replaces it.
        getBinding().subtitleText.setText(getString(ChatStrings.chat_no_operator_title))
        // The end-chat item is shown only when the chat features allow it. The end-chat item and
        // the action button each route to a click handler below.
        getBinding().listItem.isVisible = viewModel.getChatFeatures().isEndChatVisible()
        getBinding().listItem.setOnClickListener(::onCloseClicked)
        getBinding().actionButton.setOnClickListener(::onDismissClicked)
    }

    private fun observeParticipant() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and the binding
        // is cleared.
        viewModel.getParticipantEvents()
            .observe(viewLifecycleOwner) { participant ->
                showParticipant(participant)
            }
    }

    private fun showParticipant(participant: AgentList) {
        // An operator shows its own name, NONE shows the no-operator text, and any other role gets
        // the generic other-participant title.
        when (participant.role) {
            ParticipantRole.OPERATOR -> {
                getBinding().subtitleText.text = participant.name
            }

            ParticipantRole.NONE -> getBinding().subtitleText
                .setText(getString(ChatStrings.chat_no_operator_title))

            else -> getBinding().subtitleText
                .setText(getString(ChatStrings.chat_other_participant_title))
        }
        // Visible only when the features allow operator names and the role is not NONE. For
        // example, OPERATOR with the flag on is visible, while NONE stays hidden whatever the
        // flag.
        getBinding().titleText.isVisible =
            viewModel.getChatFeatures().isOperatorNameVisible() &&
                (participant.role != ParticipantRole.NONE)
    }

    private fun attachChatFragment() {
        // replace clears whatever sits in the container first, so each call leaves one
        // ChatFragment there, built with the same solo flag and user.
        childFragmentManager
            .commit {
                replace(
                    getBinding().fragmentContainer.id,
                    ChatFragment.newInstance(isSolo, chatUser)
                )
            }
    }

    private fun onCloseClicked(v: View) {
        viewModel.trackEvent("chat", "", "close")
        // Comparing against true makes a null or false active state count as inactive. An inactive
        // chat finishes at once, while an active chat first asks for confirmation.
        when (viewModel.getChatActive().value != true) {
            true -> {
                this@ConversationOverlayFragment.setFragmentResult(
                    "FINISH_CONVERSATION",
                    bundleOf()
                )
            }

            else -> {
                // The dialog is shown on childFragmentManager, and its buttons call the handlers
                // below with this fragment and the dialog itself.
                ConfirmationDialog().apply {
                    setDialogType(DialogType.TITLE_TWO_BUTTON)
                    setTitle(this@ConversationOverlayFragment.getString(ChatStrings.chat_end_dialog_title))
                    setPositiveButtonText(this@ConversationOverlayFragment.getString(ChatStrings.chat_end_dialog_confirm))
                    setNegativeButtonText(this@ConversationOverlayFragment.getString(ChatStrings.chat_end_dialog_cancel))
                    setOnPositiveButtonClick {
                        onCloseConfirmed(
                            this@ConversationOverlayFragment,
                            this,
                            it
                        )
                    }
                    setOnNegativeButtonClick {
                        onCloseDenied(
                            this@ConversationOverlayFragment,
                            this,
                            it
                        )
                    }
                }.show(childFragmentManager, null)
            }
        }
    }

    /**
     * Logs the confirmation, ends the chat in the view model, dismisses the dialog, then reports
     * FINISH_CONVERSATION to the parent.
     */
    private fun onCloseConfirmed(
        fragment: ConversationOverlayFragment,
        dialog: ConfirmationDialog,
        it: Button
    ) {
        with(fragment) {
            viewModel.trackEvent("chat", "", "close_confirm")
            viewModel.endChat()
            dialog.dismiss()
            fragment.setFragmentResult(
                "FINISH_CONVERSATION",
                bundleOf()
            )
        }
    }

    /**
     * Only logs and dismisses the dialog, so the chat and this fragment stay as they are.
     */
    private fun onCloseDenied(
        fragment: ConversationOverlayFragment,
        dialog: ConfirmationDialog,
        it: Button
    ) {
        with(fragment) {
            viewModel.trackEvent("chat", "", "close_deny")
            dialog.dismiss()
        }
    }

    /**
     * Reports FINISH_CONVERSATION without a confirmation dialog and without calling endChat,
     * unlike the close path for an active chat.
     */
    private fun onDismissClicked(v: View) {
        viewModel.trackEvent("chat", "", "dismiss")
        this.setFragmentResult(
            "FINISH_CONVERSATION",
            bundleOf()
        )
    }
}
