/*
 * Holds two kinds of read-only data: int constants attrIndex1 through attrIndex349, whose values
 * run from 0 to 66, and int arrays of ids, each listed in strictly ascending numeric order with no
 * repeats inside one array. Nothing here computes anything or changes at run time, so callers
 * simply read the values. The constants are primitive literals, so Java copies their values into
 * any class compiled against them, and changing one has no effect until those classes are
 * recompiled. The arrays are built once, when the class is initialized, and every caller shares
 * the same array instances. A small number is meaningful only as a position within one particular
 * array, because the same id can sit at different positions in different arrays.
 */
package resource.ids.styleable;

public final class StyleableIds {
  /**
   * These constants are plain positions. None is negative, and none is larger than 66. The names
   * carry only a running number, so nothing in this class ties a given constant to a particular
   * array below.
   */
  public static final int attrIndex1 = 26;

  public static final int attrIndex2 = 5;

  public static final int attrIndex3 = 20;

  public static final int attrIndex4 = 12;

  public static final int attrIndex5 = 21;

  /**
   * Zero is a valid position and means the first slot. attrIndex6 and attrIndex9 both hold 0, but
   * they stay separate names, and editing one never moves the other.
   */
  public static final int attrIndex6 = 0;

  public static final int attrIndex7 = 27;

  public static final int attrIndex8 = 6;

  public static final int attrIndex9 = 0;

  /**
   * This repeats the 21 of attrIndex5. Equal values under different names are not merged or
   * checked against each other, so two constants can point at the same slot without any error.
   */
  public static final int attrIndex10 = 21;

  public static final int attrIndex11 = 13;

  public static final int attrIndex12 = 22;

  public static final int attrIndex13 = 1;

  public static final int attrIndex14 = 28;

  public static final int attrIndex15 = 7;

  public static final int attrIndex16 = 1;

  public static final int attrIndex17 = 22;

  public static final int attrIndex18 = 14;

  public static final int attrIndex19 = 23;

  public static final int attrIndex20 = 29;

  public static final int attrIndex21 = 8;

  public static final int attrIndex22 = 2;

  public static final int attrIndex23 = 23;

  public static final int attrIndex24 = 15;

  public static final int attrIndex25 = 24;

  public static final int attrIndex26 = 0;

  public static final int attrIndex27 = 30;

  public static final int attrIndex28 = 9;

  public static final int attrIndex29 = 24;

  public static final int attrIndex30 = 16;

  public static final int attrIndex31 = 25;

  public static final int attrIndex32 = 1;

  /**
   * Values do not grow with the number in the name. attrIndex33 is 31 while attrIndex35 drops back
   * to 0, so attrIndexN cannot be used to guess attrIndexN+1.
   */
  public static final int attrIndex33 = 31;

  public static final int attrIndex34 = 10;

  public static final int attrIndex35 = 0;

  public static final int attrIndex36 = 25;

  public static final int attrIndex37 = 17;

  public static final int attrIndex38 = 26;

  public static final int attrIndex39 = 2;

  public static final int attrIndex40 = 32;

  public static final int attrIndex41 = 11;

  public static final int attrIndex42 = 1;

  public static final int attrIndex43 = 26;

  public static final int attrIndex44 = 18;

  public static final int attrIndex45 = 27;

  public static final int attrIndex46 = 3;

  public static final int attrIndex47 = 33;

  public static final int attrIndex48 = 12;

  public static final int attrIndex49 = 2;

  public static final int attrIndex50 = 27;

  public static final int attrIndex51 = 19;

  public static final int attrIndex52 = 28;

  public static final int attrIndex53 = 4;

  public static final int attrIndex54 = 34;

  public static final int attrIndex55 = 13;

  public static final int attrIndex56 = 3;

  public static final int attrIndex57 = 30;

  public static final int attrIndex58 = 20;

  public static final int attrIndex59 = 29;

  public static final int attrIndex60 = 5;

  public static final int attrIndex61 = 35;

  public static final int attrIndex62 = 14;

  public static final int attrIndex63 = 4;

  public static final int attrIndex64 = 31;

  public static final int attrIndex65 = 21;

  public static final int attrIndex66 = 30;

  public static final int attrIndex67 = 6;

  public static final int attrIndex68 = 36;

  public static final int attrIndex69 = 15;

  public static final int attrIndex70 = 32;

  public static final int attrIndex71 = 22;

  public static final int attrIndex72 = 31;

  public static final int attrIndex73 = 7;

  public static final int attrIndex74 = 37;

  public static final int attrIndex75 = 16;

  public static final int attrIndex76 = 0;

  public static final int attrIndex77 = 33;

  public static final int attrIndex78 = 23;

  public static final int attrIndex79 = 32;

  public static final int attrIndex80 = 8;

  /**
   * This jumps from 37 (attrIndex74) to 39. The missing 38 is held by attrIndex114, which confirms
   * that values are not handed out in counting order.
   */
  public static final int attrIndex81 = 39;

  public static final int attrIndex82 = 19;

  public static final int attrIndex83 = 1;

  public static final int attrIndex84 = 34;

  public static final int attrIndex85 = 24;

  public static final int attrIndex86 = 33;

  public static final int attrIndex87 = 9;

  public static final int attrIndex88 = 40;

  public static final int attrIndex89 = 20;

  public static final int attrIndex90 = 2;

  public static final int attrIndex91 = 25;

  public static final int attrIndex92 = 34;

  public static final int attrIndex93 = 10;

  /**
   * Position 41 needs an array of at least 42 entries. Only styleableAttrsTextAppearance, with
   * exactly 42, and styleableAttrsView, with 67, are that long, and in
   * styleableAttrsTextAppearance 41 is the last slot.
   */
  public static final int attrIndex94 = 41;

  public static final int attrIndex95 = 3;

  public static final int attrIndex96 = 0;

  public static final int attrIndex97 = 35;

  public static final int attrIndex98 = 11;

  public static final int attrIndex99 = 0;

  public static final int attrIndex100 = 4;

  public static final int attrIndex101 = 0;

  public static final int attrIndex102 = 36;

  public static final int attrIndex103 = 12;

  public static final int attrIndex104 = 0;

  public static final int attrIndex105 = 1;

  public static final int attrIndex106 = 0;

  public static final int attrIndex107 = 1;

  public static final int attrIndex108 = 37;

  public static final int attrIndex109 = 13;

  public static final int attrIndex110 = 1;

  public static final int attrIndex111 = 2;

  public static final int attrIndex112 = 0;

  public static final int attrIndex113 = 2;

  public static final int attrIndex114 = 38;

  public static final int attrIndex115 = 14;

  public static final int attrIndex116 = 2;

  public static final int attrIndex117 = 1;

  public static final int attrIndex118 = 0;

  public static final int attrIndex119 = 3;

  public static final int attrIndex120 = 39;

  public static final int attrIndex121 = 15;

  public static final int attrIndex122 = 3;

  public static final int attrIndex123 = 1;

  public static final int attrIndex124 = 2;

  public static final int attrIndex125 = 4;

  public static final int attrIndex126 = 40;

  public static final int attrIndex127 = 16;

  public static final int attrIndex128 = 4;

  public static final int attrIndex129 = 2;

  public static final int attrIndex130 = 3;

  public static final int attrIndex131 = 0;

  public static final int attrIndex132 = 5;

  public static final int attrIndex133 = 41;

  public static final int attrIndex134 = 17;

  public static final int attrIndex135 = 5;

  public static final int attrIndex136 = 3;

  public static final int attrIndex137 = 4;

  public static final int attrIndex138 = 1;

  public static final int attrIndex139 = 6;

  public static final int attrIndex140 = 42;

  public static final int attrIndex141 = 18;

  public static final int attrIndex142 = 6;

  public static final int attrIndex143 = 4;

  public static final int attrIndex144 = 5;

  public static final int attrIndex145 = 2;

  public static final int attrIndex146 = 7;

  public static final int attrIndex147 = 43;

  public static final int attrIndex148 = 19;

  public static final int attrIndex149 = 6;

  public static final int attrIndex150 = 6;

  public static final int attrIndex151 = 3;

  public static final int attrIndex152 = 8;

  /**
   * Position 44 is past the end of styleableAttrsTextAppearance, which ends at 41. Among the
   * arrays below, only styleableAttrsView has enough entries to reach it.
   */
  public static final int attrIndex153 = 44;

  public static final int attrIndex154 = 20;

  public static final int attrIndex155 = 0;

  public static final int attrIndex156 = 7;

  public static final int attrIndex157 = 7;

  public static final int attrIndex158 = 4;

  public static final int attrIndex159 = 9;

  public static final int attrIndex160 = 45;

  public static final int attrIndex161 = 1;

  public static final int attrIndex162 = 8;

  public static final int attrIndex163 = 8;

  public static final int attrIndex164 = 5;

  public static final int attrIndex165 = 10;

  public static final int attrIndex166 = 46;

  public static final int attrIndex167 = 0;

  public static final int attrIndex168 = 9;

  public static final int attrIndex169 = 9;

  public static final int attrIndex170 = 6;

  public static final int attrIndex171 = 12;

  public static final int attrIndex172 = 47;

  public static final int attrIndex173 = 0;

  public static final int attrIndex174 = 1;

  public static final int attrIndex175 = 0;

  public static final int attrIndex176 = 10;

  public static final int attrIndex177 = 7;

  public static final int attrIndex178 = 14;

  public static final int attrIndex179 = 48;

  public static final int attrIndex180 = 1;

  public static final int attrIndex181 = 2;

  public static final int attrIndex182 = 1;

  public static final int attrIndex183 = 0;

  public static final int attrIndex184 = 11;

  public static final int attrIndex185 = 8;

  public static final int attrIndex186 = 49;

  public static final int attrIndex187 = 2;

  public static final int attrIndex188 = 3;

  public static final int attrIndex189 = 2;

  public static final int attrIndex190 = 1;

  public static final int attrIndex191 = 12;

  public static final int attrIndex192 = 9;

  public static final int attrIndex193 = 0;

  public static final int attrIndex194 = 50;

  public static final int attrIndex195 = 3;

  public static final int attrIndex196 = 4;

  public static final int attrIndex197 = 2;

  public static final int attrIndex198 = 13;

  public static final int attrIndex199 = 51;

  public static final int attrIndex200 = 4;

  public static final int attrIndex201 = 5;

  public static final int attrIndex202 = 0;

  public static final int attrIndex203 = 3;

  public static final int attrIndex204 = 0;

  public static final int attrIndex205 = 0;

  public static final int attrIndex206 = 52;

  public static final int attrIndex207 = 5;

  public static final int attrIndex208 = 6;

  public static final int attrIndex209 = 1;

  public static final int attrIndex210 = 4;

  public static final int attrIndex211 = 0;

  public static final int attrIndex212 = 1;

  public static final int attrIndex213 = 1;

  public static final int attrIndex214 = 53;

  public static final int attrIndex215 = 6;

  public static final int attrIndex216 = 7;

  public static final int attrIndex217 = 5;

  public static final int attrIndex218 = 1;

  public static final int attrIndex219 = 2;

  public static final int attrIndex220 = 2;

  public static final int attrIndex221 = 54;

  public static final int attrIndex222 = 7;

  public static final int attrIndex223 = 8;

  public static final int attrIndex224 = 0;

  public static final int attrIndex225 = 6;

  public static final int attrIndex226 = 2;

  public static final int attrIndex227 = 3;

  public static final int attrIndex228 = 3;

  public static final int attrIndex229 = 55;

  public static final int attrIndex230 = 9;

  public static final int attrIndex231 = 7;

  public static final int attrIndex232 = 3;

  public static final int attrIndex233 = 4;

  public static final int attrIndex234 = 4;

  public static final int attrIndex235 = 56;

  public static final int attrIndex236 = 0;

  public static final int attrIndex237 = 10;

  public static final int attrIndex238 = 0;

  public static final int attrIndex239 = 8;

  public static final int attrIndex240 = 4;

  public static final int attrIndex241 = 5;

  public static final int attrIndex242 = 5;

  /**
   * The values jump from 56 (attrIndex235) to 59 here. No constant in this class holds 57 or 58.
   */
  public static final int attrIndex243 = 59;

  public static final int attrIndex244 = 1;

  public static final int attrIndex245 = 11;

  public static final int attrIndex246 = 1;

  public static final int attrIndex247 = 9;

  public static final int attrIndex248 = 5;

  public static final int attrIndex249 = 6;

  public static final int attrIndex250 = 6;

  public static final int attrIndex251 = 60;

  public static final int attrIndex252 = 2;

  public static final int attrIndex253 = 12;

  public static final int attrIndex254 = 6;

  public static final int attrIndex255 = 7;

  public static final int attrIndex256 = 7;

  public static final int attrIndex257 = 61;

  public static final int attrIndex258 = 13;

  public static final int attrIndex259 = 0;

  public static final int attrIndex260 = 0;

  public static final int attrIndex261 = 7;

  public static final int attrIndex262 = 8;

  public static final int attrIndex263 = 62;

  public static final int attrIndex264 = 0;

  public static final int attrIndex265 = 14;

  public static final int attrIndex266 = 1;

  public static final int attrIndex267 = 1;

  public static final int attrIndex268 = 8;

  public static final int attrIndex269 = 0;

  public static final int attrIndex270 = 9;

  public static final int attrIndex271 = 63;

  public static final int attrIndex272 = 1;

  public static final int attrIndex273 = 15;

  public static final int attrIndex274 = 2;

  public static final int attrIndex275 = 2;

  public static final int attrIndex276 = 9;

  public static final int attrIndex277 = 1;

  public static final int attrIndex278 = 10;

  public static final int attrIndex279 = 64;

  public static final int attrIndex280 = 2;

  public static final int attrIndex281 = 16;

  public static final int attrIndex282 = 10;

  public static final int attrIndex283 = 2;

  public static final int attrIndex284 = 11;

  public static final int attrIndex285 = 65;

  public static final int attrIndex286 = 3;

  public static final int attrIndex287 = 17;

  public static final int attrIndex288 = 0;

  public static final int attrIndex289 = 0;

  public static final int attrIndex290 = 11;

  public static final int attrIndex291 = 3;

  public static final int attrIndex292 = 12;

  /**
   * 66 is the largest value in the class and the last slot of a 67-entry array. styleableAttrsView
   * is the only array here with 67 entries, and any value above 66 would fall past the end of
   * every array shown.
   */
  public static final int attrIndex293 = 66;

  public static final int attrIndex294 = 4;

  public static final int attrIndex295 = 18;

  public static final int attrIndex296 = 1;

  public static final int attrIndex297 = 1;

  public static final int attrIndex298 = 12;

  public static final int attrIndex299 = 4;

  public static final int attrIndex300 = 13;

  public static final int attrIndex301 = 5;

  public static final int attrIndex302 = 19;

  public static final int attrIndex303 = 2;

  public static final int attrIndex304 = 13;

  public static final int attrIndex305 = 5;

  public static final int attrIndex306 = 14;

  public static final int attrIndex307 = 0;

  public static final int attrIndex308 = 6;

  public static final int attrIndex309 = 20;

  public static final int attrIndex310 = 0;

  public static final int attrIndex311 = 14;

  public static final int attrIndex312 = 6;

  public static final int attrIndex313 = 15;

  public static final int attrIndex314 = 1;

  public static final int attrIndex315 = 7;

  public static final int attrIndex316 = 21;

  public static final int attrIndex317 = 0;

  public static final int attrIndex318 = 1;

  public static final int attrIndex319 = 15;

  public static final int attrIndex320 = 7;

  public static final int attrIndex321 = 16;

  public static final int attrIndex322 = 2;

  public static final int attrIndex323 = 8;

  public static final int attrIndex324 = 22;

  public static final int attrIndex325 = 1;

  public static final int attrIndex326 = 16;

  public static final int attrIndex327 = 8;

  public static final int attrIndex328 = 17;

  public static final int attrIndex329 = 9;

  public static final int attrIndex330 = 23;

  public static final int attrIndex331 = 2;

  public static final int attrIndex332 = 0;

  public static final int attrIndex333 = 17;

  public static final int attrIndex334 = 9;

  public static final int attrIndex335 = 18;

  public static final int attrIndex336 = 10;

  public static final int attrIndex337 = 24;

  public static final int attrIndex338 = 3;

  public static final int attrIndex339 = 1;

  public static final int attrIndex340 = 18;

  public static final int attrIndex341 = 10;

  public static final int attrIndex342 = 19;

  public static final int attrIndex343 = 11;

  public static final int attrIndex344 = 25;

  public static final int attrIndex345 = 4;

  public static final int attrIndex346 = 2;

  public static final int attrIndex347 = 19;

  public static final int attrIndex348 = 11;

  /**
   * This is the last single position. After it the class lists whole id arrays, whose lengths set
   * the valid ranges for positions.
   */
  public static final int attrIndex349 = 20;

  /**
   * Eight ids, so positions run from 0 to 7. Inserting a new id keeps the ascending order but
   * shifts every later entry up by one, so any position used with this array must move with it.
   */
  public static final int[] styleableAttrsToolbar = new int[] {
      16842964,
      16843919,
      16844096,
      2130968945,
      2130968968,
      2130969211,
      2130969212,
      2130969501};

  /**
   * Three consecutive ids, so the only positions are 0, 1 and 2.
   */
  public static final int[] styleableAttrsTabLayout = new int[] {2130969207, 2130969208, 2130969209};

  /**
   * Twelve ids, so positions run from 0 to 11. The list holds two runs of neighbouring numbers,
   * 2130968654 to 2130968659 (skipping 656) and 2130969695 to 2130969696.
   */
  public static final int[] styleableAttrsAppBar = new int[] {2130968644,
      2130968654,
      2130968655,
      2130968657,
      2130968658,
      2130968659,
      2130969067,
      2130969068,
      2130969280,
      2130969345,
      2130969695,
      2130969696};

  /**
   * Two entries, so positions 0 and 1. The smaller id comes first because the order is numeric.
   */
  public static final int[] styleableAttrsSwitch = new int[] {16843072, 2130969104};

  /**
   * Twenty-two ids, so positions run from 0 to 21. The closing pair, 2130969447 and 2130969450,
   * also appears in styleableAttrsRating, styleableAttrsTextAppearance,
   * styleableAttrsDrawerLayout, styleableAttrsTheme and styleableAttrsView, each time at a
   * different position.
   */
  public static final int[] styleableAttrsSearchView = new int[] {16843039,
      16843040,
      16843840,
      2130968652,
      2130968667,
      2130968668,
      2130968669,
      2130968670,
      2130968671,
      2130968673,
      2130968674,
      2130968675,
      2130969044,
      2130969237,
      2130969238,
      2130969239,
      2130969357,
      2130969359,
      2130969360,
      2130969363,
      2130969447,
      2130969450};

  /**
   * Forty-two ids, so positions run from 0 to 41. For example, 16843039 is position 4 here but
   * position 0 in styleableAttrsSearchView, which shows that a position only has meaning against a
   * single array.
   */
  public static final int[] styleableAttrsTextAppearance = new int[] {16842804,
      16842901,
      16842904,
      16842923,
      16843039,
      16843087,
      16843237,
      2130968739,
      2130968740,
      2130968744,
      2130968745,
      2130968747,
      2130968748,
      2130968749,
      2130968751,
      2130968752,
      2130968753,
      2130968754,
      2130968755,
      2130968756,
      2130968757,
      2130968762,
      2130968763,
      2130968764,
      2130968766,
      2130968781,
      2130968782,
      2130968783,
      2130968784,
      2130968785,
      2130968786,
      2130968787,
      2130968959,
      2130969056,
      2130969071,
      2130969075,
      2130969423,
      2130969447,
      2130969450,
      2130969457,
      2130969602,
      2130969617};

  /**
   * Seven ids, so positions run from 0 to 6. 2130969444 sits at 4 and 2130969470 at 6.
   */
  public static final int[] styleableAttrsChipGroup = new int[] {2130968738,
      2130968758,
      2130968759,
      2130968760,
      2130969444,
      2130969469,
      2130969470};

  /**
   * Two adjacent ids, so positions 0 and 1.
   */
  public static final int[] styleableAttrsMaterialButton = new int[] {2130968777, 2130968780};

  /**
   * Three ids. The middle id, 2130969268, is also the only entry of styleableAttrsBadge, where it
   * is position 0 instead of 1.
   */
  public static final int[] styleableAttrsShapeAppearance = new int[] {2130968778, 2130969268, 2130969445};

  public static final int[] styleableAttrsSlider = new int[] {2130968665, 2130968666};

  /**
   * One entry, equal to position 0 of styleableAttrsSlider. Position 0 therefore reads the same id
   * in both arrays, while position 1 exists only in styleableAttrsSlider.
   */
  public static final int[] styleableAttrsSliderLabel = new int[] {2130968665};

  /**
   * Two ids, so positions 0 and 1.
   */
  public static final int[] styleableAttrsNavigationRail = new int[] {2130969121, 2130969215};

  /**
   * Three ids, so positions 0, 1 and 2.
   */
  public static final int[] styleableAttrsCardView = new int[] {16843017, 16843264, 2130969041};

  /**
   * Three ids, and the last two are neighbours.
   */
  public static final int[] styleableAttrsCheckBox = new int[] {16843296, 2130969466, 2130969467};

  /**
   * Twenty-one ids, so positions run from 0 to 20. The first entry, 16842964, also opens
   * styleableAttrsToolbar and is position 1 in styleableAttrsTheme. 2130968874 sits here and is
   * the number skipped in styleableAttrsSwitchCompat.
   */
  public static final int[] styleableAttrsDrawerLayout = new int[] {16842964,
      16843191,
      16843192,
      16843193,
      16843194,
      16843237,
      2130968652,
      2130968653,
      2130968874,
      2130968945,
      2130969070,
      2130969072,
      2130969073,
      2130969074,
      2130969076,
      2130969077,
      2130969423,
      2130969447,
      2130969450,
      2130969503,
      2130969504};

  /**
   * Three ids. 2130969444 and 2130969470 are positions 1 and 2 here, but positions 4 and 6 in
   * styleableAttrsChipGroup.
   */
  public static final int[] styleableAttrsFloatingButton = new int[] {2130968737, 2130969444, 2130969470};

  /**
   * Ten ids, so positions run from 0 to 9. They form three runs: 2130968899 to 2130968902, two
   * single ids, then 2130969721 to 2130969723.
   */
  public static final int[] styleableAttrsCollapsingToolbar = new int[] {16843277,
      2130968899,
      2130968900,
      2130968901,
      2130968902,
      2130969341,
      2130969406,
      2130969721,
      2130969722,
      2130969723};

  /**
   * Ten ids, so positions run from 0 to 9. The first four match positions 1 to 4 of
   * styleableAttrsDrawerLayout, which shows that shared ids are shifted down by one here.
   */
  public static final int[] styleableAttrsTextInput = new int[] {16843191,
      16843192,
      16843193,
      16843194,
      2130969102,
      2130969114,
      2130969115,
      2130969122,
      2130969123,
      2130969127};

  /**
   * Three ids. styleableAttrsRadioGroup repeats the first and last of them, so 2130969691 is
   * position 2 here but position 1 there.
   */
  public static final int[] styleableAttrsProgress = new int[] {2130968711, 2130968731, 2130969691};

  public static final int[] styleableAttrsRadioGroup = new int[] {2130968711, 2130969691};

  /**
   * Two ids, the same pair that closes styleableAttrsSearchView.
   */
  public static final int[] styleableAttrsRating = new int[] {2130969447, 2130969450};

  /**
   * Three ids. The last two match styleableAttrsSpinner, and only position 0 differs between the
   * two arrays.
   */
  public static final int[] styleableAttrsRecyclerView = new int[] {16843958, 16844159, 2130969214};

  public static final int[] styleableAttrsSpinner = new int[] {16842804, 16844159, 2130969214};

  /**
   * Five ids, so positions run from 0 to 4.
   */
  public static final int[] styleableAttrsSwipeRefresh = new int[] {2130969233,
      2130969235,
      2130969335,
      2130969512,
      2130969643};

  /**
   * Five ids, so positions run from 0 to 4. The last entry, 2130969447, is also found in
   * styleableAttrsRating and several larger arrays.
   */
  public static final int[] styleableAttrsTimePicker = new int[] {16843093,
      16843097,
      16843173,
      2130969236,
      2130969447};

  /**
   * Fourteen ids, so positions run from 0 to 13. Every id is from the larger range, so this array
   * has no small eight-digit entries at its start.
   */
  public static final int[] styleableAttrsWindow = new int[] {2130968652,
      2130968945,
      2130969100,
      2130969101,
      2130969106,
      2130969107,
      2130969111,
      2130969112,
      2130969113,
      2130969125,
      2130969126,
      2130969127,
      2130969135,
      2130969289};

  /**
   * Thirty-five ids, so positions run from 0 to 34. The first four are the smaller numbers, and a
   * long run from 2130969113 to 2130969120 sits in the middle.
   */
  public static final int[] styleableAttrsTheme = new int[] {16842931,
      16842964,
      16842973,
      16843039,
      2130968682,
      2130968917,
      2130968918,
      2130968936,
      2130968945,
      2130969049,
      2130969101,
      2130969103,
      2130969105,
      2130969106,
      2130969107,
      2130969108,
      2130969113,
      2130969114,
      2130969115,
      2130969116,
      2130969117,
      2130969118,
      2130969119,
      2130969120,
      2130969124,
      2130969127,
      2130969128,
      2130969289,
      2130969447,
      2130969450,
      2130969506,
      2130969507,
      2130969508,
      2130969509,
      2130969664};

  /**
   * A single entry, so 0 is its only valid position.
   */
  public static final int[] styleableAttrsBadge = new int[] {2130969268};

  /**
   * A single entry, so any position other than 0 would be past its end.
   */
  public static final int[] styleableAttrsDivider = new int[] {2130969096};

  /**
   * A single entry, so only position 0 is valid.
   */
  public static final int[] styleableAttrsSnackbar = new int[] {2130968672};

  /**
   * Ten ids, so positions run from 0 to 9. The run jumps from 2130968873 to 2130968875, and the
   * skipped 2130968874 belongs to styleableAttrsDrawerLayout.
   */
  public static final int[] styleableAttrsSwitchCompat = new int[] {2130968869,
      2130968870,
      2130968871,
      2130968872,
      2130968873,
      2130968875,
      2130968876,
      2130968877,
      2130968878,
      2130968879};

  /**
   * Eight ids, so positions run from 0 to 7. Only the first, 16843039, comes from the smaller
   * range.
   */
  public static final int[] styleableAttrsViewPager = new int[] {16843039,
      2130968612,
      2130968627,
      2130968649,
      2130968652,
      2130968653,
      2130968945,
      2130969278};

  /**
   * Twenty-six ids, so positions run from 0 to 25. The numbers run unbroken from 2130969525 to
   * 2130969546, then skip 2130969547 and 2130969549.
   */
  public static final int[] styleableAttrsTabItem = new int[] {2130969525,
      2130969526,
      2130969527,
      2130969528,
      2130969529,
      2130969530,
      2130969531,
      2130969532,
      2130969533,
      2130969534,
      2130969535,
      2130969536,
      2130969537,
      2130969538,
      2130969539,
      2130969540,
      2130969541,
      2130969542,
      2130969543,
      2130969544,
      2130969545,
      2130969546,
      2130969548,
      2130969550,
      2130969551,
      2130969552};

  /**
   * Sixteen ids, so positions run from 0 to 15. Twelve of them are smaller numbers that come
   * before the four larger ones.
   */
  public static final int[] styleableAttrsPreference = new int[] {16842901,
      16842902,
      16842903,
      16842904,
      16842906,
      16842907,
      16843105,
      16843106,
      16843107,
      16843108,
      16843692,
      16844165,
      2130969029,
      2130969038,
      2130969557,
      2130969612};

  /**
   * One entry, so only position 0 is valid.
   */
  public static final int[] styleableAttrsStateList = new int[] {2130969607};

  /**
   * Sixty-seven ids, so positions run from 0 to 66. This is the longest array in the class and the
   * only one that can hold the largest position constant, attrIndex293 at 66.
   */
  public static final int[] styleableAttrsView = new int[] {16842766,
      16842906,
      16843039,
      16843071,
      16843088,
      16843095,
      16843098,
      2130968686,
      2130968687,
      2130968688,
      2130968689,
      2130968690,
      2130968691,
      2130968692,
      2130968693,
      2130968694,
      2130968695,
      2130968696,
      2130968880,
      2130968881,
      2130968882,
      2130968883,
      2130968884,
      2130968885,
      2130968951,
      2130968952,
      2130968953,
      2130968954,
      2130968955,
      2130968956,
      2130968960,
      2130968961,
      2130968962,
      2130968963,
      2130968964,
      2130968965,
      2130968966,
      2130968969,
      2130969051,
      2130969052,
      2130969053,
      2130969054,
      2130969061,
      2130969062,
      2130969063,
      2130969064,
      2130969367,
      2130969368,
      2130969369,
      2130969370,
      2130969371,
      2130969380,
      2130969381,
      2130969382,
      2130969392,
      2130969393,
      2130969394,
      2130969447,
      2130969450,
      2130969489,
      2130969490,
      2130969491,
      2130969492,
      2130969493,
      2130969516,
      2130969517,
      2130969518};

  /**
   * Three ids. The first, 16842804, also opens styleableAttrsTextAppearance and
   * styleableAttrsSpinner, each time at position 0.
   */
  public static final int[] styleableAttrsCoordinator = new int[] {16842804, 2130968957, 2130968958};
}
