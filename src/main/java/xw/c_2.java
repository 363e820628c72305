/*
 * Holds one int constant per view id, each copied from the generated R.id entry whose name is the
 * constant's name with the xw_ prefix; nothing here computes or changes a value.
 */
package xw;

/**
 * Resource ids (id) used by the code of this package, as constants of the generated R.
 */
public final class c_2 {

    /**
     * The private constructor means the class has no instances, so it is used only through its
     * static constants.
     */
    private c_2() {
    }

    /**
     * Each field takes its number from the matching R.id entry when the class is initialized;
     * renaming or removing a resource means changing the line that reads it, or this class no
     * longer compiles.
     */
    public static final int A = ge.bog.businessbank.R.id.xw_A;
    public static final int B = ge.bog.businessbank.R.id.xw_B;
    public static final int C = ge.bog.businessbank.R.id.xw_C;
    public static final int D = ge.bog.businessbank.R.id.xw_D;
    public static final int E = ge.bog.businessbank.R.id.xw_E;
    public static final int F = ge.bog.businessbank.R.id.xw_F;
    public static final int G = ge.bog.businessbank.R.id.xw_G;
    /**
     * Names are case-sensitive: a reads xw_a and A reads xw_A, two separate ids, so the lower-case
     * and upper-case runs must not be merged.
     */
    public static final int a = ge.bog.businessbank.R.id.xw_a;
    public static final int b = ge.bog.businessbank.R.id.xw_b;
    public static final int c = ge.bog.businessbank.R.id.xw_c;
    public static final int d = ge.bog.businessbank.R.id.xw_d;
    public static final int e = ge.bog.businessbank.R.id.xw_e;
    public static final int f = ge.bog.businessbank.R.id.xw_f;
    public static final int g = ge.bog.businessbank.R.id.xw_g;
    public static final int h = ge.bog.businessbank.R.id.xw_h;
    public static final int i = ge.bog.businessbank.R.id.xw_i;
    public static final int j = ge.bog.businessbank.R.id.xw_j;
    public static final int k = ge.bog.businessbank.R.id.xw_k;
    public static final int l = ge.bog.businessbank.R.id.xw_l;
    public static final int m = ge.bog.businessbank.R.id.xw_m;
    public static final int n = ge.bog.businessbank.R.id.xw_n;
    public static final int o = ge.bog.businessbank.R.id.xw_o;
    public static final int p = ge.bog.businessbank.R.id.xw_p;
    public static final int q = ge.bog.businessbank.R.id.xw_q;
    public static final int r = ge.bog.businessbank.R.id.xw_r;
    public static final int s = ge.bog.businessbank.R.id.xw_s;
    public static final int t = ge.bog.businessbank.R.id.xw_t;
    public static final int u = ge.bog.businessbank.R.id.xw_u;
    public static final int v = ge.bog.businessbank.R.id.xw_v;
    public static final int w = ge.bog.businessbank.R.id.xw_w;
    public static final int x = ge.bog.businessbank.R.id.xw_x;
    public static final int y = ge.bog.businessbank.R.id.xw_y;
    public static final int z = ge.bog.businessbank.R.id.xw_z;
}
