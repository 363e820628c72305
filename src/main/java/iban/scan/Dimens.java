package iban.scan;

/**
 * Resource ids (dimen) used by the code of this package, as constants of the generated R.
 */
public final class Dimens {

    private Dimens() {
    }

    public static final int focusRectHeight = ge.bog.businessbank.R.dimen.focus_rect_height;
    public static final int focusRectOffset = ge.bog.businessbank.R.dimen.focus_rect_offset;
    public static final int scan_frame_corner_radius = ge.bog.businessbank.R.dimen.scan_frame_corner_radius;
    public static final int scan_frame_stroke_width = ge.bog.businessbank.R.dimen.scan_frame_stroke_width;
}
