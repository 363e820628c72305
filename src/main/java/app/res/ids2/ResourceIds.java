/*
 * Four compile-time int constants used as resource identifiers, inlined wherever referenced.
 */
package app.res.ids2;

public final class ResourceIds {
    public static final int firstStringId = 2131624055;

    public static final int secondStringId = 2131624056;

    public static final int thirdStringId = 2131624320;

    public static final int fourthStringId = 2131624478;
}
