/*
 * Collects a value, a decimal pattern and suffixes for one number, then renders them together
 * through its NumberFormatSpec. The value comes first through setValue. A mode call then sets the
 * pattern, and withSuffix calls add suffixes.
 */
package ge.bog.shared

/**
 * Formattable number helps in assemble-ing dynamic pattern based number formats
 *
 */
@Suppress("EXPERIMENTAL_API_USAGE", "DuplicatedCode")
class FormattableNumber: DecimalModeSelector, NumberFormatBuilder {

    private val spec: NumberFormatSpec = NumberFormatSpec()

    private var value: Number? = null

    override fun withSuffix(suffix: String): NumberFormatBuilder {
        // Suffixes pile up in call order, so repeated calls append rather than replace.
        spec.getSuffixes().add(suffix)
        return this
    }

    override fun forceDecimal(): NumberFormatBuilder {
        spec.setPattern(DecimalFormatPattern.FORCE_DECIMAL.getPattern())
        return this
    }

    override fun render(): String {
        // A missing value fails here. A missing mode call fails inside format4.
        val number = value ?: throw IllegalArgumentException("No value was provided, please call getFormatter() or use Number.formattable extension")
        return spec.format4(number)
    }

    override fun optionalDecimal(): NumberFormatBuilder {
        spec.setPattern(DecimalFormatPattern.OPTIONAL_DECIMAL.getPattern())
        return this
    }

    fun setValue(value: Number): DecimalModeSelector {
        this.value = value
        return this
    }

    companion object
}
