/*
 * Bottom sheet shown after a rating is given. It reads the rating from its arguments and offers
 * the store button with the high-rating message only for a rating of 5, or the low-rating message
 * otherwise. Tapping the button opens this app's store listing, logs a UI event and asks the
 * parent fragment to close the sheet. Create it with newInstance so the rating argument is
 * present.
 */
package app.feedback2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsHelper
import app.navigation.BottomSheetController
import app.resources.ids2.ResourceIds
import databinding.StoreRedirectBinding
import javax.inject.Inject
import util.LinkOpener

class StoreRedirectFragment : InjectableBottomSheetFragment() {

  /**
   * Holds a value only between onCreateView and onDestroyView, and requireBinding throws outside
   * that window.
   */
  private var binding: StoreRedirectBinding? = null

  @Inject lateinit var analyticsHelper: AnalyticsHelper

  private val requireBinding get() = binding!!

  private val ratingParams by lazy {
    // Bundle.getInt returns 0 for a missing key, so this fails only when arguments itself is null.
    requireNotNull(arguments?.getInt("rating_params")) { "params == null" }
  }

  private val rating get() = ratingParams

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = StoreRedirectBinding.inflate(inflater, container, false)
    return requireBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding stops it from keeping the destroyed view alive.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    requireBinding.also {
      // Only the top rating offers the store button
      if (rating == 5) {
        it.storeButton.visibility = View.VISIBLE
        it.messageText.text = getString(ResourceIds.highRatingMessage)
      } else {
        it.storeButton.visibility = View.GONE
        it.messageText.text = getString(ResourceIds.lowRatingMessage)
      }

      it.storeButton.setOnClickListener { view -> handleStoreClick(view) }
    }
  }

  private fun handleStoreClick(view: View) {
    openStore()

    analyticsHelper.logUiEvent(
      event = "feedback",
      action = "click_store"
    )

    // The parent must implement RatingNavigationHost, or checkNotNull throws an
    // IllegalStateException.
    val navigationHost: BottomSheetController =
      checkNotNull(parentFragment as? RatingNavigationHost) { "navigationHost == null" }
    navigationHost.close()
  }

  private fun openStore() {
    LinkOpener.openStoreListing(requireActivity(), requireActivity().packageName)
  }

  companion object {

    @JvmStatic
    fun newInstance(rating: Int): StoreRedirectFragment = StoreRedirectFragment().apply {
      arguments = Bundle().apply {
        // The key must match the one ratingParams reads.
        putInt("rating_params", rating)
      }
    }
  }
}
