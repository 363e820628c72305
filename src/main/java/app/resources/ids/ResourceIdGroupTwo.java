package app.resources.ids;

/**
 * Callers hold a copy of these values, so renumbering needs a full rebuild. Values 2130903044 and
 * below 2130903042 are unused here.
 */
public final class ResourceIdGroupTwo {
	
	/** Provides a resource ID with value 2130903042 */
    public static final int first = 2130903042;
    
	/** Provides a resource ID with value 2130903043 */
    public static final int second = 2130903043;
    
	/** Provides a resource ID with value 2130903045 */
    public static final int third = 2130903045;
    public static final int waitingMessages = ge.bog.businessbank.R.array.waiting_messages;
}
