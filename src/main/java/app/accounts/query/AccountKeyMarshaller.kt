/*
 * Supplies the query's single input variable: accountKey is written through writeCustom under the
 * LONGGRAPHTYPE custom scalar type whenever the query's variables are marshalled.
 */
package app.accounts.query

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import app.banking.input.GraphType

class AccountKeyMarshaller(
    private val query: GetAccountDetailsQuery
) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeCustom("accountKey", GraphType.LONGGRAPHTYPE, query.accountKey)
    }
}
