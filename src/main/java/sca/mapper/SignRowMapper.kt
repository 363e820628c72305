/*
 * Copies sign-row data between the GraphQL fragment, the signing SignRow model and the GraphQL
 * input item. toSignRow reads a fragment into the model and nests its sign level object.
 * toSignRowDto and toSignRowDtos flatten models back into input items.
 */
package sca.mapper

import app.fragment3.SignRowObject
import app.banking.input.SignRowItem
import signing.SignLevelObject
import signing.SignRow
import com.apollographql.apollo.api.Input

class SignRowMapper {

    /**
     * Throws IllegalArgumentException when the fragment has no sign level object. Every other
     * field is copied as it is, nulls included.
     */
    fun toSignRow(signRow: SignRowObject): SignRow {
        val id = signRow.id
        val operator = signRow.operator
        val referenceKey = signRow.referenceKey
        val rule = signRow.rule
        val signLevel = signRow.signLevel
        val subProductCode = signRow.subProductCode
        val signLevelObject = requireNotNull(signRow.signLevelObject)
        return SignRow(
            id = id,
            operator = operator,
            referenceKey = referenceKey,
            rule = rule,
            signLevel = signLevel,
            subProductCode = subProductCode,
            signLevelObject = SignLevelObject(
                descriptionKey = signLevelObject.descriptionKey,
                level = signLevelObject.level,
                levelDescription = signLevelObject.levelDescription,
                orderCode = signLevelObject.orderCode
            ),
            amount = signRow.amount,
            benefAcctNo = signRow.benefAcctNo,
            benefAcctBic = signRow.benefAcctBic,
            currency = signRow.currency,
            docStatus = signRow.docStatus,
            senderAcctType = signRow.senderAcctType,
            senderAcctNo = signRow.senderAcctNo,
        )
    }

    /**
     * The sign level object is not carried into the input item; only the flat fields are, each
     * passed through Input.optional.
     */
    fun toSignRowDto(signRow: SignRow) = SignRowItem(
        id = Input.optional(signRow.id),
        referenceKey = Input.optional(signRow.referenceKey),
        subProductCode = Input.optional(signRow.subProductCode),
        rule = Input.optional(signRow.rule),
        operator = Input.optional(signRow.operator),
        signLevel = Input.optional(signRow.signLevel),
        amount = Input.optional(signRow.amount),
        benefAcctNo = Input.optional(signRow.benefAcctNo),
        benefAcctBic = Input.optional(signRow.benefAcctBic),
        senderAcctNo = Input.optional(signRow.senderAcctNo),
        senderAcctType = Input.optional(signRow.senderAcctType),
        docStatus = Input.optional(signRow.docStatus),
        currency = Input.optional(signRow.currency),
    )

    /**
     * Keeps the list order, and an empty list gives an empty list.
     */
    fun toSignRowDtos(signRows: List<SignRow>) = signRows.map { toSignRowDto(it) }
}
