package app.jsonpath;

public interface PathVisitor {
    public enum VisitResult {
        /** Continues the traversal of the path */
        CONTINUE,
        /** Stops any further traversals */
        ABORT,
    }

    /**
     * Marker type with no members; visit receives each target as one.
     */
    interface ScanTarget {
    }

    VisitResult visit(ScanTarget target);
}
