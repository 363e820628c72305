/*
 * GraphQL input object with two optional fields; its marshaller writes only the fields that were
 * set and leaves unset ones out of the request.
 */
package app.banking.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType

data class AccountDefaultInput(
    val enable: Input<Boolean> = Input.absent(),
    val accounttKey: Input<Long> = Input.absent(),
) : InputType {
    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller.invoke { writer ->
            if (enable.defined) {
                writer.writeBoolean("enable", enable.value)
            }
            if (accounttKey.defined) {
                // The Long key is written as a custom scalar through writeCustom, not through a
                // built-in writer.
                writer.writeCustom("accounttKey", GraphType.LONGGRAPHTYPE, accounttKey.value)
            }
        }
}
