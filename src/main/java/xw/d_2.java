package xw;

/**
 * Resource ids (layout) used by the code of this package, as constants of the generated R.
 */
public final class d_2 {

    private d_2() {
    }

    public static final int a = ge.bog.businessbank.R.layout.xw_d_a;
    public static final int b = ge.bog.businessbank.R.layout.xw_d_b;
    public static final int c = ge.bog.businessbank.R.layout.xw_d_c;
    public static final int d = ge.bog.businessbank.R.layout.xw_d_d;
    public static final int e = ge.bog.businessbank.R.layout.xw_d_e;
    public static final int f = ge.bog.businessbank.R.layout.xw_d_f;
    public static final int g = ge.bog.businessbank.R.layout.xw_d_g;
    public static final int h = ge.bog.businessbank.R.layout.xw_d_h;
    public static final int i = ge.bog.businessbank.R.layout.xw_d_i;
}
