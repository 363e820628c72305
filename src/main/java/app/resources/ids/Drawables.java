package app.resources.ids;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class Drawables {

    private Drawables() {
    }

    public static final int common_icon_background = ge.bog.businessbank.R.drawable.common_icon_background;
    public static final int dueIcon = ge.bog.businessbank.R.drawable.due_icon;
    public static final int scheduleIcon = ge.bog.businessbank.R.drawable.schedule_icon;
}
