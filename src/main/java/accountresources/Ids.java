package accountresources;

/**
 * Resource ids (id) used by the code of this package, as constants of the generated R.
 */
public final class Ids {

    private Ids() {
    }

    public static final int chipFirst = ge.bog.businessbank.R.id.chipFirst;
    public static final int chipGroup = ge.bog.businessbank.R.id.chipGroup;
    public static final int chipSecond = ge.bog.businessbank.R.id.chipSecond;
    public static final int inlineFeedback = ge.bog.businessbank.R.id.inlineFeedback;
    public static final int pageDescription = ge.bog.businessbank.R.id.pageDescription;
    public static final int recyclerView = ge.bog.businessbank.R.id.recyclerView;
    public static final int searchView = ge.bog.businessbank.R.id.searchView;
    public static final int skeletonLoader = ge.bog.businessbank.R.id.skeletonLoader;
}
