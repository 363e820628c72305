/*
 * Shows a non-cancelable action sheet that steps through waiting messages on a timeline given in
 * seconds. It then reports through a fragment result whether the countdown ran to its end or the
 * user confirmed cancelling. newInstance packs the timeline and cancel texts into arguments, and
 * onViewCreated starts a CountdownAnimator whose evaluator picks the message for each frame. The
 * animator's end posts KEY_ENDED and the close confirmation posts KEY_CANCELED, both under
 * REQUEST_KEY, which registerListener routes to a ResultListener.
 */
package app.loan.warning

import app.ui.actionsheet.BaseActionSheetFragment
import android.animation.Animator
import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import app.common.ScreenFlagsHelper
import ge.bog.loans.presentation.financiallimit.FinancialLimitDialogs
import app.ui.binding6.LottieTextBinding
import app.resources.ids.ResourceIdGroupSix
import app.resources.ids.ResourceIdGroupTwo
import java.util.NavigableMap
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

internal class WaitingDialogFragment : BaseActionSheetFragment() {

    /**
     * Kept so onDestroyView can stop the countdown along with the view.
     */
    private var animator: CountdownAnimator? = null

    private var _binding: LottieTextBinding? = null

    /**
     * Valid only between inflateContent and onDestroyView; any access outside that window throws.
     */
    private val binding: LottieTextBinding
        get() = _binding!!

    /**
     * Messages pair with timeline entries by position, so the first message belongs to the first
     * second mark.
     */
    private val waitingMessages by lazy { resources.getStringArray(ResourceIdGroupTwo.waitingMessages).toList() }
    /**
     * An empty or missing timeline yields an empty list, and CountdownAnimator calls last() on it,
     * so callers must pass at least one entry.
     */
    private val timelineSeconds by lazy { arguments?.getIntArray("timelineInSec")?.toList().orEmpty() }
    /**
     * Read from arguments on every access rather than cached.
     */
    private val cancelText get() = arguments?.getString("cancelText")
    private val cancelTitle get() = arguments?.getString("cancelTitle")

    override fun onResume() {
        super.onResume()
        ScreenFlagsHelper.disableScreenRecording(this, true)
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        _binding = LottieTextBinding.inflate(inflater, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startCountdown()
    }

    private fun startCountdown() {
        setTitle(getString(ResourceIdGroupSix.waitingTitle))
        // Back presses and outside taps no longer dismiss the sheet, so closing goes only through
        // the confirmation in onClosePressed.
        isCancelable = false
        // The anonymous subclass forwards the animator's two callbacks into this fragment.
        object : CountdownAnimator(timelineSeconds, waitingMessages) {
            override fun onTimelineFinished(finished: Boolean) {
                publishResult(finished = finished)
            }

            override fun onMessageChanged(message: String) {
                showMessage(message)
            }
        }.apply {
            start()
            animator = this
        }
    }

    private fun publishResult(finished: Boolean) {
        setFragmentResult(REQUEST_KEY, bundleOf(KEY_ENDED to finished))
    }

    private fun showMessage(message: String) {
        binding.messageText.apply {
            // The fade-in restarts on every message change, so each new text animates in.
            startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in))
            text = message
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // ValueAnimator.cancel still fires onAnimationEnd with a fraction below 1, which publishes
        // ended=false; dispatchResult ignores that bundle because neither flag is true.
        animator?.cancel()
        _binding = null
    }

    override fun onClosePressed() {
        // Nothing is published until the user confirms; only then is the sheet closed and
        // KEY_CANCELED sent.
        FinancialLimitDialogs.infoDialog(
            context = requireContext(),
            title = cancelText,
            subtitle = cancelTitle,
            onConfirm = {
                super.onClosePressed()
                setFragmentResult(REQUEST_KEY, bundleOf(KEY_CANCELED to true))
            }
        ).show(parentFragmentManager, null)
    }

    /**
     * onEnded defaults to a no-op, so implementers must handle only cancellation.
     */
    interface ResultListener {

        fun onEnded() = Unit

        fun onCanceled()
    }

    /**
     * Animates elapsed seconds from zero to the last timeline mark and reports which message
     * covers the current second.
     */
    private abstract class CountdownAnimator(
        timelineInSec: List<Int>,
        messages: List<String>,
    ) : ValueAnimator() {

        /**
         * zip drops unpaired entries from the longer list, toMap keeps the last message for a
         * repeated second, and TreeMap sorts the marks for ceiling lookups.
         */
        private val timelineMessages: NavigableMap<Int, String> = TreeMap((timelineInSec zip messages).toMap())

        /**
         * Fires onMessageChanged only when the message actually changes to a non-null value, so
         * repeated frames within one range stay silent.
         */
        private var currentValue: String? by Delegates.observable<String?>(null) { _, old, new ->
            if (old != new && new != null) {
                onMessageChanged(new)
            }
        }

        init {
            // Assumes the last timeline entry is the largest; a smaller earlier mark would leave
            // later seconds with no ceiling entry, and no message would show.
            setIntValues(0, timelineInSec.last())
            setEvaluator(object : IntEvaluator() {
                // Only tracks the message for the elapsed second; the animated value itself is unused.
                override fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int {
                    val fractionValue = super.evaluate(fraction, startValue, endValue)
                    // The smallest mark at or above the elapsed whole second wins. For marks [3,
                    // 8, 15], seconds 0–3 show the first message, 4–8 the second and 9–15 the
                    // third.
                    val message = timelineMessages.ceilingEntry(fractionValue)
                    currentValue = message?.value
                    return 0
                }
            })
            // A null interpolator makes ValueAnimator run linearly, so the animated value tracks
            // real elapsed seconds.
            interpolator = null
            duration = TimeUnit.SECONDS.toMillis(timelineInSec.last().toLong())
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit
                // The fraction is exactly 1 only after a full run, so finished is true only then.
                override fun onAnimationEnd(animation: Animator) = onTimelineFinished(animatedFraction == 1f)
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) = Unit
            })
        }

        abstract fun onTimelineFinished(finished: Boolean)
        abstract fun onMessageChanged(message: String)
    }

    companion object WaitingDialogFactory {

        /**
         * Shared by the fragment that publishes results and by registerListener, which subscribes
         * to them.
         */
        internal const val REQUEST_KEY = "loan_operation_waiting"

        private const val KEY_CANCELED = "loan_operation_waiting_canceled"
        private const val KEY_ENDED = "loan_operation_waiting_ended"

        @JvmStatic
        fun newInstance(
            timelineInSec: IntArray,
            cancelText: String? = null,
            cancelTitle: String? = null,
        ) = WaitingDialogFragment().apply {
            // Keys must match the ones read back by timelineSeconds, cancelText and cancelTitle.
            arguments = bundleOf(
                "cancelText" to cancelText,
                "timelineInSec" to timelineInSec,
                "cancelTitle" to cancelTitle,
            )
        }

        @JvmStatic
        fun registerListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            listener: ResultListener,
        ) {
            // The listener is tied to lifecycleOwner and receives results only while it is at
            // least started.
            fragmentManager.setFragmentResultListener(REQUEST_KEY, lifecycleOwner) { key, result ->
                dispatchResult(listener, key, result)
            }
        }

        private fun dispatchResult(
            listener: ResultListener,
            key: String,
            result: Bundle,
        ) {
            when (key) {
                // Cancellation is checked first, so a bundle carrying both flags counts as
                // canceled.
                REQUEST_KEY -> when {
                    result.getBoolean(KEY_CANCELED) -> listener.onCanceled()
                    result.getBoolean(KEY_ENDED) -> listener.onEnded()
                }
            }
        }
    }

}
