package ge.bog.shared

/**
 *
 * Offers seleciton of decimal mode.
 *
 */

interface DecimalModeSelector {

    /**
     *
     * Generates decimals only when necessary
     *
     */
    fun optionalDecimal(): NumberFormatBuilder

    /**
     *
     * Always generates two decimals
     *
     */
    fun forceDecimal(): NumberFormatBuilder;

}
