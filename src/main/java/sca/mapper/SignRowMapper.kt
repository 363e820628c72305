package sca.mapper

import app.fragment3.SignRowObject
import app.banking.input.SignRowItem
import signing.SignLevelObject
import signing.SignRow
import y2.l_2

internal class SignRowMapper {

    fun toSignRow(signRow: SignRowObject): SignRow {
        val id = signRow.id
        val operator = signRow.operator
        val referenceKey = signRow.referenceKey
        val rule = signRow.rule
        val signLevel = signRow.signLevel
        val subProductCode = signRow.subProductCode
        // A row without a sign level object throws IllegalArgumentException; the other fields pass
        // through as they are.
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
     * passed through l_2.c.
     */
    fun toSignRowDto(signRow: SignRow) = SignRowItem(
        id = l_2.c(signRow.id),
        referenceKey = l_2.c(signRow.referenceKey),
        subProductCode = l_2.c(signRow.subProductCode),
        rule = l_2.c(signRow.rule),
        operator = l_2.c(signRow.operator),
        signLevel = l_2.c(signRow.signLevel),
        amount = l_2.c(signRow.amount),
        benefAcctNo = l_2.c(signRow.benefAcctNo),
        benefAcctBic = l_2.c(signRow.benefAcctBic),
        senderAcctNo = l_2.c(signRow.senderAcctNo),
        senderAcctType = l_2.c(signRow.senderAcctType),
        docStatus = l_2.c(signRow.docStatus),
        currency = l_2.c(signRow.currency),
    )

    fun toSignRowDtos(signRows: List<SignRow>) = signRows.map { toSignRowDto(it) }
}
