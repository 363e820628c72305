package ge.bog.loans.presentation.digital.activation

import android.content.Context
import android.content.Intent
import android.os.Build
import app.common.FormConfig
import app.offer.OfferInput
import cydeto.GarreZoActivationFragment
import ge.bog.loans.presentation.digital.GarreZoFormHostActivity
import kotlin.jvm.JvmStatic
import loanresources.R

/**
 * Hosts the activation of an approved digital loan: the activation form for the offer, then the
 * calculated loan and its contract, each step added as a fragment in one container.
 */
class GarreZoActivationActivity : GarreZoFormHostActivity() {

    private val offerInput: OfferInput
        get() {
            val intent: Intent = intent
            val parcelableExtra: OfferInput?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The class-typed getParcelableExtra overload exists only from API 33; older
                // devices use the deprecated untyped call.
                parcelableExtra = intent.getParcelableExtra(EXTRA_OFFER_INPUT, OfferInput::class.java)
            } else {
                @Suppress("DEPRECATION") parcelableExtra = intent.getParcelableExtra(EXTRA_OFFER_INPUT)
            }
            // Throws if the activity was started without the offer extra; start always supplies it.
            return requireNotNull(parcelableExtra) { "offer input == null" }
        }

    override fun createFirstForm(): FormConfig =
        FormConfig(R.string.digital_loan_activation_title) {
            GarreZoActivationFragment.newInstance(offerInput)
        }

    companion object {

        private const val EXTRA_OFFER_INPUT = "extra_offer_input"

        /**
         * Starts the activation of the approved digital loan offer [input] (its offer number and
         * response id, either of which may be unknown).
         */
        @JvmStatic
        fun start(context: Context, input: OfferInput) {
            context.startActivity(
                    Intent(context, GarreZoActivationActivity::class.java)
                            .putExtra(EXTRA_OFFER_INPUT, input))
        }
    }
}
