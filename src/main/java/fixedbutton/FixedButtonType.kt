package fixedbutton

/**
 * What a fixed button area shows besides its main button.
 */
enum class FixedButtonType {
    /** Only the main button. */
    EMPTY_BUTTON,

    /** An information line (such as a commission) above the button. */
    INFORMATION_TEXT,

    /** The sign-level chips above the button. */
    SIGN_BUTTON
}
