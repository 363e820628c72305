package app.resources.ids;

/**
 * Both values are inlined where they are used, so a change needs callers rebuilt. The gap between
 * them is 622.
 */
public final class ResourceIdGroupFour {
	
	/** Provides a resource ID with value 2131165726 */
    public static final int first = 2131165726;
    
	/** Provides a resource ID with value 2131166348 */
    public static final int second = 2131166348;
}
