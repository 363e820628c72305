package mt;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class PackageStrings {

    private PackageStrings() {
    }

    public static final int activePackagePrice = ge.bog.businessbank.R.string.active_package_price;
    public static final int packagesTabsMonthly = ge.bog.businessbank.R.string.packages_tabs_monthly;
    public static final int packagesTabsYearly = ge.bog.businessbank.R.string.packages_tabs_yearly;
}
