package ge.bog.shared

/**
 *
 * Declares an interface for building formatted numbers from patterns
 *
 */
interface NumberFormatBuilder: FormattedText {

    /**
     *
     * Adds a suffix to the text
     *
     */
    fun withSuffix(suffix: String): NumberFormatBuilder

}
