/*
 * Returns a fixed, fully qualified view-model class name that BrileLiaClassNameProvider hands out.
 */
package brilelia;

public final class BrileLiaClassName {

    public static String getClassName() {
        return "ge.bog.deposits.presentation.goal.purposes.BrileLiaViewModel";
    }
}
