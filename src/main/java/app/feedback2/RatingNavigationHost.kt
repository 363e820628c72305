/*
 * Extends a bottom sheet controller with a callback for a chosen rating, plus shared helpers for
 * its two screens. The start screen uses the rating title and shows FeedbackFragment. The
 * follow-up screen uses the feedback title and shows StoreRedirectFragment for the chosen rating.
 * Both screens clear the button action.
 */
package app.feedback2

import app.navigation.BottomSheetController
import app.resources.ids2.ResourceIds

interface RatingNavigationHost : BottomSheetController {

    fun onRatingSelected(rating: Int)

    object RatingNavigationHostDefaults {
        fun applyDefaults(host: RatingNavigationHost) {
            host.setTitle(ResourceIds.ratingTitle)
            host.setButtonAction(null)
            host.showContent(NavigateToStart)
        }

        object NavigateToStart : (BottomSheetController.SheetNavigation) -> Unit {
            override fun invoke(navigation: BottomSheetController.SheetNavigation) {
                navigation.addFragment(FeedbackFragment.FACTORY.create())
            }
        }

        fun navigateToFeedback(host: RatingNavigationHost, rating: Int) {
            host.setTitle(ResourceIds.feedbackTitle)
            host.setButtonAction(null)
            host.showContent {
                addFragment(StoreRedirectFragment.newInstance(rating))
            }
        }
    }

}
