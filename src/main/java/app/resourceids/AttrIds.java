/*
 * Holds int arrays of attribute ids and int constants that index into them, so a caller can find
 * the slot for a given id without searching. A position constant is valid only for the array named
 * by its prefix. Its value is an index into that array, and the hex at the end of its name is the
 * id stored there. For example, styleable_7f040043_29_7f0401da is 13, and
 * styleable_7f040043_29[13] is 2130969050, which is 0x7f0401da. Every array here lists its ids in
 * ascending order, so the id in an array's name is also its smallest. Fields for different arrays
 * are mixed together in the file, so group them by prefix, not by where they sit.
 */
package app.resourceids;

/**
 * Attribute arrays and positions within them. Each array is named after its
 * first attribute id and its length; each position is named after its array
 * and the attribute id found at that position.
 */
public final class AttrIds {

  /**
   * The same id, 0x7f0401da, is at index 3 of this six-entry array but at index 13 of
   * styleable_7f040043_29. Using a position with any array other than the one in its prefix reads
   * the wrong attribute.
   */
  public static final int styleable_7f040043_6_7f0401da = 3;

  /**
   * 0x7f04046f is 2130969711, which is the value at index 117 of styleable_01010057_127.
   */
  public static final int styleable_01010057_127_7f04046f = 117;

  public static final int styleable_01010002_23_010101e3 = 9;

  /**
   * 0x01010097 is 16842903, at index 2 of styleable_01010095_16. Positions 0 to 3 of that array
   * hold four consecutive ids.
   */
  public static final int styleable_01010095_16_01010097 = 2;

  public static final int styleable_7f040043_6_7f0403ab = 4;

  public static final int styleable_01010057_127_7f040470 = 118;

  public static final int styleable_01010002_23_010101e4 = 10;

  public static final int styleable_01010095_16_01010098 = 3;

  public static final int styleable_7f040043_6_7f040437 = 5;

  public static final int styleable_01010057_127_7f040471 = 119;

  public static final int styleable_01010002_23_010101e5 = 11;

  /**
   * Index 4 holds 0x0101009a (16842906) rather than 0x01010099, because that id is not in the
   * array. A position therefore can't be computed as the id minus the array's first id.
   */
  public static final int styleable_01010095_16_0101009a = 4;

  public static final int styleable_01010057_127_7f040472 = 120;

  public static final int styleable_01010002_23_0101026f = 12;

  public static final int styleable_01010095_16_0101009b = 5;

  /**
   * A position named after its array's own first id is 0. This holds for every such constant in
   * this class, since the array name is taken from element 0.
   */
  public static final int styleable_010100f2_8_010100f2 = 0;

  public static final int styleable_01010057_127_7f040473 = 121;

  public static final int styleable_01010002_23_7f04000f = 13;

  /**
   * Named positions jump from 5 to 10 here, so indexes 6 to 9 of styleable_01010095_16 have no
   * constant. Index 10 holds 16843692, which is 0x010103ac.
   */
  public static final int styleable_01010095_16_010103ac = 10;

  public static final int styleable_010100f2_8_7f040082 = 1;

  public static final int styleable_01010057_127_7f040474 = 122;

  public static final int styleable_01010002_23_7f040023 = 14;

  public static final int styleable_01010095_16_01010585 = 11;

  public static final int styleable_010100f2_8_7f040083 = 2;

  public static final int styleable_01010057_127_7f040475 = 123;

  public static final int styleable_01010002_23_7f040025 = 15;

  public static final int styleable_01010095_16_7f0401c5 = 12;

  public static final int styleable_010100f2_8_7f040285 = 3;

  public static final int styleable_01010057_127_7f040476 = 124;

  public static final int styleable_01010002_23_7f04002f = 16;

  public static final int styleable_01010095_16_7f0401ce = 13;

  public static final int styleable_010100f2_8_7f040286 = 4;

  public static final int styleable_01010057_127_7f040477 = 125;

  public static final int styleable_01010002_23_7f040112 = 17;

  public static final int styleable_01010095_16_7f0403d5 = 14;

  public static final int styleable_010100f2_8_7f0402f4 = 5;

  public static final int styleable_01010057_127_7f040478 = 126;

  public static final int styleable_01010002_23_7f0401f4 = 18;

  public static final int styleable_01010095_16_7f04040c = 15;

  public static final int styleable_010100f2_8_7f040374 = 6;

  public static final int styleable_01010002_23_7f0401f5 = 19;

  public static final int styleable_010100f2_8_7f04037c = 7;

  /**
   * This array has a single element, 2130968621 (0x7f04002d), so 0 is its only valid index.
   */
  public static final int styleable_7f04002d_1_7f04002d = 0;

  public static final int styleable_01010002_23_7f040302 = 20;

  public static final int styleable_010100af_30_010100af = 0;

  public static final int styleable_01010002_23_7f04036e = 21;

  /**
   * Index 1 of styleable_010100af_30 (16843072) has no named position. The next named one is 2,
   * which holds 0x7f040081 = 2130968705.
   */
  public static final int styleable_010100af_30_7f040081 = 2;

  /**
   * No constant names index 0 of styleable_01010119_4, so the positions for this array start at 1.
   * Index 1 holds 0x7f04038e = 2130969486.
   */
  public static final int styleable_01010119_4_7f04038e = 1;

  public static final int styleable_01010108_4_01010108 = 0;

  public static final int styleable_01010002_23_7f04043f = 22;

  public static final int styleable_010100af_30_7f0400d5 = 3;

  public static final int styleable_01010119_4_7f040428 = 2;

  public static final int styleable_01010108_4_7f04009d = 1;

  public static final int styleable_010100af_30_7f0400d6 = 4;

  public static final int styleable_01010119_4_7f040429 = 3;

  public static final int styleable_01010108_4_7f04009e = 2;

  public static final int styleable_010100ae_9_0101012c = 1;

  public static final int styleable_010100af_30_7f040113 = 5;

  public static final int styleable_01010108_4_7f04009f = 3;

  /**
   * 0x01010130 is 16843056, at index 5. Indexes 1 to 6 of styleable_010100ae_9 hold consecutive
   * ids, so here the gap in ids equals the gap in indexes.
   */
  public static final int styleable_010100ae_9_01010130 = 5;

  public static final int styleable_010100af_30_7f040114 = 6;

  public static final int styleable_01010142_4_01010142 = 0;

  public static final int styleable_010100ae_9_7f040333 = 7;

  public static final int styleable_010100af_30_7f040115 = 7;

  public static final int styleable_01010142_4_7f040424 = 1;

  public static final int styleable_01010107_4_01010107 = 0;

  public static final int styleable_010100ae_9_7f0403a1 = 8;

  public static final int styleable_010100af_30_7f040116 = 8;

  public static final int styleable_01010142_4_7f040425 = 2;

  public static final int styleable_01010107_4_7f040080 = 1;

  public static final int styleable_010100af_30_7f040117 = 9;

  public static final int styleable_01010142_4_7f040426 = 3;

  public static final int styleable_01010107_4_7f040087 = 2;

  public static final int styleable_01010176_3_01010176 = 0;

  public static final int styleable_010100af_30_7f040118 = 10;

  public static final int styleable_01010107_4_7f040088 = 3;

  /**
   * 0x7f04030a = 2130969354 is the last element of the three-entry styleable_01010176_3. Index 1
   * has no named position.
   */
  public static final int styleable_01010176_3_7f04030a = 2;

  public static final int styleable_010100af_30_7f040290 = 11;

  public static final int styleable_01010034_7_01010034 = 0;

  public static final int styleable_010100af_30_7f040292 = 12;

  public static final int styleable_01010034_7_0101016d = 1;

  /**
   * This array starts with the same id as styleable_010100af_30 but is a separate nine-entry
   * array. Only the length part of the name tells the two apart, so keep it when picking a
   * position.
   */
  public static final int styleable_010100af_9_010100af = 0;

  public static final int styleable_7f04030c_2_7f04030c = 0;

  public static final int styleable_010100af_30_7f0402bf = 13;

  public static final int styleable_01010034_7_0101016e = 2;

  /**
   * 0x010100c4 = 16842948, at index 1 of styleable_010100af_9. In the 30-entry array with the same
   * first id, index 1 is 16843072 instead.
   */
  public static final int styleable_010100af_9_010100c4 = 1;

  public static final int styleable_7f04030c_2_7f040312 = 1;

  public static final int styleable_010100af_30_7f0402c9 = 14;

  public static final int styleable_01010034_7_0101016f = 3;

  public static final int styleable_010100af_9_01010126 = 2;

  public static final int styleable_010100af_30_7f0402f5 = 15;

  public static final int styleable_01010034_7_01010170 = 4;

  public static final int styleable_010100af_9_01010127 = 3;

  public static final int styleable_010100da_17_010100da = 0;

  public static final int styleable_010100af_30_7f0402f6 = 16;

  public static final int styleable_7f040043_29_7f040043 = 0;

  public static final int styleable_01010034_7_01010392 = 5;

  public static final int styleable_010100af_9_01010128 = 4;

  public static final int styleable_010100da_17_0101011f = 1;

  public static final int styleable_010100af_30_7f04032e = 17;

  public static final int styleable_7f040043_29_7f04004a = 1;

  public static final int styleable_01010034_7_01010393 = 6;

  public static final int styleable_010100af_9_7f040152 = 5;

  public static final int styleable_010100da_17_01010220 = 2;

  public static final int styleable_010100af_30_7f0403a7 = 18;

  public static final int styleable_7f040043_29_7f04004b = 2;

  public static final int styleable_010100af_9_7f040157 = 6;

  public static final int styleable_010100da_17_01010264 = 3;

  public static final int styleable_010100af_30_7f0403a9 = 19;

  public static final int styleable_7f040043_29_7f040113 = 3;

  /**
   * In the 22-entry array, index 1 is 0x7f04003c. In styleable_01010034_7, index 1 is 0x0101016d.
   * The two arrays share only their first id.
   */
  public static final int styleable_01010034_22_7f04003c = 1;

  public static final int styleable_010100af_9_7f0402c8 = 7;

  public static final int styleable_010100da_17_7f0400cd = 4;

  public static final int styleable_010100af_30_7f0403aa = 20;

  public static final int styleable_7f040043_29_7f040117 = 7;

  public static final int styleable_01010034_22_7f04003d = 2;

  public static final int styleable_010100af_9_7f040370 = 8;

  public static final int styleable_010100da_17_7f040109 = 5;

  public static final int styleable_010100af_30_7f04042a = 21;

  public static final int styleable_7f040043_29_7f04013f = 9;

  public static final int styleable_01010034_22_7f04003e = 3;

  public static final int styleable_010100da_17_7f040148 = 6;

  public static final int styleable_010100af_30_7f04042e = 22;

  public static final int styleable_7f040043_29_7f040151 = 10;

  public static final int styleable_01010034_22_7f04003f = 4;

  public static final int styleable_010102ac_2_010102ac = 0;

  public static final int styleable_010100da_17_7f0401d5 = 7;

  public static final int styleable_010100af_30_7f04042f = 23;

  /**
   * Named positions jump from 10 to 12, so index 11, which holds 2130968914, has no constant.
   * Index 12 holds 0x7f040171 = 2130968945.
   */
  public static final int styleable_7f040043_29_7f040171 = 12;

  public static final int styleable_01010034_22_7f040040 = 5;

  /**
   * Both elements of styleable_010102ac_2 are named: 16843436 (0x010102ac) at 0 and 16843437
   * (0x010102ad) at 1.
   */
  public static final int styleable_010102ac_2_010102ad = 1;

  public static final int styleable_010100da_17_7f0401f6 = 8;

  public static final int styleable_010100af_30_7f040430 = 24;

  public static final int styleable_7f040043_29_7f0401da = 13;

  public static final int styleable_01010034_22_7f04015e = 6;

  public static final int styleable_010100da_17_7f040232 = 9;

  public static final int styleable_010100af_30_7f040431 = 25;

  public static final int styleable_7f040043_29_7f0401e1 = 14;

  public static final int styleable_01010034_22_7f04015f = 7;

  public static final int styleable_0101000e_6_0101000e = 0;

  public static final int styleable_010100da_17_7f04033a = 10;

  public static final int styleable_010100af_30_7f040432 = 26;

  public static final int styleable_7f040043_29_7f0401e9 = 15;

  public static final int styleable_01010034_22_7f040160 = 8;

  public static final int styleable_0101000e_6_010100d0 = 1;

  public static final int styleable_010100da_17_7f04033b = 11;

  public static final int styleable_010100af_30_7f040433 = 27;

  public static final int styleable_7f040043_29_7f0401ee = 17;

  public static final int styleable_01010034_22_7f040161 = 9;

  public static final int styleable_0101000e_6_01010194 = 2;

  public static final int styleable_010100da_17_7f04035e = 12;

  public static final int styleable_010100af_30_7f040435 = 28;

  /**
   * 0x7f040290 = 2130969232 is at index 20 here and at index 11 of styleable_010100af_30.
   */
  public static final int styleable_7f040043_29_7f040290 = 20;

  public static final int styleable_01010034_22_7f040163 = 10;

  public static final int styleable_0101000e_6_010101de = 3;

  public static final int styleable_010100da_17_7f04035f = 13;

  public static final int styleable_010100af_30_7f040436 = 29;

  /**
   * 0x7f04032e (2130969390) appears in three arrays at different indexes: 22 here, 17 in
   * styleable_010100af_30 and 4 in styleable_010100b2_5.
   */
  public static final int styleable_7f040043_29_7f04032e = 22;

  public static final int styleable_01010034_22_7f040164 = 11;

  public static final int styleable_0101000e_6_010101df = 4;

  public static final int styleable_010100da_17_7f0403a6 = 14;

  public static final int styleable_7f040043_29_7f0403a7 = 25;

  public static final int styleable_01010034_22_7f040165 = 12;

  /**
   * Index 5 is the last slot of the six-entry array and holds 16843232, which is 0x010101e0.
   */
  public static final int styleable_0101000e_6_010101e0 = 5;

  public static final int styleable_010100da_17_7f0403af = 15;

  public static final int styleable_01010000_5_01010000 = 0;

  public static final int styleable_7f040043_29_7f0403ab = 26;

  public static final int styleable_01010034_22_7f040166 = 13;

  public static final int styleable_010100da_17_7f040467 = 16;

  /**
   * Only indexes 0 and 4 of styleable_01010000_5 are named. Index 4 holds 0x7f040416 = 2130969622.
   */
  public static final int styleable_01010000_5_7f040416 = 4;

  public static final int styleable_7f040043_29_7f04042a = 27;

  public static final int styleable_01010034_22_7f040175 = 14;

  public static final int styleable_01010002_23_01010002 = 0;

  /**
   * 28 is the last index of the 29-entry array, and it holds 2130969655, which is 0x7f040437.
   */
  public static final int styleable_7f040043_29_7f040437 = 28;

  public static final int styleable_01010034_22_7f0401a6 = 15;

  public static final int styleable_01010002_23_0101000e = 1;

  public static final int styleable_010100b2_5_010100b2 = 0;

  public static final int styleable_010100d4_3_010100d4 = 0;

  public static final int styleable_01010034_22_7f040230 = 18;

  public static final int styleable_01010002_23_010100d0 = 2;

  public static final int styleable_010100b2_5_01010176 = 1;

  public static final int styleable_010100d4_3_7f04004c = 1;

  public static final int styleable_010100b3_1_010100b3 = 0;

  public static final int styleable_01010034_22_7f04027e = 19;

  public static final int styleable_01010002_23_01010106 = 3;

  public static final int styleable_010100b2_5_0101017b = 2;

  public static final int styleable_010100d4_3_7f04004d = 2;

  public static final int styleable_01010002_23_01010194 = 4;

  public static final int styleable_010100b2_5_01010262 = 3;

  public static final int styleable_0101013f_1_0101013f = 0;

  public static final int styleable_01010057_127_01010057 = 0;

  public static final int styleable_01010002_23_010101de = 5;

  public static final int styleable_010100b2_5_7f04032e = 4;

  public static final int styleable_010100d0_3_010100d0 = 0;

  public static final int styleable_01010057_127_010100ae = 1;

  public static final int styleable_01010002_23_010101df = 6;

  public static final int styleable_010100d0_3_010100f2 = 1;

  public static final int styleable_7f040043_6_7f040043 = 0;

  /**
   * 0x7f040314 = 2130969364, at index 86 of the 127-entry array.
   */
  public static final int styleable_01010057_127_7f040314 = 86;

  public static final int styleable_01010002_23_010101e1 = 7;

  public static final int styleable_01010095_16_01010095 = 0;

  public static final int styleable_010100d0_3_010100f3 = 2;

  public static final int styleable_7f040043_6_7f0400d4 = 2;

  /**
   * The named positions for styleable_01010057_127 are 0, 1, 86 and 116 to 126. Indexes 2 to 85
   * and 87 to 115 have no constant.
   */
  public static final int styleable_01010057_127_7f040461 = 116;

  public static final int styleable_01010002_23_010101e2 = 8;

  public static final int styleable_01010095_16_01010096 = 1;

  /**
   * The last digits of each name are the array length: this one holds 29 ids, so valid positions
   * run from 0 to 28.
   */
  public static final int[] styleable_7f040043_29 = new int[] {
    2130968643, 2130968650, 2130968651, 2130968851, 2130968852, 
    2130968853, 2130968854, 2130968855, 2130968856, 2130968895, 
    2130968913, 2130968914, 2130968945, 2130969050, 2130969057, 
    2130969065, 2130969066, 2130969070, 2130969089, 2130969110, 
    2130969232, 2130969336, 2130969390, 2130969397, 2130969398, 
    2130969511, 2130969515, 2130969642, 2130969655
  };

  /**
   * A one-element array holding 16842931, which is 0x010100b3.
   */
  public static final int[] styleable_010100b3_1 = new int[] {
    16842931
  };

  public static final int[] styleable_0101013f_1 = new int[] {
    16843071
  };

  public static final int[] styleable_7f040043_6 = new int[] {
    2130968643, 2130968650, 2130968788, 2130969050, 2130969515, 
    2130969655
  };

  /**
   * One id in the 0x0101 range comes first and seven ids in the 0x7f04 range follow, as ascending
   * order requires. Positions 0 to 7 are all named.
   */
  public static final int[] styleable_010100f2_8 = new int[] {
    16842994, 2130968706, 2130968707, 2130969221, 2130969222, 
    2130969332, 2130969460, 2130969468
  };

  public static final int[] styleable_01010119_4 = new int[] {
    16843033, 2130969486, 2130969640, 2130969641
  };

  public static final int[] styleable_01010142_4 = new int[] {
    16843074, 2130969636, 2130969637, 2130969638
  };

  public static final int[] styleable_01010034_7 = new int[] {
    16842804, 16843117, 16843118, 16843119, 16843120, 
    16843666, 16843667
  };

  public static final int[] styleable_01010034_22 = new int[] {
    16842804, 2130968636, 2130968637, 2130968638, 2130968639, 
    2130968640, 2130968926, 2130968927, 2130968928, 2130968929, 
    2130968931, 2130968932, 2130968933, 2130968934, 2130968949, 
    2130968998, 2130969029, 2130969038, 2130969136, 2130969214, 
    2130969557, 2130969612
  };

  /**
   * The length is 127, counted as 25 rows of five plus a final row of two. The highest index is
   * 126, which holds 0x7f040478.
   */
  public static final int[] styleable_01010057_127 = new int[] {
    16842839, 16842926, 2130968578, 2130968579, 2130968580, 
    2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 
    2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 
    2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 
    2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 
    2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 
    2130968607, 2130968608, 2130968609, 2130968610, 2130968614, 
    2130968617, 2130968618, 2130968619, 2130968620, 2130968635, 
    2130968680, 2130968699, 2130968700, 2130968701, 2130968702, 
    2130968703, 2130968709, 2130968710, 2130968736, 2130968746, 
    2130968801, 2130968802, 2130968803, 2130968805, 2130968806, 
    2130968807, 2130968808, 2130968825, 2130968827, 2130968838, 
    2130968866, 2130968910, 2130968911, 2130968912, 2130968916, 
    2130968921, 2130968938, 2130968939, 2130968942, 2130968943, 
    2130968944, 2130969065, 2130969083, 2130969217, 2130969218, 
    2130969219, 2130969220, 2130969223, 2130969224, 2130969225, 
    2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 
    2130969231, 2130969364, 2130969365, 2130969366, 2130969389, 
    2130969391, 2130969405, 2130969407, 2130969408, 2130969409, 
    2130969440, 2130969441, 2130969442, 2130969443, 2130969478, 
    2130969479, 2130969523, 2130969580, 2130969582, 2130969583, 
    2130969584, 2130969586, 2130969587, 2130969588, 2130969589, 
    2130969600, 2130969601, 2130969657, 2130969658, 2130969660, 
    2130969661, 2130969697, 2130969711, 2130969712, 2130969713, 
    2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 
    2130969719, 2130969720
  };

  public static final int[] styleable_7f04002d_1 = new int[] {
    2130968621
  };

  public static final int[] styleable_01010108_4 = new int[] {
    16843016, 2130968733, 2130968734, 2130968735
  };

  public static final int[] styleable_01010107_4 = new int[] {
    16843015, 2130968704, 2130968711, 2130968712
  };

  /**
   * Five 0x0101 ids come before four 0x7f04 ids. Index 8 holds 2130969456 (0x7f040370), which
   * matches styleable_010100af_9_7f040370.
   */
  public static final int[] styleable_010100af_9 = new int[] {
    16842927, 16842948, 16843046, 16843047, 16843048, 
    2130968914, 2130968919, 2130969288, 2130969456
  };

  public static final int[] styleable_010102ac_2 = new int[] {
    16843436, 16843437
  };

  public static final int[] styleable_0101000e_6 = new int[] {
    16842766, 16842960, 16843156, 16843230, 16843231, 16843232
  };

  public static final int[] styleable_01010002_23 = new int[] {
    16842754, 16842766, 16842960, 16843014, 16843156, 
    16843230, 16843231, 16843233, 16843234, 16843235, 
    16843236, 16843237, 16843375, 2130968591, 2130968611, 
    2130968613, 2130968623, 2130968850, 2130969076, 2130969077, 
    2130969346, 2130969454, 2130969663
  };

  public static final int[] styleable_010100ae_9 = new int[] {
    16842926, 16843052, 16843053, 16843054, 16843055, 
    16843056, 16843057, 2130969395, 2130969505
  };

  public static final int[] styleable_01010176_3 = new int[] {
    16843126, 16843465, 2130969354
  };

  public static final int[] styleable_7f04030c_2 = new int[] {
    2130969356, 2130969362
  };

  /**
   * Last index 16 holds 2130969703, which is 0x7f040467 and matches
   * styleable_010100da_17_7f040467.
   */
  public static final int[] styleable_010100da_17 = new int[] {
    16842970, 16843039, 16843296, 16843364, 2130968781, 
    2130968841, 2130968904, 2130969045, 2130969078, 2130969138, 
    2130969402, 2130969403, 2130969438, 2130969439, 2130969510, 
    2130969519, 2130969703
  };

  public static final int[] styleable_010100b2_5 = new int[] {
    16842930, 16843126, 16843131, 16843362, 2130969390
  };

  /**
   * Index 4 is 16842906 while index 3 is 16842904, which is the gap the named positions reflect at
   * that point.
   */
  public static final int[] styleable_01010095_16 = new int[] {
    16842901, 16842902, 16842903, 16842904, 16842906, 
    16842907, 16843105, 16843106, 16843107, 16843108, 
    16843692, 16844165, 2130969029, 2130969038, 2130969557, 
    2130969612
  };

  /**
   * Index 29 holds 2130969654, which is 0x7f040436 and matches styleable_010100af_30_7f040436.
   */
  public static final int[] styleable_010100af_30 = new int[] {
    16842927, 16843072, 2130968705, 2130968789, 2130968790, 
    2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 
    2130968856, 2130969232, 2130969234, 2130969279, 2130969289, 
    2130969333, 2130969334, 2130969390, 2130969511, 2130969513, 
    2130969514, 2130969642, 2130969646, 2130969647, 2130969648, 
    2130969649, 2130969650, 2130969651, 2130969653, 2130969654
  };

  public static final int[] styleable_01010000_5 = new int[] {
    16842752, 16842970, 2130969358, 2130969361, 2130969622
  };

  public static final int[] styleable_010100d4_3 = new int[] {
    16842964, 2130968652, 2130968653
  };

  /**
   * The values 16842960, 16842994 and 16842995 are 0x010100d0, 0x010100f2 and 0x010100f3, matching
   * the three positions 0, 1 and 2 named for this array.
   */
  public static final int[] styleable_010100d0_3 = new int[] {
    16842960, 16842994, 16842995
  };
}
