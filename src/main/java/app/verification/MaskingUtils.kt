/*
 * String extensions that replace most characters with '*', returning an empty string when the
 * input is too short or has no '@'.
 */
package app.verification

internal fun String.maskEmail(): String {
    val splitEmail = split("@")
    if (splitEmail.size < 2) return ""

    val emailBeforeAtSign = splitEmail.first()
    val maskEmailBeforeAtSign = emailBeforeAtSign
        .mapIndexed { index, c ->
            if (
                (index == 0 && emailBeforeAtSign.length > 1) ||
                (index == emailBeforeAtSign.length - 1 && emailBeforeAtSign.length > 4)
            ) {
                c
            } else {
                '*'
            }
        }.joinToString(separator = "")

    // Only the text between the first and second '@' is kept as the domain.
    return "$maskEmailBeforeAtSign@${splitEmail[1]}"
}

internal fun String.maskMiddle(): String {
    if (length < 3) return ""
    // Keeps the first char, the last two chars and spaces, so "1234 5678" becomes "1*** **78".
    return mapIndexed { index, char ->
        if (
            (index == 0 || index == length - 1 || index == length - 2) || (char == ' ')
        ) {
            char
        } else {
            '*'
        }
    }.joinToString("")
}
