package chips

/**
 * How a chip reacts to taps inside its group.
 */
enum class ChipType {
    /** Toggles on and off independently of the other chips. */
    SELECT_CHIP,

    /** One choice of the group: activating it deactivates the others. */
    CHOICE_CHIP
}
