package progresscard

/**
 * Types of the progress card.
 */
object ProgressCardTypes {

    /**
     * How the card's image is sized (see ProgressCard): [id] is the value of the card's
     * `drawableType` attribute.
     */
    enum class DrawableType(val id: Int) {
        ICON(0),
        IMAGE(1),
        SMALL_ICON(2),
        SMALL_IMAGE(3);

        companion object {
            /** The type with [id]; null when no type has it. */
            fun fromId(id: Int): DrawableType? = values().firstOrNull { it.id == id }
        }
    }
}
