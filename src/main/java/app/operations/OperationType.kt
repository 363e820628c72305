/*
 * Lists the operation type codes, ending with the UNKNOWN__ entry.
 */
package app.operations

enum class OperationType {
    PMD_IN,
    PMD_OUT,
    PMI_IN,
    PMI_OUT,
    CCO,
    PMC_CASH_IN,
    PMC_CASH_OUT,
    PBS_IN,
    INC_IN,
    PMC_DEVICE_IN,
    DOCUMENT,
    PLC,
    UNKNOWN__
}
