package app.payment

/**
 * debtTemplates is never null but may be empty.
 */
data class TemplateDebtCheckResult(
    /**
     * Признак завершения операции.
     */
    val completed: Boolean,
    /**
     * Список, проверенных шаблонов с их статусами задолженности.
     */
    val debtTemplates: List<TemplateDebtResult>
)
