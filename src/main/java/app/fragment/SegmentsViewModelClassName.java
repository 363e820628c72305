/*
 * Supplies the fully qualified view model class name as a constant string.
 */
package app.fragment;

public final class SegmentsViewModelClassName {
    public static String segmentsViewModelClassName() {
        return "ge.bog.applications.presentation.newapplication.mpos.segments.SegmentsViewModel";
    }
}
