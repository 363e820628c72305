/*
 * Maps each custom GraphQL scalar type from two generated type sets to the adapter that converts
 * it, and wraps that map in an Apollo ScalarTypeAdapters registry. Long and decimal values get the
 * same adapter kinds under both sets, and the two string-backed scalars share the string adapter
 * kind.
 */
package network

import app.banking.input.GraphType
import ge.bog.shared.network.adapters.BigDecimalAdapter
import ge.bog.shared.network.adapters.DateAdapters
import ge.bog.shared.network.adapters.LongAdapter
import ge.bog.shared.network.adapters.StringAdapter
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.CustomTypeAdapter as ScalarTypeAdapter
import com.apollographql.apollo.api.ScalarTypeAdapters
import app.loan6.CustomScalar as CustomType

/**
 * Central place for the custom scalar adapters.
 */
object NetworkAdapters {

    /** The callers reach the registry through `NetworkAdapters.instance`. */
    val instance: NetworkAdapters get() = this

    /**
     * The map is built anew on every call, so each registry gets its own instances of the
     * constructed adapters.
     */
    fun createRegistry(): ScalarTypeAdapters =
        ScalarTypeAdapters(getAdapterMap())

    /**
     * Decimal, long and string adapters are new objects per call, while the three date kinds are
     * taken from DateAdapters properties.
     */
    fun getAdapterMap(): Map<ScalarType, ScalarTypeAdapter<*>> = mapOf(
        GraphType.DECIMAL to BigDecimalAdapter(),
        GraphType.DATE to DateAdapters.dateAdapter,
        GraphType.DATETIME to DateAdapters.localDateTimeAdapter,
        GraphType.DATETIMEOFFSET to DateAdapters.offsetDateTimeAdapter,
        GraphType.LONGGRAPHTYPE to LongAdapter(),
        CustomType.LONG to LongAdapter(),
        CustomType.DECIMALGRAPHTYPE to BigDecimalAdapter(),
        CustomType.LOCALIZEDSTRING to StringAdapter(),
        CustomType.ICONSETTINGITEM to StringAdapter(),
    )
}
