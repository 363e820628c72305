/*
 * Holds three int constants, each assigned once in a static initializer block.
 */
package resourceids;

public final class StringIds {
    public static final int firstId;

    public static final int secondId;

    public static final int thirdId;

    static {
        firstId = 2131624300;
        secondId = 2131624424;
        thirdId = 2131624425;
    }
}
