package app.resources.ids;

/**
 * These are compile-time constants, so Java copies each value into every class that reads it. A
 * changed value only takes effect once those callers are recompiled. The values skip 2130772029,
 * so a new constant may not assume the next free number.
 */
public final class ResourceIdGroupOne {
	
	/** Provides a resource ID with value 2130772027 */
    public static final int first = 2130772027;
    
	/** Provides a resource ID with value 2130772028 */
    public static final int second = 2130772028;
    
	/** Provides a resource ID with value 2130772030 */
    public static final int third = 2130772030;
    
	/** Provides a resource ID with value 2130772031 */
    public static final int fourth = 2130772031;
}
