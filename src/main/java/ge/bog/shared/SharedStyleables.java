package ge.bog.shared;

/**
 * Styled attribute sets of the shared widgets, joined to the generated R of this package.
 */
public final class SharedStyleables {

    public static final int[] SkeletonLoaderView = R.styleable.SkeletonLoaderView;
    public static final int SkeletonLoaderView_skeletonLayoutId = R.styleable.SkeletonLoaderView_skeletonLayoutId;
    public static final int SkeletonLoaderView_animated = R.styleable.SkeletonLoaderView_animated;

    private SharedStyleables() {
    }
}
