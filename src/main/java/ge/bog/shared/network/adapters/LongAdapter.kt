/*
 * Maps a custom scalar to Long; decode expects Apollo's BigDecimal and converts it with toLong,
 * while encode wraps the Long as a GraphQL number.
 */
package ge.bog.shared.network.adapters

import com.apollographql.apollo.api.BigDecimal
import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue

class LongAdapter : CustomTypeAdapter<Long> {
    override fun encode(value: Long) = fromLong(value)

    override fun decode(value: CustomTypeValue<*>): Long {
        return (value.value as BigDecimal)
            .toLong()
    }

    fun fromLong(value: Long): CustomTypeValue<*> {
        return CustomTypeValue.GraphQLNumber(value)
    }
}
