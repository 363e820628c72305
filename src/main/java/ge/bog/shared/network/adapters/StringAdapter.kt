/*
 * Passes a string scalar through unchanged; decode casts the raw value, so any non-string value
 * throws ClassCastException.
 */
package ge.bog.shared.network.adapters

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue

class StringAdapter : CustomTypeAdapter<String> {

    override fun decode(value: CustomTypeValue<*>): String {
        return value.value as String
    }

    override fun encode(value: String): CustomTypeValue<*> {
        return CustomTypeValue.GraphQLString(value)
    }
}
