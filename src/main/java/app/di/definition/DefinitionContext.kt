package app.di.definition

class DefinitionContext(private val createAtStart: Boolean, private val override: Boolean) {

    val qualifier: q80.a_2 = s80.b_2.e.a()

    val secondaryTypes = ArrayList<q80.a_2>()

    val definitions = hashSetOf<l80.a_2<*>>()

    var isResolved = false

    /**
     * Each flag is true if either this context or the call sets it, so a context-wide true cannot
     * be turned off per definition.
     */
    fun createOptions(override: Boolean, createdAtStart: Boolean = false): l80.f_2 =
        l80.f_2(
            this.createAtStart || createdAtStart,
            this.override || override,
        )
}
