package app.accounts.query

import a3.InputFieldMarshaller
import a3.InputFieldWriter
import app.banking.input.GraphType

class AccountKeyMarshaller(
    private val query: GetAccountDetailsQuery
) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // The key is written through the custom LONGGRAPHTYPE scalar under the exact variable name
        // "accountKey".
        writer.writeCustom("accountKey", GraphType.LONGGRAPHTYPE, query.accountKey)
    }
}
