/*
 * Lets an implementing screen expose an integer resource id through layoutResId.
 */
package ge.bog.openbanking.presentation.addnewbank.flow

interface LayoutProvider {
    val layoutResId: Int
}
