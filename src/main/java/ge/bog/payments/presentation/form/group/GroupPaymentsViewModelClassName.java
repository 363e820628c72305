/*
 * Returns the fully qualified GroupPaymentsViewModel class name as a constant string.
 */
package ge.bog.payments.presentation.form.group;

public final class GroupPaymentsViewModelClassName {
	public static String getViewModelClassName() {
		return "ge.bog.payments.presentation.form.group.GroupPaymentsViewModel";
	}
}
