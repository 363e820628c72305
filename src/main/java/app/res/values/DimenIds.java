/*
 * Two compile-time int resource identifier constants, inlined at each use.
 */
package app.res.values;

public final class DimenIds {
    public static final int firstDimenId = 2131165488;

    public static final int secondDimenId = 2131165489;
}
