/*
 * Maps status and decoration colours to R.color ids. These are background and tint pairs for due,
 * pending, reject and schedule states, four status colours, and colours for icons, thumbnails,
 * titles and tooltips.
 */
package app.resources.ids;

/**
 * Resource ids (color) used by the code of this package, as constants of the generated R.
 */
public final class ColorIds {

    private ColorIds() {
    }

    /**
     * Each value is a resource id, not an ARGB colour. Passing it straight to a setter such as
     * setBackgroundColor would paint the id's bits, so it has to be resolved first, for example
     * with ContextCompat.getColor.
     */
    public static final int dueBackground = ge.bog.businessbank.R.color.due_background;
    public static final int dueTint = ge.bog.businessbank.R.color.due_tint;
    public static final int icon_background = ge.bog.businessbank.R.color.icon_background;
    public static final int icon_tint = ge.bog.businessbank.R.color.icon_tint;
    public static final int pendingBackground = ge.bog.businessbank.R.color.pending_background;
    public static final int pendingTint = ge.bog.businessbank.R.color.pending_tint;
    public static final int rejectBackground = ge.bog.businessbank.R.color.reject_background;
    public static final int rejectTint = ge.bog.businessbank.R.color.reject_tint;
    public static final int scheduleBackground = ge.bog.businessbank.R.color.schedule_background;
    public static final int scheduleTint = ge.bog.businessbank.R.color.schedule_tint;
    /**
     * The status_ colours are a separate set from the Background and Tint pairs above, with one id
     * each for approved, pending, rejected and unknown.
     */
    public static final int status_approved = ge.bog.businessbank.R.color.status_approved;
    public static final int status_pending = ge.bog.businessbank.R.color.status_pending;
    public static final int status_rejected = ge.bog.businessbank.R.color.status_rejected;
    public static final int status_unknown = ge.bog.businessbank.R.color.status_unknown;
    public static final int thumbnailBackground = ge.bog.businessbank.R.color.thumbnail_background;
    public static final int titleText = ge.bog.businessbank.R.color.title_text;
    public static final int tooltipBackground = ge.bog.businessbank.R.color.tooltip_background;
    public static final int tooltipIcon = ge.bog.businessbank.R.color.tooltip_icon;
}
