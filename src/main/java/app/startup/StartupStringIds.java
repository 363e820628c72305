/*
 * A single compile-time int resource identifier constant, inlined at each use.
 */
package app.startup;

public final class StartupStringIds {
    public static final int stringId = 2131951689;
}
