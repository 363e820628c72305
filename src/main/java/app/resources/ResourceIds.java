/*
 * Holds fixed tables of integer attribute ids as static int arrays, each optionally paired with
 * int constants that give the position of one id inside that array. No methods are declared; the
 * only code that runs is the class initializer, which builds each numbered array from its literal
 * once and then evaluates the closing block of fields that read arrays and positions from the
 * generated R.styleable class, in the order they are written. All state is shared through static
 * fields, so every reader sees the same array objects. A position constant is only valid against
 * the array whose number it carries, because the same id often sits at different positions in
 * different arrays, as the worked examples below show.
 */
package app.resources;

/**
 * Attribute id sets (styleables) and the positions of single attributes within them.
 * A constant named {@code styleableNIndexK} is the position K inside {@code styleableN}.
 */
public final class ResourceIds {

    /**
     * The field is final but the array it refers to is not, so an assignment such as styleable1[0]
     * = 0 made through any reference changes the id every other reader of styleable1 sees. Nothing
     * here restores an element, so each array in this class has to be treated as read-only. The
     * two constants below name positions 0 and 1, so styleable1Index1 selects 2130970703.
     */
    public static final int[] styleable1 = {2130969805, 2130970703};
    /**
     * Each index constant is a static final int set from a literal, which makes it a compile-time
     * constant. javac copies the value into every class that reads it, so changing it here has no
     * effect on already compiled callers until they are rebuilt. Reading one also does not start
     * initialization of this class, unlike reading any of the arrays.
     */
    public static final int styleable1Index0 = 0;
    public static final int styleable1Index1 = 1;

    /**
     * No position constants are declared for this array. Its second id, 2130970703, sits at
     * position 1 here as in styleable1, but that match is chance: the same id is at position 3 in
     * styleable3 and at position 0 in styleable65. Borrowing a constant from another array
     * therefore reads the wrong id or runs off the end.
     */
    public static final int[] styleable2 = {2130969914, 2130970703};

    /**
     * Four entries, so valid positions are 0 to 3 and styleable3Index3 names the last. The id
     * 2130969914 is position 2 here but position 0 in styleable2, which has length 2. Applying
     * styleable3Index2 to styleable2 therefore throws ArrayIndexOutOfBoundsException instead of
     * returning that id.
     */
    public static final int[] styleable3 = {2130968582, 2130968834, 2130969914, 2130970703};
    public static final int styleable3Index0 = 0;
    public static final int styleable3Index1 = 1;
    public static final int styleable3Index2 = 2;
    public static final int styleable3Index3 = 3;

    /**
     * Six ids with constants for every position 0 to 5. Inserting an id anywhere but the end
     * shifts each later entry up by one and leaves the matching constants pointing at a
     * neighbour's id, and nothing at compile time catches this. Appending keeps every existing
     * constant valid.
     */
    public static final int[] styleable4 = {2130968662, 2130968986, 2130969667, 2130969668, 2130969692, 2130969915};
    public static final int styleable4Index0 = 0;
    public static final int styleable4Index1 = 1;
    public static final int styleable4Index2 = 2;
    public static final int styleable4Index3 = 3;
    public static final int styleable4Index4 = 4;
    public static final int styleable4Index5 = 5;

    /**
     * Two entries. styleable5Index0 selects 2130968955, and styleable5Index1 selects the last
     * slot, 2130969682.
     */
    public static final int[] styleable5 = {2130968955, 2130969682};
    public static final int styleable5Index0 = 0;
    public static final int styleable5Index1 = 1;

    /**
     * Twenty-nine ids and no position constants, laid out 6 + 8 + 8 + 7 over its lines. Its
     * closing pair, 2130970703 and 2130970715, therefore sits at positions 27 and 28. Because no
     * constant tracks these slots, the count has to be redone by hand after any edit.
     */
    public static final int[] styleable6 = {2130968692, 2130968700, 2130968701, 2130969414, 2130969415, 2130969416,
            2130969417, 2130969418, 2130969419, 2130969503, 2130969580, 2130969582, 2130969637, 2130969786,
            2130969793, 2130969800, 2130969801, 2130969805, 2130969863, 2130969926, 2130970072, 2130970204,
            2130970302, 2130970331, 2130970332, 2130970551, 2130970555, 2130970703, 2130970715};

    /**
     * One element, 16842931, which is also position 0 of styleable82 and styleable158. The three
     * are separate array objects built by separate initializers, so == between any two of them is
     * false even though their first entries match.
     */
    public static final int[] styleable7 = {16842931};

    /**
     * Thirty-one ids, with constants for every position 0 to 30. Its last nine ids, 2130970524
     * through 2130970532, are exactly the contents of styleable252, but shifted. The first three
     * lines hold 6 + 8 + 8 = 22 ids, so 2130970524 is styleable8Index22 here and
     * styleable252Index0 there.
     */
    public static final int[] styleable8 = {2130968620, 2130968621, 2130968622, 2130968623, 2130968624, 2130968625,
            2130968626, 2130968627, 2130968628, 2130968629, 2130968630, 2130968631, 2130968632, 2130968633,
            2130968634, 2130968635, 2130968804, 2130968809, 2130968926, 2130970453, 2130970454, 2130970458,
            2130970524, 2130970525, 2130970526, 2130970527, 2130970528, 2130970529, 2130970530, 2130970531,
            2130970532};
    public static final int styleable8Index0 = 0;
    public static final int styleable8Index1 = 1;
    public static final int styleable8Index2 = 2;
    public static final int styleable8Index3 = 3;
    public static final int styleable8Index4 = 4;
    public static final int styleable8Index5 = 5;
    public static final int styleable8Index6 = 6;
    public static final int styleable8Index7 = 7;
    public static final int styleable8Index8 = 8;
    public static final int styleable8Index9 = 9;
    public static final int styleable8Index10 = 10;
    public static final int styleable8Index11 = 11;
    public static final int styleable8Index12 = 12;
    public static final int styleable8Index13 = 13;
    public static final int styleable8Index14 = 14;
    public static final int styleable8Index15 = 15;
    public static final int styleable8Index16 = 16;
    public static final int styleable8Index17 = 17;
    public static final int styleable8Index18 = 18;
    public static final int styleable8Index19 = 19;
    public static final int styleable8Index20 = 20;
    public static final int styleable8Index21 = 21;
    public static final int styleable8Index22 = 22;
    public static final int styleable8Index23 = 23;
    public static final int styleable8Index24 = 24;
    public static final int styleable8Index25 = 25;
    public static final int styleable8Index26 = 26;
    public static final int styleable8Index27 = 27;
    public static final int styleable8Index28 = 28;
    public static final int styleable8Index29 = 29;
    /**
     * Position 30 is the last valid one for a length of 31. Any position past it throws
     * ArrayIndexOutOfBoundsException on access rather than returning a default.
     */
    public static final int styleable8Index30 = 30;

    /**
     * Holds only 16843071, which is also position 0 of styleable52 and position 11 of styleable74.
     * The first line of styleable74 holds seven ids, and 16843071 is the fifth on the next line,
     * so 7 + 4 = 11.
     */
    public static final int[] styleable9 = {16843071};

    /**
     * A zero-length array: its length is 0, a loop over it runs no iterations, and every index
     * into it throws ArrayIndexOutOfBoundsException. Each new int[0] creates its own object, so
     * this field, styleable83 and styleable148 to styleable150 are all empty, yet no two of them
     * are ==.
     */
    public static final int[] styleable10 = new int[0];

    /**
     * Six ids, no constants. It opens with 2130968692 and 2130968700, the same first two ids as
     * styleable6, so those two share slot numbers with styleable6. It ends with 2130970715, which
     * is also the last id of styleable6, but that id is position 5 here and 28 there.
     */
    public static final int[] styleable11 = {2130968692, 2130968700, 2130968978, 2130969786, 2130970555, 2130970715};

    /**
     * Three ids with constants 0 to 2. styleable12Index2 selects 2130970719, the last slot.
     */
    public static final int[] styleable12 = {2130968818, 2130970718, 2130970719};
    public static final int styleable12Index0 = 0;
    public static final int styleable12Index1 = 1;
    public static final int styleable12Index2 = 2;

    public static final int[] styleable13 = {2130969681, 2130969882};

    public static final int[] styleable14 = {16842994, 2130968797, 2130968798, 2130970056, 2130970057, 2130970194,
            2130970450, 2130970460};

    /**
     * Holds the same six ids in the same order as styleable247, yet the two fields are distinct
     * objects. Arrays.equals on them returns true while == returns false, and a write to one
     * leaves the other unchanged.
     */
    public static final int[] styleable15 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    /**
     * 16843161 is position 1 here but position 0 in styleable17 and styleable248, so its slot
     * depends on which array is being read.
     */
    public static final int[] styleable16 = {16842960, 16843161};

    public static final int[] styleable17 = {16843161, 16843849, 16843850, 16843851};

    public static final int[] styleable18 = {16842964, 16843919, 16844096, 2130969637, 2130969683, 2130970046,
            2130970047, 2130970522};

    public static final int[] styleable19 = {2130970514, 2130970515, 2130970518, 2130970519};

    public static final int[] styleable20 = {2130970036, 2130970037};

    public static final int[] styleable21 = {16843033, 2130970501, 2130970699, 2130970702};

    public static final int[] styleable22 = {16843074, 2130970693, 2130970694, 2130970695};

    /**
     * 16842804 is the first entry here and also position 0 in styleable24, styleable179,
     * styleable270 and styleable278. The ids that follow it differ in each of the five arrays.
     */
    public static final int[] styleable23 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

    /**
     * Twenty-two ids, no constants. Its last four, 2130969747, 2130969756, 2130970606 and
     * 2130970642, also end styleable262. However, 2130969747 is styleable262Index12 there, while
     * here it sits at position 16: the first two lines hold 6 + 8 ids, and it is the third entry
     * on the next line.
     */
    public static final int[] styleable24 = {16842804, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690,
            2130969608, 2130969609, 2130969610, 2130969611, 2130969613, 2130969614, 2130969615, 2130969616,
            2130969641, 2130969716, 2130969747, 2130969756, 2130969954, 2130970049, 2130970606, 2130970642};

    /**
     * More than a hundred ids and no position constants. The ids rise in value through the whole
     * list, so inserting one in value order lands mid-array and moves every later slot by one,
     * which any position counted by hand has to follow.
     */
    public static final int[] styleable25 = {16842839, 16842926, 2130968583, 2130968584, 2130968585, 2130968586,
            2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594,
            2130968595, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
            2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611,
            2130968612, 2130968613, 2130968614, 2130968615, 2130968638, 2130968642, 2130968643, 2130968644,
            2130968645, 2130968685, 2130968756, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793,
            2130968800, 2130968801, 2130968902, 2130968924, 2130968989, 2130968990, 2130968991, 2130968992,
            2130968993, 2130968994, 2130968995, 2130969002, 2130969003, 2130969011, 2130969429, 2130969540,
            2130969559, 2130969560, 2130969586, 2130969588, 2130969627, 2130969628, 2130969633, 2130969634,
            2130969636, 2130969800, 2130969829, 2130970052, 2130970053, 2130970054, 2130970055, 2130970058,
            2130970059, 2130970060, 2130970061, 2130970062, 2130970063, 2130970064, 2130970065, 2130970066,
            2130970272, 2130970273, 2130970274, 2130970301, 2130970303, 2130970345, 2130970349, 2130970350,
            2130970351, 2130970387, 2130970396, 2130970398, 2130970399, 2130970489, 2130970490, 2130970570,
            2130970617, 2130970619, 2130970620, 2130970621, 2130970623, 2130970624, 2130970625, 2130970626,
            2130970636, 2130970637, 2130970722, 2130970723, 2130970726, 2130970727, 2130970776, 2130970792,
            2130970793, 2130970794, 2130970795, 2130970796, 2130970797, 2130970798, 2130970799, 2130970800,
            2130970801};

    public static final int[] styleable26 = {2130968694, 2130968706, 2130968708, 2130969802, 2130970128, 2130970225,
            2130970772};

    public static final int[] styleable27 = {2130970475, 2130970476};
    public static final int styleable27Index0 = 0;
    public static final int styleable27Index1 = 1;

    /**
     * Four ids with constants 0 to 3. 2130969914, at position 2 here, is also position 2 in
     * styleable3, styleable97 and styleable217. It is position 1 in styleable164 and position 0 in
     * styleable2, so a matching slot in a few arrays says nothing about the others.
     */
    public static final int[] styleable28 = {2130969803, 2130969884, 2130969914, 2130970774};
    public static final int styleable28Index0 = 0;
    public static final int styleable28Index1 = 1;
    public static final int styleable28Index2 = 2;
    public static final int styleable28Index3 = 3;

    public static final int[] styleable29 = {2130970685, 2130970686};
    public static final int styleable29Index0 = 0;
    public static final int styleable29Index1 = 1;

    public static final int[] styleable30 = {2130970040, 2130970042, 2130970043, 2130970363, 2130970365, 2130970366,
            2130970605, 2130970703};

    /**
     * Constants 0 to 6 cover all seven slots. styleable31Index0 selects 16843037, and
     * styleable31Index6 selects the last, 2130970700.
     */
    public static final int[] styleable31 = {16843037, 2130968719, 2130968720, 2130968814, 2130968979, 2130969836,
            2130970700};
    public static final int styleable31Index0 = 0;
    public static final int styleable31Index1 = 1;
    public static final int styleable31Index2 = 2;
    public static final int styleable31Index3 = 3;
    public static final int styleable31Index4 = 4;
    public static final int styleable31Index5 = 5;
    public static final int styleable31Index6 = 6;

    public static final int[] styleable32 = {16843065, 2130969791, 2130969864, 2130970155, 2130970438, 2130970441,
            2130970742, 2130970745, 2130970747};

    public static final int[] styleable33 = {2130968747, 2130968748, 2130968749};

    /**
     * Six ids with constants 0 to 5. It shares 2130969795, 2130969879 and 2130970605 with
     * styleable73, where they sit at positions 3, 4 and 6 against 2, 3 and 4 here.
     */
    public static final int[] styleable34 = {2130968750, 2130969533, 2130969795, 2130969879, 2130970605, 2130970606};
    public static final int styleable34Index0 = 0;
    public static final int styleable34Index1 = 1;
    public static final int styleable34Index2 = 2;
    public static final int styleable34Index3 = 3;
    public static final int styleable34Index4 = 4;
    public static final int styleable34Index5 = 5;

    public static final int[] styleable35 = {2130968702, 2130969637, 2130969696, 2130969697, 2130969698, 2130969699,
            2130969700, 2130969794, 2130970261, 2130970263, 2130970264};

    public static final int[] styleable36 = {2130969921};

    /**
     * 2130970261, 2130970263 and 2130970264 appear here at positions 12, 13 and 14. They are at 8,
     * 9 and 10 in styleable35 and at 0, 1 and 2 in styleable143, so the same three ids need three
     * separate sets of positions.
     */
    public static final int[] styleable37 = {16843039, 16843840, 2130968702, 2130968738, 2130968739, 2130968740,
            2130968741, 2130968742, 2130968744, 2130968745, 2130968746, 2130969768, 2130970261, 2130970263,
            2130970264, 2130970267, 2130970411, 2130970414};

    public static final int[] styleable38 = {2130968787};

    public static final int[] styleable39 = {2130968788};

    public static final int[] styleable40 = {2130969514, 2130970703};

    /**
     * 2130968809 is position 8 here, since the first line holds six ids and it is the third entry
     * on the next. The same id is position 2 in styleable43 and styleable44, 17 in styleable8, 0
     * in styleable73 and styleable266, and 4 in styleable243. styleable41Index8 therefore applies
     * to this array alone.
     */
    public static final int[] styleable41 = {16842766, 16843014, 16843518, 2130968659, 2130968705, 2130968804,
            2130968805, 2130968806, 2130968809, 2130968810, 2130968812, 2130968813, 2130969816, 2130970070};
    public static final int styleable41Index0 = 0;
    public static final int styleable41Index1 = 1;
    public static final int styleable41Index2 = 2;
    public static final int styleable41Index3 = 3;
    public static final int styleable41Index4 = 4;
    public static final int styleable41Index5 = 5;
    public static final int styleable41Index6 = 6;
    public static final int styleable41Index7 = 7;
    public static final int styleable41Index8 = 8;
    public static final int styleable41Index9 = 9;
    public static final int styleable41Index10 = 10;
    public static final int styleable41Index11 = 11;
    public static final int styleable41Index12 = 12;
    /**
     * Position 13, the last of fourteen, holds 2130970070.
     */
    public static final int styleable41Index13 = 13;

    public static final int[] styleable42 = {2130968651};

    /**
     * 2130969805 is styleable43Index4 here. The same id is also styleable1Index0,
     * styleable95Index0 and styleable139Index1, so one id is reached through four constants, each
     * tied to its own array, with values 4, 0, 0 and 1.
     */
    public static final int[] styleable43 = {2130968774, 2130968808, 2130968809, 2130968862, 2130969805, 2130969812,
            2130969815, 2130969817, 2130969835, 2130970094, 2130970764};
    public static final int styleable43Index0 = 0;
    public static final int styleable43Index1 = 1;
    public static final int styleable43Index2 = 2;
    public static final int styleable43Index3 = 3;
    public static final int styleable43Index4 = 4;
    public static final int styleable43Index5 = 5;
    public static final int styleable43Index6 = 6;
    public static final int styleable43Index7 = 7;
    public static final int styleable43Index8 = 8;
    public static final int styleable43Index9 = 9;
    public static final int styleable43Index10 = 10;

    /**
     * Six ids with constants 0 to 5. 2130969814 and 2130969820 sit at positions 3 and 4 here.
     * 2130969820 is also position 1 in styleable218 and position 3 in styleable222.
     */
    public static final int[] styleable44 = {2130968771, 2130968807, 2130968809, 2130969814, 2130969820, 2130970736};
    public static final int styleable44Index0 = 0;
    public static final int styleable44Index1 = 1;
    public static final int styleable44Index2 = 2;
    public static final int styleable44Index3 = 3;
    public static final int styleable44Index4 = 4;
    public static final int styleable44Index5 = 5;

    public static final int[] styleable45 = {2130970513};

    public static final int[] styleable46 = {2130970344, 2130970436};

    /**
     * A single id with a constant for position 0. styleable47Index0 is the only valid position,
     * and any other throws.
     */
    public static final int[] styleable47 = {2130970217};
    public static final int styleable47Index0 = 0;

    public static final int[] styleable48 = {2130968829, 2130968830, 2130968831, 2130968833};
    public static final int styleable48Index0 = 0;
    public static final int styleable48Index1 = 1;
    public static final int styleable48Index2 = 2;
    public static final int styleable48Index3 = 3;

    public static final int[] styleable49 = {2130969536, 2130969826, 2130969880};

    /**
     * Two ids, but a position constant only for slot 0, which holds 2130969871; that id is also
     * the last entry of styleable94, at position 3. The second id here, 2130970467, has no named
     * position.
     */
    public static final int[] styleable50 = {2130969871, 2130970467};
    public static final int styleable50Index0 = 0;

    public static final int[] styleable51 = {2130968835};
    public static final int styleable51Index0 = 0;

    /**
     * Thirteen ids, no constants. 2130969423 sits at position 10 here, because the first line
     * holds six ids and it is the fifth on the next. In styleable234 the same id is position 3.
     * The two arrays share five ids between 2130969420 and 2130969426, all in different slots.
     */
    public static final int[] styleable52 = {16843071, 16843072, 2130968820, 2130968821, 2130968822, 2130968824,
            2130968825, 2130968826, 2130969420, 2130969421, 2130969423, 2130969424, 2130969426};

    public static final int[] styleable53 = {2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845,
            2130968846, 2130968847, 2130968848, 2130968849};

    public static final int[] styleable54 = {2130970044, 2130970367, 2130970703};

    public static final int[] styleable55 = {2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855,
            2130968856, 2130968857, 2130968858};

    public static final int[] styleable56 = {2130968861};
    public static final int styleable56Index0 = 0;

    public static final int[] styleable57 = {2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908,
            2130968909, 2130968910, 2130968911};

    /**
     * 2130968915 opens this array at position 0, while it ends styleable113 as styleable113Index3.
     * Two constants with different values therefore reach the same id through different arrays.
     */
    public static final int[] styleable58 = {2130968915, 2130969771};
    public static final int styleable58Index0 = 0;
    public static final int styleable58Index1 = 1;

    /**
     * Forty-seven ids, of which only positions 7, 8, 9, 28 and 29 have constants. Every other slot
     * is reached only by counting entries, and an insertion before position 29 moves a named slot.
     */
    public static final int[] styleable59 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
            16843701, 16843702, 2130968636, 2130968918, 2130968919, 2130968922, 2130968923, 2130968928,
            2130968929, 2130968930, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937,
            2130968938, 2130968943, 2130968944, 2130968945, 2130968947, 2130968951, 2130968952, 2130968971,
            2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130969671, 2130969792,
            2130969806, 2130969811, 2130970368, 2130970411, 2130970414, 2130970446, 2130970638, 2130970647};
    /**
     * Positions 7 and 8 hold 16843701 and 16843702, and position 9 holds 2130968636. The first
     * line holds seven ids, 0 to 6, so these are the first three ids of the second line.
     */
    public static final int styleable59Index7 = 7;
    public static final int styleable59Index8 = 8;
    public static final int styleable59Index9 = 9;
    /**
     * Positions 28 and 29 hold 2130968951 and 2130968952. The three lines before theirs hold 7 + 8
     * + 8 = 23 ids, and the two are sixth and seventh on their own line, so 23 + 5 = 28 and 23 + 6
     * = 29.
     */
    public static final int styleable59Index28 = 28;
    public static final int styleable59Index29 = 29;

    /**
     * Nine ids, with constants for positions 4, 5 and 7 only. The first line holds six ids, so
     * position 4 is its fifth, 2130969723, and position 5 its sixth, 2130970198. Position 7 is the
     * second entry of the next line, 2130970461.
     */
    public static final int[] styleable60 = {2130968917, 2130968939, 2130968940, 2130968941, 2130969723, 2130970198,
            2130970403, 2130970461, 2130970463};
    public static final int styleable60Index4 = 4;
    public static final int styleable60Index5 = 5;
    public static final int styleable60Index7 = 7;

    /**
     * Three ids, but constants only for positions 0 and 2. The middle id, 2130968949, has no name,
     * and styleable61Index2 is the last valid slot.
     */
    public static final int[] styleable61 = {2130968948, 2130968949, 2130968950};
    public static final int styleable61Index0 = 0;
    public static final int styleable61Index2 = 2;

    public static final int[] styleable62 = {2130968953, 2130968954};

    public static final int[] styleable63 = {2130968693, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725,
            2130968726, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732};

    public static final int[] styleable64 = {2130969865, 2130969868, 2130969870};

    /**
     * One element, 2130970703, with the same contents and the same Index0 constant as
     * styleable213. Both constants equal 0, yet they belong to different array objects.
     */
    public static final int[] styleable65 = {2130970703};
    public static final int styleable65Index0 = 0;

    public static final int[] styleable66 = {2130968967, 2130968970};

    public static final int[] styleable67 = {2130968968, 2130970120, 2130970404};

    public static final int[] styleable68 = {2130968984, 2130968985, 2130969427, 2130969685, 2130969686, 2130969687,
            2130969688, 2130969689, 2130969690, 2130969691, 2130969695, 2130969758, 2130970132, 2130970380,
            2130970382, 2130970523, 2130970703, 2130970705, 2130970706, 2130970721};

    public static final int[] styleable69 = {2130969966, 2130969967};

    public static final int[] styleable70 = {16843173, 16843551, 16844359, 2130968652, 2130969950};

    /**
     * Four ids with constants 0 to 3 in order. The array length is 4, so styleable71Index3 is the
     * final slot.
     */
    public static final int[] styleable71 = {2130970209, 2130970211, 2130970304, 2130970306};
    public static final int styleable71Index0 = 0;
    public static final int styleable71Index1 = 1;
    public static final int styleable71Index2 = 2;
    public static final int styleable71Index3 = 3;

    public static final int[] styleable72 = {16843015, 2130968794, 2130968802, 2130968803};

    public static final int[] styleable73 = {2130968809, 2130968811, 2130969785, 2130969795, 2130969879, 2130970268,
            2130970605};

    /**
     * Starts with twenty-seven ids from 16842948 to 16843840, laid out 7 + 10 + 10 over its first
     * three lines, so 2130968663 is position 27. The lines are not all the same length, so a
     * position cannot be worked out from a line count times a fixed width.
     */
    public static final int[] styleable74 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968663, 2130968664, 2130968733, 2130968734, 2130968735, 2130968860, 2130969409, 2130969410,
            2130969607, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733,
            2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969741, 2130969742,
            2130969743, 2130969744, 2130969745, 2130969968, 2130969969, 2130969970, 2130969971, 2130969972,
            2130969973, 2130969974, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979, 2130969980,
            2130969981, 2130969982, 2130969983, 2130969984, 2130969985, 2130969986, 2130969987, 2130969988,
            2130969989, 2130969990, 2130969991, 2130969992, 2130969993, 2130969994, 2130969995, 2130969996,
            2130969997, 2130969998, 2130969999, 2130970000, 2130970001, 2130970002, 2130970003, 2130970004,
            2130970005, 2130970006, 2130970007, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012,
            2130970013, 2130970015, 2130970016, 2130970020, 2130970021, 2130970022, 2130970023, 2130970024,
            2130970025, 2130970026, 2130970029, 2130970039, 2130970188, 2130970189, 2130970280, 2130970293,
            2130970299, 2130970339, 2130970340, 2130970341, 2130970750, 2130970752, 2130970754, 2130970781};

    /**
     * Shares its opening id, 16842948, with styleable74 and styleable78. Its second id, 16842965,
     * is not in those arrays, so its slots diverge from theirs from position 1 onward.
     */
    public static final int[] styleable75 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
            16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
            16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968733, 2130968734,
            2130968735, 2130968860, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130969406,
            2130969409, 2130969410, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732,
            2130969733, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969741,
            2130969742, 2130969743, 2130969744, 2130969745, 2130969959, 2130969968, 2130969969, 2130969970,
            2130969971, 2130969972, 2130969973, 2130969974, 2130969975, 2130969976, 2130969977, 2130969978,
            2130969979, 2130969980, 2130969981, 2130969982, 2130969983, 2130969984, 2130969985, 2130969986,
            2130969987, 2130969988, 2130969989, 2130969990, 2130969991, 2130969992, 2130969993, 2130969994,
            2130969995, 2130969996, 2130969997, 2130969998, 2130969999, 2130970000, 2130970001, 2130970002,
            2130970003, 2130970004, 2130970005, 2130970006, 2130970007, 2130970008, 2130970009, 2130970010,
            2130970011, 2130970012, 2130970013, 2130970015, 2130970016, 2130970020, 2130970021, 2130970022,
            2130970023, 2130970024, 2130970025, 2130970026, 2130970029, 2130970034, 2130970039};

    public static final int[] styleable76 = {2130970352, 2130970353, 2130970354, 2130970355};

    public static final int[] styleable77 = {2130969412, 2130970298};

    /**
     * Begins with the same twenty-seven ids as styleable74, and the same next seven, up to
     * 2130969409 at position 33. Where styleable74 continues with 2130969410, this array goes
     * straight to 2130969607, so 2130969607 is position 34 here and 35 in styleable74. Later slots
     * differ wherever the two lists diverge.
     */
    public static final int[] styleable78 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968663, 2130968664, 2130968733, 2130968734, 2130968735, 2130968860, 2130969409, 2130969607,
            2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734,
            2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969741, 2130969742, 2130969743,
            2130969744, 2130969745, 2130969968, 2130969969, 2130969970, 2130969974, 2130969978, 2130969979,
            2130969980, 2130969983, 2130969984, 2130969985, 2130969986, 2130969987, 2130969988, 2130969989,
            2130969990, 2130969991, 2130969992, 2130969993, 2130969994, 2130969997, 2130970002, 2130970003,
            2130970006, 2130970007, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970013,
            2130970015, 2130970016, 2130970020, 2130970021, 2130970022, 2130970023, 2130970024, 2130970025,
            2130970026, 2130970029, 2130970039, 2130970188, 2130970189, 2130970190, 2130970280, 2130970293,
            2130970299, 2130970339, 2130970340, 2130970341, 2130970750, 2130970752, 2130970754, 2130970781};

    /**
     * Adds 16843189 and 16843190 after 16843072; styleable74 does not have these ids. As a result,
     * 16843551 is position 15 here against 13 in styleable74 and styleable78.
     */
    public static final int[] styleable79 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
            16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
            16843770, 16843840, 2130968663, 2130968664, 2130968733, 2130968734, 2130968735, 2130968860,
            2130969405, 2130969409, 2130969410, 2130969532, 2130969607, 2130969727, 2130969728, 2130969729,
            2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969737,
            2130969738, 2130969739, 2130969741, 2130969742, 2130969743, 2130969744, 2130969745, 2130969968,
            2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 2130969974, 2130969975, 2130969976,
            2130969977, 2130969978, 2130969979, 2130969980, 2130969981, 2130969982, 2130969983, 2130969984,
            2130969985, 2130969987, 2130969988, 2130969989, 2130969990, 2130969991, 2130969992, 2130969993,
            2130969994, 2130969995, 2130969996, 2130969997, 2130969998, 2130969999, 2130970000, 2130970001,
            2130970002, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007, 2130970008, 2130970010,
            2130970011, 2130970012, 2130970013, 2130970015, 2130970016, 2130970020, 2130970021, 2130970022,
            2130970023, 2130970024, 2130970025, 2130970026, 2130970029, 2130970039, 2130970188, 2130970189,
            2130970280, 2130970293, 2130970299, 2130970341, 2130970752, 2130970754};

    public static final int[] styleable80 = {2130968718, 2130969717, 2130969913, 2130970770};

    public static final int[] styleable81 = {2130969949, 2130970521};

    /**
     * Seven ids, no position constants. It opens with 16842931, as styleable7 and styleable158 do,
     * and continues from 2130969963.
     */
    public static final int[] styleable82 = {16842931, 2130969963, 2130969964, 2130969965, 2130970014, 2130970027,
            2130970028};

    /**
     * Zero length like styleable10, so styleable83.length is 0 and any read of an element throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] styleable83 = new int[0];

    public static final int[] styleable84 = {2130968838};
    public static final int styleable84Index0 = 0;

    /**
     * Four ids with constants 0 to 3. styleable85Index1 selects 2130969458, and styleable85Index3
     * selects the last, 2130970402.
     */
    public static final int[] styleable85 = {2130968927, 2130969458, 2130969643, 2130970402};
    public static final int styleable85Index0 = 0;
    public static final int styleable85Index1 = 1;
    public static final int styleable85Index2 = 2;
    public static final int styleable85Index3 = 3;

    public static final int[] styleable86 = {2130969455, 2130969642};
    public static final int styleable86Index0 = 0;
    public static final int styleable86Index1 = 1;

    /**
     * The one-element arrays styleable84, styleable87, styleable88 and styleable89 hold
     * 2130968838, 2130968836, 2130968837 and 2130968839 respectively. Each carries an Index0
     * constant of 0 for its only slot, so the array number, not the constant, is what picks the
     * id.
     */
    public static final int[] styleable87 = {2130968836};
    public static final int styleable87Index0 = 0;

    public static final int[] styleable88 = {2130968837};
    public static final int styleable88Index0 = 0;

    public static final int[] styleable89 = {2130968839};
    public static final int styleable89Index0 = 0;

    public static final int[] styleable90 = {2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466,
            2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474,
            2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482,
            2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490,
            2130969491, 2130969492, 2130969493};
    /**
     * The array holds 33 consecutive ids, 2130969461 to 2130969493, laid out 6 + 8 + 8 + 8 + 3
     * over its lines. Position 32 is therefore its final slot, 2130969493, and the only one with a
     * name.
     */
    public static final int styleable90Index32 = 32;

    /**
     * Three ids with constants 0 to 2. The last, 2130970348, is styleable91Index2.
     */
    public static final int[] styleable91 = {2130968714, 2130968716, 2130970348};
    public static final int styleable91Index0 = 0;
    public static final int styleable91Index1 = 1;
    public static final int styleable91Index2 = 2;

    public static final int[] styleable92 = {2130968640, 2130968816, 2130970347, 2130970405, 2130970406};

    public static final int[] styleable93 = {2130968683, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501,
            2130969502, 2130969504, 2130969505, 2130969506, 2130970151};

    public static final int[] styleable94 = {2130968658, 2130968660, 2130969433, 2130969871};

    public static final int[] styleable95 = {2130969805};
    public static final int styleable95Index0 = 0;

    public static final int[] styleable96 = {2130969528};

    /**
     * 2130968834 is position 0 here, as in styleable164, styleable216 and styleable217, but
     * position 1 in styleable3. 2130970703 is position 3 here, as in styleable3, styleable164 and
     * styleable217, but position 2 in styleable216.
     */
    public static final int[] styleable97 = {2130968834, 2130969527, 2130969914, 2130970703};
    public static final int styleable97Index0 = 0;
    public static final int styleable97Index1 = 1;
    public static final int styleable97Index2 = 2;
    public static final int styleable97Index3 = 3;

    public static final int[] styleable98 = {2130969529};

    public static final int[] styleable99 = {2130969530, 2130969531};
    public static final int styleable99Index0 = 0;
    public static final int styleable99Index1 = 1;

    public static final int[] styleable100 = {2130969947};

    /**
     * Seven ids, no constants. 2130969593 is position 0 in this array and in styleable291, but
     * position 1 in styleable245, which puts 2130969507 first. The run 2130969593 to 2130969596
     * therefore sits one slot later in styleable245.
     */
    public static final int[] styleable101 = {2130969593, 2130969594, 2130969595, 2130969596, 2130969599, 2130970333,
            2130970400};

    public static final int[] styleable102 = {2130970517};

    public static final int[] styleable103 = {2130968669, 2130968671, 2130968727, 2130968988, 2130969612, 2130969767,
            2130970488, 2130970675};

    /**
     * Five consecutive ids, 2130969622 to 2130969626, with constants 0 to 4, so each constant
     * equals its id minus 2130969622. That relation holds only while the run stays unbroken.
     */
    public static final int[] styleable104 = {2130969622, 2130969623, 2130969624, 2130969625, 2130969626};
    public static final int styleable104Index0 = 0;
    public static final int styleable104Index1 = 1;
    public static final int styleable104Index2 = 2;
    public static final int styleable104Index3 = 3;
    public static final int styleable104Index4 = 4;

    /**
     * Two ids, 2130969631 and 2130969632, with constants 0 and 1. styleable222 opens with the same
     * two ids, so styleable105Index0 and styleable222Index0 both equal 0 and select the same id.
     * The match ends at position 2, where styleable222 holds 2130969805.
     */
    public static final int[] styleable105 = {2130969631, 2130969632};
    public static final int styleable105Index0 = 0;
    public static final int styleable105Index1 = 1;

    public static final int[] styleable106 = {2130968771, 2130969534, 2130969908, 2130970072, 2130970703, 2130970716,
            2130970717};

    /**
     * Nine consecutive ids, 2130969644 to 2130969652, with constants 0 to 8 covering each slot.
     */
    public static final int[] styleable107 = {2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649,
            2130969650, 2130969651, 2130969652};
    public static final int styleable107Index0 = 0;
    public static final int styleable107Index1 = 1;
    public static final int styleable107Index2 = 2;
    public static final int styleable107Index3 = 3;
    public static final int styleable107Index4 = 4;
    public static final int styleable107Index5 = 5;
    public static final int styleable107Index6 = 6;
    public static final int styleable107Index7 = 7;
    public static final int styleable107Index8 = 8;

    public static final int[] styleable108 = {2130968983, 2130969637, 2130969693, 2130969792, 2130970446, 2130970459};

    public static final int[] styleable109 = {2130968736, 2130968737};

    /**
     * Seven ids with constants 0 to 6. 2130969709 to 2130969711 fill positions 1 to 3.
     */
    public static final int[] styleable110 = {2130968980, 2130969709, 2130969710, 2130969711, 2130970215, 2130970323,
            2130970662};
    public static final int styleable110Index0 = 0;
    public static final int styleable110Index1 = 1;
    public static final int styleable110Index2 = 2;
    public static final int styleable110Index3 = 3;
    public static final int styleable110Index4 = 4;
    public static final int styleable110Index5 = 5;
    public static final int styleable110Index6 = 6;

    public static final int[] styleable111 = {2130970457};

    /**
     * Seven ids with constants 0 to 6. styleable112Index0 selects 2130968768, and positions 1 to 3
     * hold 2130969456, 2130969457 and 2130969459.
     */
    public static final int[] styleable112 = {2130968768, 2130969456, 2130969457, 2130969459, 2130969779, 2130970096,
            2130970393};
    public static final int styleable112Index0 = 0;
    public static final int styleable112Index1 = 1;
    public static final int styleable112Index2 = 2;
    public static final int styleable112Index3 = 3;
    public static final int styleable112Index4 = 4;
    public static final int styleable112Index5 = 5;
    public static final int styleable112Index6 = 6;

    /**
     * Four consecutive ids, 2130968912 to 2130968915, with constants 0 to 3.
     */
    public static final int[] styleable113 = {2130968912, 2130968913, 2130968914, 2130968915};
    public static final int styleable113Index0 = 0;
    public static final int styleable113Index1 = 1;
    public static final int styleable113Index2 = 2;
    public static final int styleable113Index3 = 3;

    /**
     * 2130969718 is position 1 here and position 0 in styleable115, where styleable115Index0 names
     * it. 2130968925, at position 0 here, is also position 0 in styleable200 and styleable273, but
     * position 1 in styleable144.
     */
    public static final int[] styleable114 = {2130968925, 2130969718, 2130970547};

    public static final int[] styleable115 = {2130969718, 2130969719};
    public static final int styleable115Index0 = 0;
    public static final int styleable115Index1 = 1;

    public static final int[] styleable116 = {2130969720, 2130969721};

    public static final int[] styleable117 = {2130968646, 2130968647, 2130969583, 2130969584, 2130969585, 2130969724,
            2130969725, 2130969944, 2130970131, 2130970442, 2130970443, 2130970444};

    public static final int[] styleable118 = {2130969962, 2130970017, 2130970018, 2130970019, 2130970030, 2130970031,
            2130970032, 2130970033, 2130970035, 2130970038};

    public static final int[] styleable119 = {16842766, 2130968702, 2130968703, 2130968754, 2130969637, 2130969671,
            2130969701, 2130969702, 2130969792, 2130969804, 2130970130, 2130970321, 2130970368, 2130970411,
            2130970414, 2130970446, 2130970765};

    /**
     * One element, 2130968736, which is the first id of styleable109. The two arrays agree at
     * position 0, but styleable120 has no position 1.
     */
    public static final int[] styleable120 = {2130968736};

    public static final int[] styleable121 = {2130969935, 2130970050};

    public static final int[] styleable122 = {2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753,
            2130969754};

    public static final int[] styleable123 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969746,
            2130969755, 2130969756, 2130969757, 2130970759};

    public static final int[] styleable124 = {16843017, 16843264, 2130969759};

    /**
     * Two ids, 2130969761 and 2130969763, with constants 0 and 1. 2130969762, which lies between
     * them in value, is held on its own by styleable126.
     */
    public static final int[] styleable125 = {2130969761, 2130969763};
    public static final int styleable125Index0 = 0;
    public static final int styleable125Index1 = 1;

    public static final int[] styleable126 = {2130969762};
    public static final int styleable126Index0 = 0;

    /**
     * 16842961 is position 2 here but position 1 in styleable128, which does not hold 16842960.
     * Both arrays start with 16842755.
     */
    public static final int[] styleable127 = {16842755, 16842960, 16842961};

    public static final int[] styleable128 = {16842755, 16842961};

    /**
     * One id, 2130970149, with an Index0 constant. The same id is the last entry of styleable194,
     * at position 10.
     */
    public static final int[] styleable129 = {2130970149};
    public static final int styleable129Index0 = 0;

    public static final int[] styleable130 = {2130968834, 2130969766, 2130970703};

    public static final int[] styleable131 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};

    public static final int[] styleable132 = {16843173, 16844052};

    /**
     * Seven ids. Constants name positions 0 to 4 and 6.
     */
    public static final int[] styleable133 = {16842927, 2130968859, 2130969600, 2130969601, 2130969602, 2130970451,
            2130970648};
    public static final int styleable133Index0 = 0;
    public static final int styleable133Index1 = 1;
    public static final int styleable133Index2 = 2;
    public static final int styleable133Index3 = 3;
    public static final int styleable133Index4 = 4;
    /**
     * Position 5, which holds 2130970451, has no constant. styleable133Index6 is the last slot,
     * 2130970648, as the array has seven ids.
     */
    public static final int styleable133Index6 = 6;

    public static final int[] styleable134 = {2130968654, 2130968751, 2130968786, 2130969428, 2130969494, 2130969830,
            2130969831, 2130969832, 2130969833, 2130970258, 2130970370, 2130970371, 2130970372, 2130970783};

    public static final int[] styleable135 = {2130969834, 2130970501};
    public static final int styleable135Index0 = 0;
    public static final int styleable135Index1 = 1;

    public static final int[] styleable136 = {2130969589, 2130969590, 2130969591, 2130969592, 2130969703, 2130970400,
            2130970401, 2130970564, 2130970773};
    public static final int styleable136Index0 = 0;
    public static final int styleable136Index1 = 1;
    public static final int styleable136Index2 = 2;
    public static final int styleable136Index3 = 3;
    public static final int styleable136Index4 = 4;
    public static final int styleable136Index5 = 5;
    public static final int styleable136Index6 = 6;
    public static final int styleable136Index7 = 7;
    public static final int styleable136Index8 = 8;

    /**
     * Five consecutive ids, 2130969872 to 2130969876, with constants 0 to 4. The next two ids,
     * 2130969877 and 2130969878, form styleable138 and start again from position 0 there.
     */
    public static final int[] styleable137 = {2130969872, 2130969873, 2130969874, 2130969875, 2130969876};
    public static final int styleable137Index0 = 0;
    public static final int styleable137Index1 = 1;
    public static final int styleable137Index2 = 2;
    public static final int styleable137Index3 = 3;
    public static final int styleable137Index4 = 4;

    public static final int[] styleable138 = {2130969877, 2130969878};
    public static final int styleable138Index0 = 0;
    public static final int styleable138Index1 = 1;

    /**
     * Six ids with constants 0 to 5. 2130970703 ends the array at position 5, and 2130969805 is
     * position 1.
     */
    public static final int[] styleable139 = {2130968832, 2130969805, 2130969818, 2130969822, 2130970605, 2130970703};
    public static final int styleable139Index0 = 0;
    public static final int styleable139Index1 = 1;
    public static final int styleable139Index2 = 2;
    public static final int styleable139Index3 = 3;
    public static final int styleable139Index4 = 4;
    public static final int styleable139Index5 = 5;

    /**
     * 2130970703 is position 2 here, the third of four entries, while in styleable141 it is the
     * last, position 4. Both arrays have constants covering every slot.
     */
    public static final int[] styleable140 = {2130968817, 2130970511, 2130970703, 2130970760};
    public static final int styleable140Index0 = 0;
    public static final int styleable140Index1 = 1;
    public static final int styleable140Index2 = 2;
    public static final int styleable140Index3 = 3;

    public static final int[] styleable141 = {2130969534, 2130969535, 2130969821, 2130970520, 2130970703};
    public static final int styleable141Index0 = 0;
    public static final int styleable141Index1 = 1;
    public static final int styleable141Index2 = 2;
    public static final int styleable141Index3 = 3;
    public static final int styleable141Index4 = 4;

    /**
     * Eighteen ids with constants 0 to 17. 16843296, at position 0, is also the only id of
     * styleable169 and position 2 of styleable232.
     */
    public static final int[] styleable142 = {16843296, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666,
            2130969778, 2130969795, 2130969881, 2130969904, 2130969906, 2130969915, 2130970290, 2130970455,
            2130970456, 2130970509, 2130970510, 2130970665};
    public static final int styleable142Index0 = 0;
    public static final int styleable142Index1 = 1;
    public static final int styleable142Index2 = 2;
    public static final int styleable142Index3 = 3;
    public static final int styleable142Index4 = 4;
    public static final int styleable142Index5 = 5;
    public static final int styleable142Index6 = 6;
    public static final int styleable142Index7 = 7;
    public static final int styleable142Index8 = 8;
    public static final int styleable142Index9 = 9;
    public static final int styleable142Index10 = 10;
    public static final int styleable142Index11 = 11;
    public static final int styleable142Index12 = 12;
    public static final int styleable142Index13 = 13;
    public static final int styleable142Index14 = 14;
    public static final int styleable142Index15 = 15;
    public static final int styleable142Index16 = 16;
    public static final int styleable142Index17 = 17;

    public static final int[] styleable143 = {2130970261, 2130970263, 2130970264, 2130970267};

    public static final int[] styleable144 = {2130968661, 2130968925};
    public static final int styleable144Index0 = 0;
    public static final int styleable144Index1 = 1;

    public static final int[] styleable145 = {2130968619, 2130970724, 2130970725};

    public static final int[] styleable146 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130969496, 2130969765, 2130970188, 2130970190,
            2130970750, 2130970752, 2130970754};

    public static final int[] styleable147 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130969496, 2130969765, 2130970188, 2130970190, 2130970752, 2130970754,
            2130970785, 2130970786, 2130970787, 2130970788, 2130970789};

    /**
     * Another zero-length array. Like styleable149 and styleable150 next to it, it is a separate
     * object with length 0.
     */
    public static final int[] styleable148 = new int[0];

    public static final int[] styleable149 = new int[0];

    public static final int[] styleable150 = new int[0];

    public static final int[] styleable151 = {2130969496, 2130969607, 2130969765, 2130969946, 2130970190, 2130970280,
            2130970283, 2130970284, 2130970285, 2130970286, 2130970464, 2130970752};

    /**
     * Twenty-one ids, matching styleable147 for positions 0 to 15 and then shifting. It places
     * 2130970784 at position 16, so 2130970785 is position 17 here and 16 in styleable147. This
     * array ends at 2130970788, where styleable147 ends at 2130970789.
     */
    public static final int[] styleable152 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130969496, 2130969765, 2130970188, 2130970190, 2130970752, 2130970754,
            2130970784, 2130970785, 2130970786, 2130970787, 2130970788};

    public static final int[] styleable153 = {2130969765, 2130970190, 2130970191, 2130970192, 2130970227, 2130970229,
            2130970230, 2130970756, 2130970757, 2130970758, 2130970778, 2130970779, 2130970780};

    /**
     * Five ids with constants 0 to 4. styleable154Index0 selects 2130969440, which is also
     * position 2 in styleable279.
     */
    public static final int[] styleable154 = {2130969440, 2130969446, 2130969909, 2130970409, 2130970410};
    public static final int styleable154Index0 = 0;
    public static final int styleable154Index1 = 1;
    public static final int styleable154Index2 = 2;
    public static final int styleable154Index3 = 3;
    public static final int styleable154Index4 = 4;

    public static final int[] styleable155 = {2130969955};
    public static final int styleable155Index0 = 0;

    public static final int[] styleable156 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843701, 16843702, 2130968733, 2130968734, 2130968735, 2130968860, 2130969409, 2130969410,
            2130969968, 2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 2130969974, 2130969975,
            2130969976, 2130969977, 2130969978, 2130969979, 2130969980, 2130969981, 2130969982, 2130969983,
            2130969984, 2130969985, 2130969986, 2130969987, 2130969988, 2130969989, 2130969990, 2130969991,
            2130969992, 2130969993, 2130969994, 2130969995, 2130969996, 2130969997, 2130969998, 2130969999,
            2130970000, 2130970001, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007, 2130970008,
            2130970009, 2130970010, 2130970011, 2130970012, 2130970013, 2130970015, 2130970016, 2130970020,
            2130970021, 2130970022, 2130970023, 2130970024, 2130970025, 2130970026, 2130970029, 2130970039,
            2130970129, 2130970134, 2130970154, 2130970158};

    public static final int[] styleable157 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969582,
            2130969587, 2130970147, 2130970445};

    public static final int[] styleable158 = {16842931, 16842996, 16842997, 16843137};

    public static final int[] styleable159 = {2130969862, 2130969866};

    /**
     * Four ids with constants 0 to 3. styleable160Index0 selects 2130968758.
     */
    public static final int[] styleable160 = {2130968758, 2130970041, 2130970152, 2130970364};
    public static final int styleable160Index0 = 0;
    public static final int styleable160Index1 = 1;
    public static final int styleable160Index2 = 2;
    public static final int styleable160Index3 = 3;

    public static final int[] styleable161 = {16843436, 16843437};

    public static final int[] styleable162 = {2130968796, 2130970067, 2130970068, 2130970069};
    public static final int styleable162Index0 = 0;
    public static final int styleable162Index1 = 1;
    public static final int styleable162Index2 = 2;
    public static final int styleable162Index3 = 3;

    public static final int[] styleable163 = {16842948, 2130969942, 2130969943, 2130970383};

    /**
     * 2130969914 is position 1 here, one slot earlier than in styleable3, styleable97 and
     * styleable217, because only one id, 2130968834, comes before it here.
     */
    public static final int[] styleable164 = {2130968834, 2130969914, 2130970071, 2130970703};
    public static final int styleable164Index0 = 0;
    public static final int styleable164Index1 = 1;
    public static final int styleable164Index2 = 2;
    public static final int styleable164Index3 = 3;

    public static final int[] styleable165 = {2130970075, 2130970076, 2130970077, 2130970078, 2130970079, 2130970080,
            2130970081, 2130970082, 2130970083, 2130970084, 2130970085, 2130970086, 2130970087, 2130970088,
            2130970089, 2130970090, 2130970091, 2130970092, 2130970093};

    public static final int[] styleable166 = {2130969534, 2130969805, 2130969822, 2130970095, 2130970605, 2130970703};

    public static final int[] styleable167 = {2130968695, 2130968696, 2130968697, 2130968698};

    public static final int[] styleable168 = {2130970097, 2130970098, 2130970099, 2130970100, 2130970101};

    public static final int[] styleable169 = {16843296};

    public static final int[] styleable170 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968702,
            2130968703, 2130969440, 2130969637, 2130969805, 2130969807, 2130969808, 2130969809, 2130969812,
            2130969813, 2130970368, 2130970411, 2130970414, 2130970547, 2130970548};

    public static final int[] styleable171 = {2130968916, 2130970403, 2130970463};

    public static final int[] styleable172 = {16843277, 2130969515, 2130969516, 2130969517, 2130969518, 2130970214,
            2130970346, 2130970802, 2130970803, 2130970804};

    public static final int[] styleable173 = {16843191, 16843192, 16843193, 16843194, 2130969919, 2130969928,
            2130969929, 2130969936, 2130969937, 2130969941};

    public static final int[] styleable174 = {16843237, 2130968823, 2130968918, 2130968920, 2130968921, 2130968922,
            2130970368, 2130970411, 2130970414, 2130970516, 2130970547, 2130970548};

    /**
     * styleable175 and styleable176 hold the same two ids in the same order, 2130968802 and
     * 2130970766. The second is position 1 in both but position 0 in styleable259, which holds it
     * alone.
     */
    public static final int[] styleable175 = {2130968802, 2130970766};

    public static final int[] styleable176 = {2130968802, 2130970766};

    public static final int[] styleable177 = {2130970411, 2130970414};

    public static final int[] styleable178 = {16843958, 16844159, 2130970049};

    public static final int[] styleable179 = {16842804, 16844159, 2130970049};

    public static final int[] styleable180 = {2130968969, 2130969948};

    public static final int[] styleable181 = {2130970202, 2130970552, 2130970704};

    public static final int[] styleable182 = {2130969805, 2130970148, 2130970605, 2130970703};

    /**
     * 16843230 is position 3 here but 5 in styleable184, whose opening entries place 16842754 and
     * 16843014 ahead of it. Using one array's slots on the other reads the wrong id.
     */
    public static final int[] styleable183 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

    public static final int[] styleable184 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
            16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968596, 2130968616, 2130968618,
            2130968653, 2130969413, 2130969812, 2130969813, 2130970226, 2130970439, 2130970729};

    public static final int[] styleable185 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
            2130970320, 2130970549};

    public static final int[] styleable186 = {2130970159, 2130970160, 2130970161, 2130970162, 2130970163, 2130970164};

    public static final int[] styleable187 = {2130968663, 2130968664, 2130969607, 2130970187, 2130970189, 2130970280,
            2130970339, 2130970340, 2130970341, 2130970752};

    public static final int[] styleable188 = {2130970177, 2130970178, 2130970179, 2130970180, 2130970181, 2130970182,
            2130970183, 2130970184};

    public static final int[] styleable189 = {2130970228, 2130970231};

    public static final int[] styleable190 = {16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108,
            16843692, 16844085, 2130968752, 2130968753, 2130970377, 2130970630, 2130970631, 2130970632,
            2130970633, 2130970634, 2130970643, 2130970644, 2130970645, 2130970646, 2130970669, 2130970670,
            2130970671, 2130970672};

    public static final int[] styleable191 = {2130968667, 2130969495, 2130969959, 2130970165, 2130970188, 2130970447};

    public static final int[] styleable192 = {2130969519, 2130969960};

    public static final int[] styleable193 = {2130970602, 2130970603, 2130970604};

    public static final int[] styleable194 = {2130968702, 2130969637, 2130969918, 2130969923, 2130969924, 2130969927,
            2130969939, 2130969940, 2130969941, 2130969953, 2130970149};

    /**
     * Three ids with constants 0 to 2. styleable195Index1 selects 2130970203.
     */
    public static final int[] styleable195 = {2130969581, 2130970203, 2130970701};
    public static final int styleable195Index0 = 0;
    public static final int styleable195Index1 = 1;
    public static final int styleable195Index2 = 2;

    public static final int[] styleable196 = {2130969780, 2130970150};

    public static final int[] styleable197 = {2130970206, 2130970207};
    public static final int styleable197Index0 = 0;
    public static final int styleable197Index1 = 1;

    public static final int[] styleable198 = {16842964, 16842973, 16843039, 2130969637, 2130969780, 2130969918,
            2130969920, 2130969922, 2130969923, 2130969924, 2130969925, 2130969928, 2130969929, 2130969930,
            2130969931, 2130969932, 2130969933, 2130969934, 2130969938, 2130969941, 2130970149, 2130970411,
            2130970414};

    public static final int[] styleable199 = {2130970684, 2130970688, 2130970689};

    /**
     * Five ids with constants 0 to 4. 2130968925 is first at position 0, and 2130970703 is last at
     * position 4.
     */
    public static final int[] styleable200 = {2130968925, 2130969777, 2130970218, 2130970687, 2130970703};
    public static final int styleable200Index0 = 0;
    public static final int styleable200Index1 = 1;
    public static final int styleable200Index2 = 2;
    public static final int styleable200Index3 = 3;
    public static final int styleable200Index4 = 4;

    public static final int[] styleable201 = {2130970219, 2130970220, 2130970221, 2130970222, 2130970223, 2130970224,
            2130970533};

    /**
     * Two ids, 2130968710 and 2130968715, with constants 0 and 1. Their values fall between
     * entries of styleable203, which holds neither.
     */
    public static final int[] styleable202 = {2130968710, 2130968715};
    public static final int styleable202Index0 = 0;
    public static final int styleable202Index1 = 1;

    /**
     * Seven ids with constants 0 to 6. 2130968709 opens both this array and styleable210, so
     * styleable203Index0 and styleable210Index0 pick the same id.
     */
    public static final int[] styleable203 = {2130968709, 2130968711, 2130968712, 2130968713, 2130968717, 2130968755,
            2130970135};
    public static final int styleable203Index0 = 0;
    public static final int styleable203Index1 = 1;
    public static final int styleable203Index2 = 2;
    public static final int styleable203Index3 = 3;
    public static final int styleable203Index4 = 4;
    public static final int styleable203Index5 = 5;
    public static final int styleable203Index6 = 6;

    public static final int[] styleable204 = {2130968576, 2130970775};
    public static final int styleable204Index0 = 0;
    public static final int styleable204Index1 = 1;

    public static final int[] styleable205 = {2130968966, 2130970601};

    public static final int[] styleable206 = {2130968684, 2130969603, 2130969604, 2130969605, 2130970048, 2130970125,
            2130970133, 2130970193, 2130970212, 2130970233, 2130970369, 2130970496, 2130970497, 2130970498,
            2130970499, 2130970500, 2130970738, 2130970739, 2130970740};

    public static final int[] styleable207 = {2130969577, 2130969640, 2130969774, 2130970289};
    public static final int styleable207Index0 = 0;
    public static final int styleable207Index1 = 1;
    public static final int styleable207Index2 = 2;
    public static final int styleable207Index3 = 3;

    public static final int[] styleable208 = {2130968656, 2130968657, 2130969533, 2130969783};

    public static final int[] styleable209 = {2130970259, 2130970790};
    public static final int styleable209Index0 = 0;
    public static final int styleable209Index1 = 1;

    /**
     * Ten ids with constants 0 to 9. 2130969617 to 2130969620 fill positions 2 to 5, and
     * 2130970605 and 2130970703 close the array at positions 8 and 9.
     */
    public static final int[] styleable210 = {2130968709, 2130969537, 2130969617, 2130969618, 2130969619, 2130969620,
            2130970269, 2130970452, 2130970605, 2130970703};
    public static final int styleable210Index0 = 0;
    public static final int styleable210Index1 = 1;
    public static final int styleable210Index2 = 2;
    public static final int styleable210Index3 = 3;
    public static final int styleable210Index4 = 4;
    public static final int styleable210Index5 = 5;
    public static final int styleable210Index6 = 6;
    public static final int styleable210Index7 = 7;
    public static final int styleable210Index8 = 8;
    public static final int styleable210Index9 = 9;

    public static final int[] styleable211 = {2130970270, 2130970271};
    public static final int styleable211Index0 = 0;
    public static final int styleable211Index1 = 1;

    /**
     * Four ids with constants 0 to 3. 2130970703 is at position 2, not last, since 2130970768
     * follows it.
     */
    public static final int[] styleable212 = {2130969760, 2130969905, 2130970703, 2130970768};
    public static final int styleable212Index0 = 0;
    public static final int styleable212Index1 = 1;
    public static final int styleable212Index2 = 2;
    public static final int styleable212Index3 = 3;

    public static final int[] styleable213 = {2130970703};
    public static final int styleable213Index0 = 0;

    public static final int[] styleable214 = {16843126, 16843465, 2130970257};

    public static final int[] styleable215 = {2130970512};

    public static final int[] styleable216 = {2130968834, 2130969914, 2130970703};

    public static final int[] styleable217 = {2130968834, 2130969460, 2130969914, 2130970703};
    public static final int styleable217Index0 = 0;
    public static final int styleable217Index1 = 1;
    public static final int styleable217Index2 = 2;
    public static final int styleable217Index3 = 3;

    /**
     * Six ids with constants 0 to 5. 2130970324 is position 3 here but position 4 in styleable222,
     * which puts 2130969631 and 2130969632 ahead of it and does not hold 2130969914.
     */
    public static final int[] styleable218 = {2130969805, 2130969820, 2130969914, 2130970324, 2130970325, 2130970703};
    public static final int styleable218Index0 = 0;
    public static final int styleable218Index1 = 1;
    public static final int styleable218Index2 = 2;
    public static final int styleable218Index3 = 3;
    public static final int styleable218Index4 = 4;
    public static final int styleable218Index5 = 5;

    public static final int[] styleable219 = {2130970326, 2130970327, 2130970328, 2130970329, 2130970330};

    public static final int[] styleable220 = {2130970334};
    public static final int styleable220Index0 = 0;

    /**
     * Four consecutive ids, 2130970335 to 2130970338, with constants 0 to 3. 2130970334, just
     * before the run, forms styleable220 on its own.
     */
    public static final int[] styleable221 = {2130970335, 2130970336, 2130970337, 2130970338};
    public static final int styleable221Index0 = 0;
    public static final int styleable221Index1 = 1;
    public static final int styleable221Index2 = 2;
    public static final int styleable221Index3 = 3;

    public static final int[] styleable222 = {2130969631, 2130969632, 2130969805, 2130969820, 2130970324, 2130970703};
    public static final int styleable222Index0 = 0;
    public static final int styleable222Index1 = 1;
    public static final int styleable222Index2 = 2;
    public static final int styleable222Index3 = 3;
    public static final int styleable222Index4 = 4;
    public static final int styleable222Index5 = 5;

    public static final int[] styleable223 = {16842972, 16843551, 2130970002, 2130970188, 2130970781};

    public static final int[] styleable224 = {2130970120};

    public static final int[] styleable225 = {2130970156, 2130970769};

    public static final int[] styleable226 = {2130970260, 2130970266};

    public static final int[] styleable227 = {16842948, 16842987, 16842993, 2130969704, 2130969705, 2130969706,
            2130969707, 2130969708, 2130969961, 2130970362, 2130970477, 2130970502};

    public static final int[] styleable228 = {2130970373, 2130970374, 2130970375, 2130970376};
    public static final int styleable228Index0 = 0;
    public static final int styleable228Index1 = 1;
    public static final int styleable228Index2 = 2;
    public static final int styleable228Index3 = 3;

    public static final int[] styleable229 = {2130969907};

    public static final int[] styleable230 = {2130970478, 2130970479, 2130970480, 2130970481, 2130970482, 2130970483,
            2130970484, 2130970485, 2130970486, 2130970487};

    public static final int[] styleable231 = {2130968743};

    public static final int[] styleable232 = {16842970, 16843039, 16843296, 16843364, 2130968971, 2130969404,
            2130969520, 2130969770, 2130969823, 2130969958, 2130970342, 2130970343, 2130970385, 2130970386,
            2130970388, 2130970389, 2130970550, 2130970560, 2130970782};
    /**
     * Only positions 14 and 15 are named. The array's first two lines hold 6 + 8 ids, so these
     * slots are the first two entries of the third line, 2130970388 and 2130970389.
     */
    public static final int styleable232Index14 = 14;
    public static final int styleable232Index15 = 15;

    public static final int[] styleable233 = {2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969441,
            2130969442, 2130969443, 2130969444, 2130969445};

    public static final int[] styleable234 = {2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425,
            2130969426, 2130970411, 2130970414, 2130970547, 2130970548};

    public static final int[] styleable235 = {2130970416, 2130970417, 2130970418, 2130970419, 2130970420, 2130970421,
            2130970422, 2130970423, 2130970424, 2130970425, 2130970426, 2130970427, 2130970428, 2130970429,
            2130970430, 2130970431, 2130970432, 2130970433, 2130970434, 2130970435};

    public static final int[] styleable236 = {2130970605, 2130970663};
    public static final int styleable236Index0 = 0;

    public static final int[] styleable237 = {2130970605, 2130970663, 2130970703};
    public static final int styleable237Index0 = 0;
    public static final int styleable237Index2 = 2;

    /**
     * 2130970605 is position 0 in styleable236 and styleable237, but position 2 here, behind
     * 2130970197 and 2130970407. It is also position 2 in styleable283, 3 in styleable282 and 5 in
     * styleable271, so styleable236Index0, styleable238Index2 and styleable271Index5 all reach the
     * same id.
     */
    public static final int[] styleable238 = {2130970197, 2130970407, 2130970605, 2130970663};
    public static final int styleable238Index0 = 0;
    public static final int styleable238Index1 = 1;
    public static final int styleable238Index2 = 2;
    public static final int styleable238Index3 = 3;

    public static final int[] styleable239 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969772,
            2130969773, 2130969951, 2130969952, 2130970676, 2130970677, 2130970678, 2130970679, 2130970680,
            2130970690, 2130970691, 2130970692, 2130970696, 2130970742, 2130970743, 2130970744, 2130970746};

    /**
     * Four consecutive ids with constants 0 to 3. The following three ids, 2130970472 to
     * 2130970474, make up styleable241, which has no constants.
     */
    public static final int[] styleable240 = {2130970468, 2130970469, 2130970470, 2130970471};
    public static final int styleable240Index0 = 0;
    public static final int styleable240Index1 = 1;
    public static final int styleable240Index2 = 2;
    public static final int styleable240Index3 = 3;

    public static final int[] styleable241 = {2130970472, 2130970473, 2130970474};

    public static final int[] styleable242 = {16843039, 2130968617, 2130968665, 2130968699, 2130968702, 2130968703,
            2130969637, 2130970126};

    public static final int[] styleable243 = {2130968704, 2130968769, 2130968770, 2130968773, 2130968809, 2130969781,
            2130969782, 2130969784, 2130970734, 2130970735, 2130970737};

    public static final int[] styleable244 = {16842930, 16843126, 16843131, 16843362, 2130970302};

    public static final int[] styleable245 = {2130969507, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597,
            2130969598, 2130970539};

    public static final int[] styleable246 = {16842960, 2130969411};

    public static final int[] styleable247 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    public static final int[] styleable248 = {16843161};

    public static final int[] styleable249 = {2130969521};

    /**
     * Two ids with constants 0 and 1. 2130970449 is position 1 here and position 3 in
     * styleable258.
     */
    public static final int[] styleable250 = {2130969838, 2130970449};
    public static final int styleable250Index0 = 0;
    public static final int styleable250Index1 = 1;

    public static final int[] styleable251 = {2130969508, 2130970703};

    public static final int[] styleable252 = {2130970524, 2130970525, 2130970526, 2130970527, 2130970528, 2130970529,
            2130970530, 2130970531, 2130970532};
    public static final int styleable252Index0 = 0;
    public static final int styleable252Index1 = 1;
    public static final int styleable252Index2 = 2;
    public static final int styleable252Index3 = 3;
    public static final int styleable252Index4 = 4;
    public static final int styleable252Index5 = 5;
    public static final int styleable252Index6 = 6;
    public static final int styleable252Index7 = 7;
    public static final int styleable252Index8 = 8;

    public static final int[] styleable253 = {2130970534, 2130970535};
    public static final int styleable253Index0 = 0;
    public static final int styleable253Index1 = 1;

    public static final int[] styleable254 = {2130970536, 2130970537, 2130970538};
    public static final int styleable254Index0 = 0;
    public static final int styleable254Index1 = 1;
    public static final int styleable254Index2 = 2;

    public static final int[] styleable255 = {2130969453, 2130969454, 2130969916, 2130970541, 2130970542};

    public static final int[] styleable256 = {2130970543, 2130970544, 2130970545, 2130970546};
    public static final int styleable256Index0 = 0;
    public static final int styleable256Index1 = 1;
    public static final int styleable256Index2 = 2;
    public static final int styleable256Index3 = 3;

    public static final int[] styleable257 = {2130970565};

    public static final int[] styleable258 = {16843044, 16843045, 16843074, 2130970449, 2130970495, 2130970566,
            2130970567, 2130970571, 2130970681, 2130970682, 2130970683, 2130970741, 2130970748, 2130970749};

    public static final int[] styleable259 = {2130970766};

    public static final int[] styleable260 = {16842754, 16842994, 16843087};

    public static final int[] styleable261 = {2130970574, 2130970575, 2130970576, 2130970577, 2130970578, 2130970579,
            2130970580, 2130970581, 2130970582, 2130970583, 2130970584, 2130970585, 2130970586, 2130970587,
            2130970588, 2130970589, 2130970590, 2130970591, 2130970592, 2130970593, 2130970594, 2130970595,
            2130970596, 2130970598, 2130970599, 2130970600};

    public static final int[] styleable262 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130969747, 2130969756, 2130970606, 2130970642};
    /**
     * Named slots are 0, 3, 10 and 12. Positions 0 and 3 hold 16842901 and 16842904. The first
     * line holds seven ids, so position 10 is the fourth entry of the second line, 16843692, and
     * position 12 is its sixth, 2130969747.
     */
    public static final int styleable262Index0 = 0;
    public static final int styleable262Index3 = 3;
    public static final int styleable262Index10 = 10;
    public static final int styleable262Index12 = 12;

    /**
     * Twelve consecutive ids, 2130970649 to 2130970660, with constants 0 to 11. Each constant is
     * therefore its id minus 2130970649, as long as the run stays unbroken.
     */
    public static final int[] styleable263 = {2130970649, 2130970650, 2130970651, 2130970652, 2130970653, 2130970654,
            2130970655, 2130970656, 2130970657, 2130970658, 2130970659, 2130970660};
    public static final int styleable263Index0 = 0;
    public static final int styleable263Index1 = 1;
    public static final int styleable263Index2 = 2;
    public static final int styleable263Index3 = 3;
    public static final int styleable263Index4 = 4;
    public static final int styleable263Index5 = 5;
    public static final int styleable263Index6 = 6;
    public static final int styleable263Index7 = 7;
    public static final int styleable263Index8 = 8;
    public static final int styleable263Index9 = 9;
    public static final int styleable263Index10 = 10;
    public static final int styleable263Index11 = 11;

    public static final int[] styleable264 = {16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107,
            16843108, 16843692, 2130968752, 2130968753, 2130970639, 2130970643, 2130970644};

    public static final int[] styleable265 = {2130969805, 2130969819, 2130970605, 2130970703};
    public static final int styleable265Index0 = 0;
    public static final int styleable265Index1 = 1;
    public static final int styleable265Index2 = 2;
    public static final int styleable265Index3 = 3;

    /**
     * Ten ids with constants 0 to 9. 2130968817, at position 1, is also position 0 in
     * styleable140.
     */
    public static final int[] styleable266 = {2130968809, 2130968817, 2130968828, 2130969534, 2130969579, 2130969956,
            2130969957, 2130970216, 2130970605, 2130970664};
    public static final int styleable266Index0 = 0;
    public static final int styleable266Index1 = 1;
    public static final int styleable266Index2 = 2;
    public static final int styleable266Index3 = 3;
    public static final int styleable266Index4 = 4;
    public static final int styleable266Index5 = 5;
    public static final int styleable266Index6 = 6;
    public static final int styleable266Index7 = 7;
    public static final int styleable266Index8 = 8;
    public static final int styleable266Index9 = 9;

    public static final int[] styleable267 = {2130970640};

    public static final int[] styleable268 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968775,
            2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783,
            2130968784, 2130968785, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452,
            2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969674, 2130969675,
            2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969684, 2130969787, 2130969788,
            2130969789, 2130969790, 2130969796, 2130969797, 2130969798, 2130969799, 2130970275, 2130970276,
            2130970277, 2130970278, 2130970279, 2130970295, 2130970296, 2130970297, 2130970317, 2130970318,
            2130970319, 2130970411, 2130970414, 2130970504, 2130970505, 2130970506, 2130970507, 2130970508,
            2130970557, 2130970558, 2130970559};

    public static final int[] styleable269 = {2130970666, 2130970667, 2130970668};
    public static final int styleable269Index0 = 0;
    public static final int styleable269Index1 = 1;
    public static final int styleable269Index2 = 2;

    public static final int[] styleable270 = {16842804, 2130969669, 2130969670};

    /**
     * Nine ids with constants 0 to 8. 2130970716 ends this array at position 8, as it ends
     * styleable282 at position 6 and styleable283 at position 5.
     */
    public static final int[] styleable271 = {2130970196, 2130970197, 2130970407, 2130970551, 2130970556, 2130970605,
            2130970663, 2130970703, 2130970716};
    public static final int styleable271Index0 = 0;
    public static final int styleable271Index1 = 1;
    public static final int styleable271Index2 = 2;
    public static final int styleable271Index3 = 3;
    public static final int styleable271Index4 = 4;
    public static final int styleable271Index5 = 5;
    public static final int styleable271Index6 = 6;
    public static final int styleable271Index7 = 7;
    public static final int styleable271Index8 = 8;

    public static final int[] styleable272 = {2130968759, 2130968760, 2130968761, 2130968763, 2130968764, 2130968765,
            2130969805, 2130970730, 2130970731, 2130970732, 2130970733};

    public static final int[] styleable273 = {2130968925, 2130969805, 2130969812, 2130970291, 2130970547};
    public static final int styleable273Index0 = 0;
    public static final int styleable273Index1 = 1;
    public static final int styleable273Index2 = 2;
    public static final int styleable273Index3 = 3;
    public static final int styleable273Index4 = 4;

    public static final int[] styleable274 = {2130968772};

    public static final int[] styleable275 = {2130970697, 2130970698};
    public static final int styleable275Index0 = 0;
    public static final int styleable275Index1 = 1;

    public static final int[] styleable276 = {16842927, 16843072, 2130968795, 2130968981, 2130968982, 2130969414,
            2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130970072, 2130970073, 2130970127,
            2130970149, 2130970199, 2130970201, 2130970302, 2130970551, 2130970553, 2130970554, 2130970703,
            2130970707, 2130970708, 2130970709, 2130970710, 2130970711, 2130970712, 2130970713, 2130970714};

    /**
     * Fifteen ids with constants 0 to 14. 2130970713 is position 12: the first line holds six ids,
     * and it is the seventh entry on the second line.
     */
    public static final int[] styleable277 = {2130968815, 2130969430, 2130969431, 2130969432, 2130969606, 2130969712,
            2130969713, 2130969775, 2130969776, 2130970200, 2130970356, 2130970392, 2130970713, 2130970720,
            2130970761};
    public static final int styleable277Index0 = 0;
    public static final int styleable277Index1 = 1;
    public static final int styleable277Index2 = 2;
    public static final int styleable277Index3 = 3;
    public static final int styleable277Index4 = 4;
    public static final int styleable277Index5 = 5;
    public static final int styleable277Index6 = 6;
    public static final int styleable277Index7 = 7;
    public static final int styleable277Index8 = 8;
    public static final int styleable277Index9 = 9;
    public static final int styleable277Index10 = 10;
    public static final int styleable277Index11 = 11;
    public static final int styleable277Index12 = 12;
    public static final int styleable277Index13 = 13;
    public static final int styleable277Index14 = 14;

    public static final int[] styleable278 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968702};

    /**
     * Five ids with constants 0 to 4. 2130968692 is position 1 here but position 0 in styleable6
     * and styleable11.
     */
    public static final int[] styleable279 = {2130968670, 2130968692, 2130969440, 2130970605, 2130970635};
    public static final int styleable279Index0 = 0;
    public static final int styleable279Index1 = 1;
    public static final int styleable279Index2 = 2;
    public static final int styleable279Index3 = 3;
    public static final int styleable279Index4 = 4;

    public static final int[] styleable280 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130970750};

    public static final int[] styleable281 = {16842960, 2130968691, 2130969407, 2130969408, 2130969630, 2130969960,
            2130970185, 2130970280, 2130970503, 2130970751, 2130970753};

    public static final int[] styleable282 = {2130970195, 2130970197, 2130970407, 2130970605, 2130970663, 2130970703,
            2130970716};
    public static final int styleable282Index0 = 0;
    public static final int styleable282Index1 = 1;
    public static final int styleable282Index2 = 2;
    public static final int styleable282Index3 = 3;
    public static final int styleable282Index4 = 4;
    public static final int styleable282Index5 = 5;
    public static final int styleable282Index6 = 6;

    public static final int[] styleable283 = {2130970197, 2130970407, 2130970605, 2130970663, 2130970703, 2130970716};
    public static final int styleable283Index0 = 0;
    public static final int styleable283Index1 = 1;
    public static final int styleable283Index2 = 2;
    public static final int styleable283Index3 = 3;
    public static final int styleable283Index4 = 4;
    public static final int styleable283Index5 = 5;

    public static final int[] styleable284 = {2130969411, 2130970358, 2130970359, 2130970360, 2130970361};

    public static final int[] styleable285 = {2130969917, 2130970771};
    public static final int styleable285Index0 = 0;
    public static final int styleable285Index1 = 1;

    public static final int[] styleable286 = {16842752, 16842970, 2130970262, 2130970265, 2130970673};

    public static final int[] styleable287 = {16842964, 2130968702, 2130968703};

    public static final int[] styleable288 = {16842948};

    public static final int[] styleable289 = {16842960, 16842994, 16842995};

    public static final int[] styleable290 = {16842960, 2130968580, 2130968581, 2130968965, 2130969630, 2130969824,
            2130969825, 2130970185, 2130970190, 2130970232, 2130970280, 2130970408, 2130970751, 2130970762,
            2130970777};

    public static final int[] styleable291 = {2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598};

    public static final int[] styleable292 = {2130969406};

    /**
     * Named styleables, joined to the generated R of this package (declared in
     * res/values/designsystem_attrs.xml).
     */
    public static final int[] Layer = R.styleable.Layer;
    /**
     * Each field from the Layer array onward is assigned from the generated R.styleable class
     * rather than from a literal. These assignments run in the class initializer after every
     * numbered array above, in the order written. The int[] fields receive the reference R holds,
     * not a copy, so an element changed through either name is visible through the other. The five
     * Layer_ fields are positions inside that Layer array.
     */
    public static final int Layer_cornerRadius = R.styleable.Layer_cornerRadius;
    public static final int Layer_shadowElevation = R.styleable.Layer_shadowElevation;
    public static final int Layer_shadowAlpha = R.styleable.Layer_shadowAlpha;
    public static final int Layer_isCircle = R.styleable.Layer_isCircle;
    public static final int Layer_cornersAt = R.styleable.Layer_cornersAt;
    /**
     * FormSelector_title and FormSelector_description are positions inside FormSelector only. They
     * have no relation to the numbered styleable arrays, whose positions are literals.
     */
    public static final int[] FormSelector = R.styleable.FormSelector;
    public static final int FormSelector_title = R.styleable.FormSelector_title;
    public static final int FormSelector_description = R.styleable.FormSelector_description;
    /**
     * FormSelectorGroup carries a single position field, for selectionType.
     */
    public static final int[] FormSelectorGroup = R.styleable.FormSelectorGroup;
    public static final int FormSelectorGroup_selectionType = R.styleable.FormSelectorGroup_selectionType;
    /**
     * These field names begin in lower case and drop the underscore, as in navigationMenuView and
     * navigationMenuViewMenu. The R entries they read are NavigationMenuView and
     * NavigationMenuView_menu, so a text search for one spelling does not find the other.
     */
    public static final int[] navigationMenuView = R.styleable.NavigationMenuView;
    public static final int navigationMenuViewMenu = R.styleable.NavigationMenuView_menu;
    public static final int navigationMenuViewItemColor = R.styleable.NavigationMenuView_itemColor;
    public static final int navigationMenuViewShowTitles = R.styleable.NavigationMenuView_showTitles;
    public static final int[] CreditCardsSliderView = R.styleable.CreditCardsSliderView;
    /**
     * sliderStyleAttr is the position of sliderStyle inside CreditCardsSliderView, declared on the
     * line before. It is meaningful only against that array, even though its name mentions
     * neither.
     */
    public static final int sliderStyleAttr = R.styleable.CreditCardsSliderView_sliderStyle;
    public static final int[] CreditCardWidgetView = R.styleable.CreditCardWidgetView;
    /**
     * widgetStateAttr is likewise the position of widgetState inside CreditCardWidgetView only.
     */
    public static final int widgetStateAttr = R.styleable.CreditCardWidgetView_widgetState;
    public static final int[] FunctionButtonsGroup = R.styleable.FunctionButtonsGroup;
    /**
     * FunctionButtonsGroup_menu and navigationMenuViewMenu both name a menu attribute, but each is
     * a position within its own array. Nothing here makes their values equal, so one cannot stand
     * in for the other.
     */
    public static final int FunctionButtonsGroup_menu = R.styleable.FunctionButtonsGroup_menu;
    public static final int[] SingleLineSmallTextBlankItem = R.styleable.SingleLineSmallTextBlankItem;
    /**
     * The last field reads SingleLineSmallTextBlankItem_text, the position of text within the
     * array declared on the line before.
     */
    public static final int SingleLineSmallTextBlankItem_text = R.styleable.SingleLineSmallTextBlankItem_text;
}
