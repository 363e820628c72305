package app.res;

public final class StringIds {
    /**
     * Resource ids; these must match the string entries in the resource table.
     */
    public static final int loans_title = 2131951691;
    public static final int loans_subtitle = 2131951692;
    public static final int loans_error = 2131951694;
    public static final int loans_empty = 2131951695;
}
