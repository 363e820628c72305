/*
 * Extension functions that select and order ServiceParameters from a PaymentForm's groups, which
 * are addressed only by position 0, 1 or 2. Most selections go through splitByAction, which splits
 * a group by whether each parameter id appears as an input ("I") parameter of a ServiceAction.
 * Shown lists then pass through sortShownFields, which keeps parameters with a visible field and
 * orders them by orderNumberInGroup. The action is usually the first one whose createPayment is
 * false.
 */
package app.form.model

/**
 * Gathers, from groups 0 to 2 in order, the parameters that are inputs of serviceAction; later
 * groups are ignored. An empty result becomes null, so a null action always yields null.
 */
fun PaymentForm.getMatchedFields(serviceAction: ServiceAction?)
        : List<ServiceParameter>? {
    val groups = serviceParameterGroups ?: return null
    val matchedInputFields = mutableListOf<ServiceParameter>()

    listOfNotNull(
            groups.getOrNull(0),
            groups.getOrNull(1),
            groups.getOrNull(2)
    ).forEach { group ->
        val matchingFields = group.getMatchedInputFields(serviceAction) ?: emptyList<ServiceParameter>()
        matchedInputFields.addAll(matchingFields)
    }
    return if (matchedInputFields.isEmpty()) null else matchedInputFields
}

fun PaymentForm.getSortedFields(): List<ServiceParameter>? {
    return getFieldsForAction()
            ?.sortShownFields()
}

private fun PaymentForm.getFieldsForAction(): List<ServiceParameter>? {
    // Null when the groups are missing or there are fewer than two.
    val firstGroup = serviceParameterGroups?.getOrNull(1)
    val act = findDisabledAction()
    // Without a disabled action, group 1's parameters are returned unfiltered; otherwise only
    // those that are inputs of that action are returned.
    return if (act == null) firstGroup?.serviceParameters
    else firstGroup?.getMatchedInputFields(act)
}

private fun ServiceParameterGroup.getMatchedInputFields(action: ServiceAction?)
        : List<ServiceParameter>? {
    return splitByAction(action)?.first
}

/**
 * 첫번째 반환값은 그룹에서 Action Field 에 있는 파라미터들이고, 두번째는 없는 필드들임다.
 */
private fun ServiceParameterGroup.splitByAction(
        action: ServiceAction?
): Pair<List<ServiceParameter>, List<ServiceParameter>>? {
    val parameters = serviceParameters ?: return null
    val matchingFields = mutableListOf<ServiceParameter>()
    val remainingFields = mutableListOf<ServiceParameter>()

    for (param in parameters) {
        // A null action or a null param list makes matchingAction null, so the parameter falls
        // into remainingFields.
        val matchingAction = action?.serviceActionParams?.find {
            it.serviceParamId == param.id && it.isInputParameter()
        }
        if (matchingAction != null) {
            matchingFields += param
        } else {
            remainingFields += param
        }
    }
    return Pair(matchingFields, remainingFields)
}

/**
 * 필드 중 하나라도 visible 이면 폼에 표시한다.
 */
private fun ServiceParameter.showInForm() =
        parameterFields?.any {
            it.isVisible == true
        } ?: false

private fun List<ServiceParameter>.sortShownFields() =
        filter { it.showInForm() }
                .sortedWith(Comparator { p1, p2 -> compareValues(p1.orderNumberInGroup, p2.orderNumberInGroup) })

private fun PaymentForm.getAuxFields(): List<ServiceParameter>? {
    return serviceParameterGroups?.getOrNull(2)?.serviceParameters
}

/**
 * Only an exact false matches; a null createPayment matches neither this function nor
 * findEnabledAction.
 */
fun PaymentForm.findDisabledAction(): ServiceAction? {
    return serviceActions?.firstOrNull { it.createPayment == false }
}

fun PaymentForm.findEnabledAction(): ServiceAction? {
    return serviceActions?.firstOrNull { it.createPayment == true }
}

/**
 * Any missing step (no groups, no visible primary parameter, no field) yields null.
 */
fun PaymentForm.getFirstFieldValue(): String? {
    return getSortedPrimaryFields()
            ?.firstOrNull()
            ?.parameterFields?.firstOrNull()
            ?.valueFromTemplate
}

private fun PaymentForm.getPrimaryGroupFields(): List<ServiceParameter>? {
    return serviceParameterGroups?.get(0)?.serviceParameters
}

fun PaymentForm.getSortedPrimaryFields(): List<ServiceParameter>? {
    return getPrimaryGroupFields()?.sortShownFields()
}

fun PaymentForm.getDisplayFields(): List<ServiceParameter>? {
    // Only parameters with paramType "D" are kept. Null if there are fewer than two groups.
    return serviceParameterGroups?.getOrNull(1)?.serviceParameters?.filter { it.paramType == "D" }
}

fun PaymentForm.getSortedAuxFields(): List<ServiceParameter>? {
    return getAuxFields()?.sortShownFields()
}

private fun PaymentForm.getFirstActionFields(): List<ServiceParameter>? {
    val firstGroup = serviceParameterGroups?.getOrNull(1)
    val act = findDisabledAction()
    // Returns group 1's parameters that are not inputs of the disabled action, or null when either
    // the action or group 1 is absent.
    return if (act != null && firstGroup != null) firstGroup.matchFields(act) else null
}

private fun ServiceActionParameter.isInputParameter() = parameterDirection == "I"

/**
 * Counterpart of getMatchedFields using the second half of splitByAction: it returns the
 * parameters of groups 0 to 2 that are not inputs of serviceAction. A null action returns every
 * parameter in those groups, or null if there are none.
 */
fun PaymentForm.getActionFields(serviceAction: ServiceAction?)
        : List<ServiceParameter>? {
    val groups = serviceParameterGroups ?: return null
    val matchedFields = mutableListOf<ServiceParameter>()
    listOfNotNull(
        groups.getOrNull(0),
            groups.getOrNull(1),
            groups.getOrNull(2)
    ).forEach { group ->
        val matchingFields = group.matchFields(serviceAction) ?: emptyList<ServiceParameter>()
        matchedFields.addAll(matchingFields)
    }
    return if (matchedFields.isEmpty()) null else matchedFields
}

private fun ServiceParameterGroup.matchFields(action: ServiceAction?)
        : List<ServiceParameter>? {
    return splitByAction(action)?.second
}

fun PaymentForm.getSortedActionFields(): List<ServiceParameter>? {
    return getFirstActionFields()?.sortShownFields()
}
