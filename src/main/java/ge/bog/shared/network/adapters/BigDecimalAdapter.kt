/*
 * Maps a numeric custom scalar to BigDecimal; decode casts the raw value directly, so any other
 * value type throws ClassCastException.
 */
package ge.bog.shared.network.adapters

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import java.math.BigDecimal

class BigDecimalAdapter : CustomTypeAdapter<BigDecimal> {

    override fun decode(value: CustomTypeValue<*>): BigDecimal {
        return value.value as BigDecimal
    }

    override fun encode(value: BigDecimal): CustomTypeValue<*> {
        return CustomTypeValue.GraphQLNumber(value)
    }
}
