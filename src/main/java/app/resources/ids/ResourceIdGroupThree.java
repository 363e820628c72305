package app.resources.ids;

/**
 * Both constants are inlined into the code that reads them. The two values are ten apart, with
 * nothing declared in between.
 */
public final class ResourceIdGroupThree {
	
	/** Provides a resource ID with value 2130969259 */
    public static final int first = 2130969259;
    
	/** Provides a resource ID with value 2130969269 */
    public static final int second = 2130969269;
}
