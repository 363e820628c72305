package app.res.ids;

/**
 * Fixed resource ids grouped in lettered sets; values are used as they stand and must match
 * packaged resources.
 */
public final class ResourceIds {
    // Upper Ids

    public static final int resUpperA = 2131427965;
    /**
     * Within each upper set, the suffixed ids are larger than the base id, such as A 2131427965
     * below A0 2131429187.
     */
    public static final int resUpperA0 = 2131429187;
    public static final int resUpperA1 = 2131430037;

    /**
     * Base upper ids rise from A to Z, from 2131427965 up to 2131428689.
     */
    public static final int resUpperB = 2131427967;
    public static final int resUpperB0 = 2131429208;

    /**
     * Values are compile-time constants, so callers embed them; a change here needs every user
     * recompiled.
     */
    public static final int resUpperC = 2131427968;
    public static final int resUpperC0 = 2131429292;

    public static final int resUpperD = 2131427969;
    public static final int resUpperD0 = 2131429293;

    public static final int resUpperE = 2131427975;
    public static final int resUpperE0 = 2131429294;

    public static final int resUpperF = 2131427979;
    public static final int resUpperF0 = 2131429330;

    public static final int resUpperG = 2131428018;
    public static final int resUpperG0 = 2131429365;

    public static final int resUpperH = 2131428048;
    public static final int resUpperH0 = 2131429366;

    public static final int resUpperI = 2131428051;
    public static final int resUpperI0 = 2131429368;

    public static final int resUpperJ = 2131428071;
    public static final int resUpperJ0 = 2131429376;

    public static final int resUpperK = 2131428157;
    public static final int resUpperK0 = 2131429395;

    public static final int resUpperL = 2131428158;
    public static final int resUpperL0 = 2131429396;

    public static final int resUpperM = 2131428293;
    public static final int resUpperM0 = 2131429417;

    public static final int resUpperN = 2131428294;
    public static final int resUpperN0 = 2131429425;

    public static final int resUpperO = 2131428300;
    public static final int resUpperO0 = 2131429446;

    public static final int resUpperP = 2131428358;
    public static final int resUpperP0 = 2131429447;

    public static final int resUpperQ = 2131428385;
    public static final int resUpperQ0 = 2131429470;

    public static final int resUpperR = 2131428386;
    public static final int resUpperR0 = 2131429514;

    public static final int resUpperS = 2131428388;
    public static final int resUpperS0 = 2131429522;

    public static final int resUpperT = 2131428395;
    public static final int resUpperT0 = 2131429544;

    public static final int resUpperU = 2131428396;
    public static final int resUpperU0 = 2131429552;

    public static final int resUpperV = 2131428453;
    public static final int resUpperV0 = 2131429554;

    public static final int resUpperW = 2131428459;
    public static final int resUpperW0 = 2131429555;

    public static final int resUpperX = 2131428482;
    public static final int resUpperX0 = 2131429558;

    public static final int resUpperY = 2131428553;
    public static final int resUpperY0 = 2131429562;

    public static final int resUpperZ = 2131428689;
    public static final int resUpperZ0 = 2131429589;

    // Lower IDs

    public static final int resLowerA = 2131427433;
    /**
     * Each lower set has three ids in rising order, such as A 2131427433, A0 2131428697, A1
     * 2131429598.
     */
    public static final int resLowerA0 = 2131428697;
    public static final int resLowerA1 = 2131429598;

    /**
     * Base lower ids rise from A to Z and all sit below the first base upper id 2131427965.
     */
    public static final int resLowerB = 2131427461;
    public static final int resLowerB0 = 2131428764;
    public static final int resLowerB1 = 2131429628;

    public static final int resLowerC = 2131427471;
    public static final int resLowerC0 = 2131428787;
    public static final int resLowerC1 = 2131429629;

    /**
     * The suffixed lower ids also rise alphabetically, with 0 ids up to 2131429186 and 1 ids from
     * 2131429598.
     */
    public static final int resLowerD = 2131427481;
    public static final int resLowerD0 = 2131428983;
    public static final int resLowerD1 = 2131429631;

    public static final int resLowerE = 2131427518;
    public static final int resLowerE0 = 2131429011;
    public static final int resLowerE1 = 2131429632;

    public static final int resLowerF = 2131427573;
    public static final int resLowerF0 = 2131429012;
    public static final int resLowerF1 = 2131429689;

    public static final int resLowerG = 2131427585;
    public static final int resLowerG0 = 2131429013;
    public static final int resLowerG1 = 2131429690;

    public static final int resLowerH = 2131427646;
    public static final int resLowerH0 = 2131429014;
    public static final int resLowerH1 = 2131429691;

    public static final int resLowerI = 2131427647;
    public static final int resLowerI0 = 2131429015;
    public static final int resLowerI1 = 2131429692;

    public static final int resLowerJ = 2131427648;
    public static final int resLowerJ0 = 2131429041;
    public static final int resLowerJ1 = 2131429714;

    public static final int resLowerK = 2131427649;
    public static final int resLowerK0 = 2131429044;
    public static final int resLowerK1 = 2131429757;

    public static final int resLowerL = 2131427650;
    public static final int resLowerL0 = 2131429081;
    public static final int resLowerL1 = 2131429759;

    public static final int resLowerM = 2131427674;
    public static final int resLowerM0 = 2131429126;
    public static final int resLowerM1 = 2131429760;

    public static final int resLowerN = 2131427680;
    public static final int resLowerN0 = 2131429128;
    public static final int resLowerN1 = 2131429766;

    public static final int resLowerO = 2131427731;
    public static final int resLowerO0 = 2131429150;
    public static final int resLowerO1 = 2131429855;

    public static final int resLowerP = 2131427744;
    public static final int resLowerP0 = 2131429151;
    public static final int resLowerP1 = 2131429875;

    public static final int resLowerQ = 2131427796;
    public static final int resLowerQ0 = 2131429153;
    public static final int resLowerQ1 = 2131429901;

    public static final int resLowerR = 2131427801;
    public static final int resLowerR0 = 2131429177;
    public static final int resLowerR1 = 2131429904;

    public static final int resLowerS = 2131427859;
    public static final int resLowerS0 = 2131429178;
    public static final int resLowerS1 = 2131429912;

    public static final int resLowerT = 2131427916;
    public static final int resLowerT0 = 2131429179;
    public static final int resLowerT1 = 2131429925;

    public static final int resLowerU = 2131427920;
    public static final int resLowerU0 = 2131429180;
    public static final int resLowerU1 = 2131429943;

    public static final int resLowerV = 2131427946;
    public static final int resLowerV0 = 2131429182;
    public static final int resLowerV1 = 2131430002;

    public static final int resLowerW = 2131427947;
    public static final int resLowerW0 = 2131429183;
    public static final int resLowerW1 = 2131430003;

    public static final int resLowerX = 2131427953;
    public static final int resLowerX0 = 2131429184;
    public static final int resLowerX1 = 2131430004;

    public static final int resLowerY = 2131427961;
    public static final int resLowerY0 = 2131429185;
    public static final int resLowerY1 = 2131430034;

    /**
     * Lower Z0 2131429186 is one below upper A0 2131429187, so the two groups' 0 ids run on
     * without a gap.
     */
    public static final int resLowerZ = 2131427962;
    public static final int resLowerZ0 = 2131429186;
    /**
     * Lower Z1 2131430036 sits just below upper A1 2131430037, the largest id in this class.
     */
    public static final int resLowerZ1 = 2131430036;
}
