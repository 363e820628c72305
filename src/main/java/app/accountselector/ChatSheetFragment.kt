/*
 * Hosts a chat flow in a full-height bottom sheet dialog. It reads a solo flag and an optional
 * chat user from its arguments and shows a conversation overlay as the root child fragment. It
 * then reacts to the results that child reports through ChatResultListener: opening pages,
 * finishing, showing feedback or going back. Requested pages are stacked in the same container,
 * and the back press pops them until only one fragment remains, then dismisses the sheet. The
 * binding exists only between onCreateView and onDestroyView, so showFragment works only inside
 * that window.
 */
package app.accountselector

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.chat7.ConversationOverlayFragment
import app.chat7.ChatResultListener
import alerts.ErrorDialog
import chat.common.OfferStatusMapper
import app.resources.DefaultValues
import app.chat.di.ChatScreen
import chat.param.ChatParam
import chat.session.ChatUser
import faq.screen.FaqFragment
import ui.binding2.FragmentContainerBinding
import ui.status.Severity

internal class ChatSheetFragment : BottomSheetDialogFragment(), ChatResultListener {
    /**
     * A missing arguments bundle or key gives false, so a sheet built without newInstance runs as
     * non-solo.
     */
    private val isSolo: Boolean by lazy {
        arguments?.getBoolean("IS_SOLO") ?: false
    }

    private val chatUser: ChatUser? by lazy {
        arguments?.getParcelable("CHAT_USER")
    }

    /**
     * Cleared in onDestroyView so the fragment does not hold the destroyed view hierarchy.
     */
    private var binding: FragmentContainerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, DefaultValues.BOTTOM_SHEET_STYLE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentContainerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before the overlay is added and bound to viewLifecycleOwner, so results reach
        // this fragment only while its view exists.
        ConversationOverlayFragment.registerListeners(childFragmentManager, viewLifecycleOwner, this)
        // Kept off the back stack as the root page, so back with only the overlay present
        // dismisses the sheet instead of emptying the container.
        showFragment(ConversationOverlayFragment.newInstance(isSolo, chatUser), addToBackStack = false)

        dialog?.window?.apply {
            // Wraps the existing window callback, so every event still reaches it while the
            // activity also hears about the interaction.
            callback = InteractionWindowCallback(this.callback, this@ChatSheetFragment)
        }

        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // With skipCollapsed set, dragging down hides the sheet instead of stopping at the
            // peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
            setSkipCollapsed(true)
        }
        val parent = view.parent as? View
        // Removing the parent's background and giving it MATCH_PARENT height lets the sheet fill
        // the screen without the default sheet background.
        parent?.background = null
        (view.parent as? View)?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onPageOpened(key: String, bundle: Bundle) {
        // Bundles without a page name are ignored. Each opened page goes on the back stack, so
        // back returns to the page before it.
        bundle.getParcelable<ChatPageName>("OPEN_PAGE_NAME")?.let { page ->
            when (page) {
                ChatPageName.FAQ -> {
                    val params = bundle.getParcelable<ChatParam.FAQParam>("OPEN_PAGE_PARAMS")
                    val fragment = FaqFragment.newInstance(params)
                    showFragment(fragment, addToBackStack = true)
                }
            }
        }
    }

    override fun onConversationFinished(key: String, bundle: Bundle) {
        dismiss()
    }

    override fun onFeedbackShown(key: String, bundle: Bundle) {
        // Both a Severity and a text are required; if either is missing or of the wrong type,
        // nothing is shown.
        val type = (bundle.getSerializable("FEEDBACK_TYPE") as? Severity) ?: return
        val text = bundle.getString("FEEDBACK_TEXT") ?: return

        showFeedback(type, text)
    }

    override fun onBackPressed(key: String, bundle: Bundle) {
        val activity = dialog as? ComponentDialog
        // Goes through the dialog's dispatcher, so the callback from onCreateDialog decides
        // between popping and dismissing.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            (it as ComponentDialog).onBackPressedDispatcher.addCallback {
                if (childFragmentManager.fragments.size > 1) {
                    childFragmentManager.popBackStack()
                } else {
                    dismiss()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreate, so the mapper is set for the chat screen before any child page is
        // created.
        OfferStatusMapper.configure(context, ChatScreen.CHAT)
    }

    /**
     * Uses add rather than replace, so earlier pages stay beneath the new one.
     */
    private fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = childFragmentManager.beginTransaction()
            .add(binding!!.fragmentContainer.id, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    private fun showFeedback(
        feedbackType: Severity,
        text: String,
        duration: ErrorDialog.Duration = ErrorDialog.Duration.Short
    ) {
        // Shown on the host activity rather than inside the sheet; requireActivity throws if the
        // fragment is detached.
        ErrorDialog.create(requireActivity()).show(text, feedbackType, duration)
    }

    companion object {
        /**
         * The keys here must match the ones the lazy properties read.
         */
        fun newInstance(isSolo: Boolean, chatUser: ChatUser?) = ChatSheetFragment().apply {
            arguments = bundleOf(
                "IS_SOLO" to isSolo,
                "CHAT_USER" to chatUser
            )
        }
    }
}
