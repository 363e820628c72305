package app.loan7

/**
 * Both name and link may be null.
 */
data class CheckBoxItem(val name: String?, val link: String?)
