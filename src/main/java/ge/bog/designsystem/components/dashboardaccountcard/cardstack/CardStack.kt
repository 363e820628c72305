/*
 * Shows up to three stacked card images plus a "+N" badge counting the cards past the third, with
 * the badge on the start or end side. The badgeLocation setter rewrites the layout constraints on
 * every assignment, and the init block assigns it once, so constraints are applied at
 * construction. setCards fills the three image slots from the list's first three entries and sizes
 * the badge from the rest.
 */
package ge.bog.designsystem.components.dashboardaccountcard.cardstack

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import app.ui.binding5.CardStackBinding
import app.tint.ImageSource
import app.tint.setImage
import resources.R

class CardStack @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so its root becomes this FrameLayout's child, and the
     * constraint methods below edit that root.
     */
    private val binding = CardStackBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * The initializer stores START without running the setter; only assignments move the views.
     */
    var badgeLocation: BadgeLocation = BadgeLocation.START
        set(value) {
            field = value
            when (value) {
                BadgeLocation.START -> applyStartConstraints()
                BadgeLocation.END -> applyEndConstraints()
            }
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CardStack, 0, 0)
        // Defaults to 1 when the attribute is absent, so an unstyled CardStack puts its badge at
        // the end.
        val source = typedArray.getInt(R.styleable.CardStack_badgeLocation, 1)
        // Any nonzero value picks END; zero re-assigns START, which still runs the setter and
        // applies the start constraints.
        badgeLocation = if (source != 0) BadgeLocation.END
        else badgeLocation
        typedArray.recycle()
    }

    enum class BadgeLocation {
        START,
        END
    }

    private fun applyStartConstraints() {
        // Cloning keeps the root's other constraints; each opposite edge is cleared so no view
        // stays pinned to both sides.
        ConstraintSet().apply {
            clone(binding.root)
            connect(binding.badgeContainer.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            clear(binding.badgeContainer.id, ConstraintSet.END)

            // The bottom image sits beside the badge, and the middle and top images share its
            // start edge.
            connect(binding.bottomImage.id, ConstraintSet.START, binding.badgeContainer.id, ConstraintSet.END)
            clear(binding.bottomImage.id, ConstraintSet.END)

            connect(binding.middleImage.id, ConstraintSet.START, binding.bottomImage.id, ConstraintSet.START)
            clear(binding.middleImage.id, ConstraintSet.END)

            connect(binding.topImage.id, ConstraintSet.START, binding.middleImage.id, ConstraintSet.START)
            clear(binding.topImage.id, ConstraintSet.END)

            applyTo(binding.root)
        }
    }

    private fun applyEndConstraints() {
        ConstraintSet().apply {
            clone(binding.root)
            // Mirrors applyStartConstraints, chaining the badge and images by their end edges.
            connect(binding.badgeContainer.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            clear(binding.badgeContainer.id, ConstraintSet.START)

            connect(binding.bottomImage.id, ConstraintSet.END, binding.badgeContainer.id, ConstraintSet.START)
            clear(binding.bottomImage.id, ConstraintSet.START)

            connect(binding.middleImage.id, ConstraintSet.END, binding.bottomImage.id, ConstraintSet.END)
            clear(binding.middleImage.id, ConstraintSet.START)

            connect(binding.topImage.id, ConstraintSet.END, binding.middleImage.id, ConstraintSet.END)
            clear(binding.topImage.id, ConstraintSet.START)

            applyTo(binding.root)
        }
    }

    fun setCards(cards: List<ImageSource>) {
        bindCardImage(binding.topImage, cards.getOrNull(0))
        bindCardImage(binding.middleImage, cards.getOrNull(1))
        bindCardImage(binding.bottomImage, cards.getOrNull(2))
        // Cards past the third are only counted: 5 cards give 2 and show "+2"; 3 or fewer give
        // zero or less and hide the badge.
        setBadge(cards.size - 3)
    }

    private fun bindCardImage(imageView: AppCompatImageView, image: ImageSource?) {
        // A missing entry hides its slot, so an empty list hides all three images.
        imageView.isVisible = image != null
        imageView.setImage(image)
    }

    @SuppressLint("SetTextI18n")
    private fun setBadge(count: Int) {
        binding.badgeContainer.isVisible = count > 0
        binding.titleText.text = "+$count"
    }
}
