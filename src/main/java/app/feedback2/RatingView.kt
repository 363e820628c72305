package app.feedback2

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * Star row of the feedback form: five whole stars; the listener hears only the ratings the user
 * picks, not ones set from code.
 */
class RatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatRatingBar(context, attrs) {

    init {
        numStars = 5
        stepSize = 1f
    }

    fun setRatingChosenListener(listener: (Int) -> Unit) {
        setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                listener(rating.toInt())
            }
        }
    }
}
