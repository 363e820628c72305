package res;

/**
 * Resource ids (dimen) used by the code of this package, as constants of the generated R.
 */
public final class PackageDimens {

    private PackageDimens() {
    }

    public static final int pagerMargin = ge.bog.businessbank.R.dimen.pager_margin;
}
