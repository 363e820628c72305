/*
 * Shows a rating and comment form inside a parent fragment that must carry a versionName argument
 * and implement RatingNavigationHost. Input flows into a view model owned by the parent: the
 * chosen rating and every comment edit. The fragment observes the view model's rating-selected
 * flag, comment label and feedback result, and uses them to enable submit, update the label and
 * react to submission. On success it logs the rating and passes it to the parent host. On error it
 * shows a dialog on the parent.
 */
package app.feedback2

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import analytics.AnalyticsHelper
import app.common.viewModelFactory
import app.databinding.FragmentFeedbackBinding
import app.ui.ext.showFragmentErrorDialog
import app.ui.ext.toStringOrEmpty
import ge.bog.shared.ViewResult
import app.feedback.FeatureFeedbackResult

class FeedbackFragment : InjectableFragment() {
    /**
     * Must be assigned before the view model is first read, because the factory producer calls it.
     */
    lateinit var factory : FeatureFeedbackViewModel.FeatureFeedbackViewModelFactory

    // scoped to the parent fragment, which also holds the version name argument
    private val viewModel: FeatureFeedbackViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = viewModelFactory {
            // requireNotNull throws IllegalArgumentException if the parent's arguments have no
            // versionName string.
            factory.create(requireNotNull(requireParentFragment().requireArguments().getString("versionName")))
        }
    )

    private var binding : FragmentFeedbackBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val requireBinding get() = binding!!

    companion object FACTORY {
        fun create(): FeedbackFragment {
            return FeedbackFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFeedbackBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    /**
     * Read in onDestroy and on a successful result, so it must be assigned before either can
     * happen.
     */
    lateinit var analyticsHelper: AnalyticsHelper

    override fun onDestroy() {
        // Without a feedback result, and outside a configuration change, the user left the form
        // unsubmitted, which is logged as a dismissal.
        if (!viewModel.hasFeedbackResult && activity?.isChangingConfigurations != true) {
            analyticsHelper.logUiEvent(event = "feedback", action = "dismiss_rate")
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is destroyed so the fragment stops holding the old view
        // hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireBinding) {
            with(ratingView) {
                setRatingChosenListener(::onRatingChosen)
            }

            with(submitButton) {
                setOnClickListener(::onSubmitClicked)
            }

            with(commentInput) {
                preventParentTouchIntercept()
                // The view model sets the maximum comment length, so typing or pasting beyond it
                // is cut off.
                filters = arrayOf(InputFilter.LengthFilter(viewModel.getMaxCommentLength()))
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        // no-op
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // no-op
                    }

                    override fun afterTextChanged(s: Editable) {
                        // Every edit is pushed to the view model, so the stored comment follows
                        // the field text.
                        viewModel.setComment(s.toStringOrEmpty())
                    }

                })
            }

            // Observers are tied to the view lifecycle, so they stop when the view is destroyed
            // and never touch the cleared binding.
            with(viewModel) {
                getRatingSelected().observe(viewLifecycleOwner, ::onValidationChanged)
                getCommentLabel().observe(viewLifecycleOwner, ::showText)
                getFeedbackResult().observe(viewLifecycleOwner, ::onUiStateChanged)
            }
        }
    }

    private fun onRatingChosen(rating: Int) {
        viewModel.setRating(rating)
    }

    private fun onSubmitClicked(button: View) {
        viewModel.submit()
    }

    private fun onValidationChanged(validationState: Boolean) {
        requireBinding.submitButton.isEnabled = validationState
    }

    private fun showText(text: String?) {
        requireBinding.labelText.text = text
    }

    private fun onUiStateChanged(state: ViewResult<FeatureFeedbackResult>) {
        // The button shows loading only while the state is Loading and clears it for any other
        // state.
        requireBinding.submitButton.setLoading(state is ViewResult.Loading)

        if (state is ViewResult.Success) {
            analyticsHelper.logUiEvent(event = "feedback", action = "rate_us", label = viewModel.requiredRating.toString())
            // Throws IllegalStateException if the parent fragment is not a RatingNavigationHost.
            val host = parentFragment as? RatingNavigationHost ?: error("navigationHost == null")
            host.onRatingSelected(viewModel.requiredRating)
        } else if (state is ViewResult.Error) {
            this.requireParentFragment().showFragmentErrorDialog( state)
        }
    }


}
