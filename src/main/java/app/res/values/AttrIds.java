/*
 * Three compile-time int resource identifier constants, inlined at each use.
 */
package app.res.values;

public final class AttrIds {
    public static final int firstAttrId = 2130968652;

    public static final int secondAttrId = 2130969950;

    public static final int thirdAttrId = 2130970213;
}
