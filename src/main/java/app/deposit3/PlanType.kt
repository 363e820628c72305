/*
 * Lists deposit plan types, each holding a string code that fromValue maps back to its constant.
 */
package app.deposit3

enum class PlanType(val value:String) {
    TERM("TERM"),
    ENLARG("ENLARG"),
    ENLARGC("ENLARGC"),
    CALL("CALL"),
    PREMIUM("PREMIUM"),;
    companion object {
        // Case-insensitive lookup; null when no type matches
        fun fromValue(value: String?): PlanType? {
            // For example, "call" gives CALL, while a null input matches no type.
            for (type in values()) {
                if (type.value.equals(value, ignoreCase = true)) return type
            }
            return null
        }
    }
}
