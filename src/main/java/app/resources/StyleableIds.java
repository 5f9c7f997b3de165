/*
 * Holds numbered tables of integer ids, each an int array, plus int constants that name positions
 * inside some of those tables. A caller reads an entry by pairing an array with a constant
 * carrying the same number, for example STYLEABLE_11[STYLEABLE_11_3]. The constants are
 * compile-time constants, while the arrays are blank finals filled exactly once by the static
 * initializer when the class is first initialized. Nothing links a constant to its array except
 * matching numbers and values. Reordering, inserting or removing an entry in an array therefore
 * shifts which id every later constant selects, with no error at compile time or run time.
 */
package app.resources;

/**
 * Attribute id arrays and the index constants that point into them.
 * A constant named STYLEABLE_n_k holds position k within STYLEABLE_n.
 */
public abstract class StyleableIds {

	/**
	 * These int fields are constant variables, so Java copies their values into each class that
	 * reads them at compile time. Changing a value here has no effect on callers until they are
	 * recompiled. STYLEABLE_11 has eight entries, and the constants 0 through 7 cover every
	 * position. For example, STYLEABLE_11_3 selects the fourth entry, 2130968918.
	 */
	public static final int		STYLEABLE_11_0	= 0;
	public static final int		STYLEABLE_11_1	= 1;
	public static final int		STYLEABLE_11_2	= 2;
	public static final int		STYLEABLE_11_3	= 3;
	public static final int		STYLEABLE_11_4	= 4;
	public static final int		STYLEABLE_11_5	= 5;
	public static final int		STYLEABLE_11_6	= 6;
	public static final int		STYLEABLE_11_7	= 7;
	/**
	 * STYLEABLE_13 has two entries, and both positions have a constant.
	 */
	public static final int		STYLEABLE_13_0	= 0;
	public static final int		STYLEABLE_13_1	= 1;
	/**
	 * STYLEABLE_19 has seven entries, so the constants 0 through 6 reach its last element.
	 */
	public static final int		STYLEABLE_19_0	= 0;
	public static final int		STYLEABLE_19_1	= 1;
	public static final int		STYLEABLE_19_2	= 2;
	public static final int		STYLEABLE_19_3	= 3;
	public static final int		STYLEABLE_19_4	= 4;
	public static final int		STYLEABLE_19_5	= 5;
	public static final int		STYLEABLE_19_6	= 6;
	/**
	 * STYLEABLE_22 has thirteen entries but its constants stop at 11. Its final entry, at index
	 * 12, has no named position here. An index of 13 or more would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int		STYLEABLE_22_0	= 0;
	public static final int		STYLEABLE_22_1	= 1;
	public static final int		STYLEABLE_22_2	= 2;
	public static final int		STYLEABLE_22_3	= 3;
	public static final int		STYLEABLE_22_4	= 4;
	public static final int		STYLEABLE_22_5	= 5;
	public static final int		STYLEABLE_22_6	= 6;
	public static final int		STYLEABLE_22_7	= 7;
	public static final int		STYLEABLE_22_8	= 8;
	public static final int		STYLEABLE_22_9	= 9;
	public static final int		STYLEABLE_22_10	= 10;
	public static final int		STYLEABLE_22_11	= 11;
	/**
	 * STYLEABLE_25 has forty-one entries, but this run jumps from 0 to 2 and has no constant for
	 * position 1. Each constant still equals the literal array index, so STYLEABLE_25_2 reads the
	 * third entry, not the second.
	 */
	public static final int		STYLEABLE_25_0	= 0;
	public static final int		STYLEABLE_25_2	= 2;
	public static final int		STYLEABLE_25_3	= 3;
	public static final int		STYLEABLE_25_4	= 4;
	public static final int		STYLEABLE_25_5	= 5;
	public static final int		STYLEABLE_25_6	= 6;
	public static final int		STYLEABLE_25_7	= 7;
	public static final int		STYLEABLE_25_8	= 8;
	public static final int		STYLEABLE_25_9	= 9;
	public static final int		STYLEABLE_25_10	= 10;
	public static final int		STYLEABLE_25_11	= 11;
	public static final int		STYLEABLE_25_12	= 12;
	public static final int		STYLEABLE_25_13	= 13;
	public static final int		STYLEABLE_25_14	= 14;
	public static final int		STYLEABLE_25_15	= 15;
	public static final int		STYLEABLE_25_16	= 16;
	public static final int		STYLEABLE_25_17	= 17;
	public static final int		STYLEABLE_25_18	= 18;
	public static final int		STYLEABLE_25_19	= 19;
	public static final int		STYLEABLE_25_20	= 20;
	public static final int		STYLEABLE_25_21	= 21;
	public static final int		STYLEABLE_25_22	= 22;
	public static final int		STYLEABLE_25_23	= 23;
	public static final int		STYLEABLE_25_24	= 24;
	public static final int		STYLEABLE_25_25	= 25;
	public static final int		STYLEABLE_25_26	= 26;
	public static final int		STYLEABLE_25_27	= 27;
	public static final int		STYLEABLE_25_28	= 28;
	public static final int		STYLEABLE_25_29	= 29;
	public static final int		STYLEABLE_25_30	= 30;
	public static final int		STYLEABLE_25_31	= 31;
	public static final int		STYLEABLE_25_32	= 32;
	public static final int		STYLEABLE_25_33	= 33;
	public static final int		STYLEABLE_25_34	= 34;
	public static final int		STYLEABLE_25_35	= 35;
	public static final int		STYLEABLE_25_36	= 36;
	/**
	 * Position 37 has no constant either, so this line follows STYLEABLE_25_36. STYLEABLE_25_40
	 * picks index 40, which is the forty-first and last entry, 2130969566.
	 */
	public static final int		STYLEABLE_25_38	= 38;
	public static final int		STYLEABLE_25_39	= 39;
	public static final int		STYLEABLE_25_40	= 40;
	/**
	 * STYLEABLE_26 has seven entries, fully covered by the constants 0 through 6.
	 */
	public static final int		STYLEABLE_26_0	= 0;
	public static final int		STYLEABLE_26_1	= 1;
	public static final int		STYLEABLE_26_2	= 2;
	public static final int		STYLEABLE_26_3	= 3;
	public static final int		STYLEABLE_26_4	= 4;
	public static final int		STYLEABLE_26_5	= 5;
	public static final int		STYLEABLE_26_6	= 6;
	/**
	 * STYLEABLE_27 spans two source lines with eleven and six values, giving seventeen entries.
	 * The constants 0 through 16 cover every one of them.
	 */
	public static final int		STYLEABLE_27_0	= 0;
	public static final int		STYLEABLE_27_1	= 1;
	public static final int		STYLEABLE_27_2	= 2;
	public static final int		STYLEABLE_27_3	= 3;
	public static final int		STYLEABLE_27_4	= 4;
	public static final int		STYLEABLE_27_5	= 5;
	public static final int		STYLEABLE_27_6	= 6;
	public static final int		STYLEABLE_27_7	= 7;
	public static final int		STYLEABLE_27_8	= 8;
	public static final int		STYLEABLE_27_9	= 9;
	public static final int		STYLEABLE_27_10	= 10;
	public static final int		STYLEABLE_27_11	= 11;
	public static final int		STYLEABLE_27_12	= 12;
	public static final int		STYLEABLE_27_13	= 13;
	public static final int		STYLEABLE_27_14	= 14;
	public static final int		STYLEABLE_27_15	= 15;
	public static final int		STYLEABLE_27_16	= 16;
	/**
	 * STYLEABLE_28 has two entries, and both are named.
	 */
	public static final int		STYLEABLE_28_0	= 0;
	public static final int		STYLEABLE_28_1	= 1;
	/**
	 * STYLEABLE_35 has two entries. STYLEABLE_37, on the next line, has a single entry, so 0 is
	 * its only valid index.
	 */
	public static final int		STYLEABLE_35_0	= 0;
	public static final int		STYLEABLE_35_1	= 1;
	public static final int		STYLEABLE_37_0	= 0;
	/**
	 * STYLEABLE_38 has two entries, and the constants 0 and 1 reach both.
	 */
	public static final int		STYLEABLE_38_0	= 0;
	public static final int		STYLEABLE_38_1	= 1;
	/**
	 * STYLEABLE_41 has three entries, fully covered.
	 */
	public static final int		STYLEABLE_41_0	= 0;
	public static final int		STYLEABLE_41_1	= 1;
	public static final int		STYLEABLE_41_2	= 2;
	/**
	 * STYLEABLE_50 holds a single value, so index 0 is the only valid position.
	 */
	public static final int		STYLEABLE_50_0	= 0;
	/**
	 * STYLEABLE_51 has twenty-one entries, sixteen on its first source line and five on the
	 * second. The constants run 0 through 16, then skip 17 and 18, then resume at 19 and 20.
	 * STYLEABLE_51_20 selects the last entry, 2130969475.
	 */
	public static final int		STYLEABLE_51_0	= 0;
	public static final int		STYLEABLE_51_1	= 1;
	public static final int		STYLEABLE_51_2	= 2;
	public static final int		STYLEABLE_51_3	= 3;
	public static final int		STYLEABLE_51_4	= 4;
	public static final int		STYLEABLE_51_5	= 5;
	public static final int		STYLEABLE_51_6	= 6;
	public static final int		STYLEABLE_51_7	= 7;
	public static final int		STYLEABLE_51_8	= 8;
	public static final int		STYLEABLE_51_9	= 9;
	public static final int		STYLEABLE_51_10	= 10;
	public static final int		STYLEABLE_51_11	= 11;
	public static final int		STYLEABLE_51_12	= 12;
	public static final int		STYLEABLE_51_13	= 13;
	public static final int		STYLEABLE_51_14	= 14;
	public static final int		STYLEABLE_51_15	= 15;
	public static final int		STYLEABLE_51_16	= 16;
	/**
	 * Position 19 is the fourth of the five values on the array's second source line, 2130969474.
	 * Index 16 is the first value of that line.
	 */
	public static final int		STYLEABLE_51_19	= 19;
	public static final int		STYLEABLE_51_20	= 20;
	/**
	 * The constants for STYLEABLE_53 begin at 1. Its first entry, at index 0, has no named
	 * position, while 1 through 8 reach the remaining eight of its nine entries.
	 */
	public static final int		STYLEABLE_53_1	= 1;
	public static final int		STYLEABLE_53_2	= 2;
	public static final int		STYLEABLE_53_3	= 3;
	public static final int		STYLEABLE_53_4	= 4;
	public static final int		STYLEABLE_53_5	= 5;
	public static final int		STYLEABLE_53_6	= 6;
	public static final int		STYLEABLE_53_7	= 7;
	public static final int		STYLEABLE_53_8	= 8;
	/**
	 * STYLEABLE_54 has ten entries, so the constants 0 through 9 cover the whole array.
	 */
	public static final int		STYLEABLE_54_0	= 0;
	public static final int		STYLEABLE_54_1	= 1;
	public static final int		STYLEABLE_54_2	= 2;
	public static final int		STYLEABLE_54_3	= 3;
	public static final int		STYLEABLE_54_4	= 4;
	public static final int		STYLEABLE_54_5	= 5;
	public static final int		STYLEABLE_54_6	= 6;
	public static final int		STYLEABLE_54_7	= 7;
	public static final int		STYLEABLE_54_8	= 8;
	public static final int		STYLEABLE_54_9	= 9;
	/**
	 * STYLEABLE_56 and STYLEABLE_57 hold the same two values in the same order. As a result,
	 * STYLEABLE_56_k and STYLEABLE_57_k pick equal ids even though they index different array
	 * objects. STYLEABLE_58 and STYLEABLE_59 also have two entries each, both named.
	 */
	public static final int		STYLEABLE_56_0	= 0;
	public static final int		STYLEABLE_56_1	= 1;
	public static final int		STYLEABLE_57_0	= 0;
	public static final int		STYLEABLE_57_1	= 1;
	public static final int		STYLEABLE_58_0	= 0;
	public static final int		STYLEABLE_58_1	= 1;
	public static final int		STYLEABLE_59_0	= 0;
	public static final int		STYLEABLE_59_1	= 1;
	/**
	 * STYLEABLE_60 has three entries. Its last two values equal the two values of STYLEABLE_59,
	 * shifted one position later.
	 */
	public static final int		STYLEABLE_60_0	= 0;
	public static final int		STYLEABLE_60_1	= 1;
	public static final int		STYLEABLE_60_2	= 2;
	/**
	 * STYLEABLE_71 holds one value, reached by index 0.
	 */
	public static final int		STYLEABLE_71_0	= 0;
	/**
	 * STYLEABLE_73 has ten entries, all covered by 0 through 9.
	 */
	public static final int		STYLEABLE_73_0	= 0;
	public static final int		STYLEABLE_73_1	= 1;
	public static final int		STYLEABLE_73_2	= 2;
	public static final int		STYLEABLE_73_3	= 3;
	public static final int		STYLEABLE_73_4	= 4;
	public static final int		STYLEABLE_73_5	= 5;
	public static final int		STYLEABLE_73_6	= 6;
	public static final int		STYLEABLE_73_7	= 7;
	public static final int		STYLEABLE_73_8	= 8;
	public static final int		STYLEABLE_73_9	= 9;
	/**
	 * STYLEABLE_77 has eight entries, all covered by 0 through 7.
	 */
	public static final int		STYLEABLE_77_0	= 0;
	public static final int		STYLEABLE_77_1	= 1;
	public static final int		STYLEABLE_77_2	= 2;
	public static final int		STYLEABLE_77_3	= 3;
	public static final int		STYLEABLE_77_4	= 4;
	public static final int		STYLEABLE_77_5	= 5;
	public static final int		STYLEABLE_77_6	= 6;
	public static final int		STYLEABLE_77_7	= 7;
	/**
	 * STYLEABLE_84 has twenty-five entries across two source lines, fourteen and eleven. The
	 * constants 0 through 24 cover all of them, so STYLEABLE_84_24 reads its last value.
	 */
	public static final int		STYLEABLE_84_0	= 0;
	public static final int		STYLEABLE_84_1	= 1;
	public static final int		STYLEABLE_84_2	= 2;
	public static final int		STYLEABLE_84_3	= 3;
	public static final int		STYLEABLE_84_4	= 4;
	public static final int		STYLEABLE_84_5	= 5;
	public static final int		STYLEABLE_84_6	= 6;
	public static final int		STYLEABLE_84_7	= 7;
	public static final int		STYLEABLE_84_8	= 8;
	public static final int		STYLEABLE_84_9	= 9;
	public static final int		STYLEABLE_84_10	= 10;
	public static final int		STYLEABLE_84_11	= 11;
	public static final int		STYLEABLE_84_12	= 12;
	public static final int		STYLEABLE_84_13	= 13;
	public static final int		STYLEABLE_84_14	= 14;
	public static final int		STYLEABLE_84_15	= 15;
	public static final int		STYLEABLE_84_16	= 16;
	public static final int		STYLEABLE_84_17	= 17;
	public static final int		STYLEABLE_84_18	= 18;
	public static final int		STYLEABLE_84_19	= 19;
	public static final int		STYLEABLE_84_20	= 20;
	public static final int		STYLEABLE_84_21	= 21;
	public static final int		STYLEABLE_84_22	= 22;
	public static final int		STYLEABLE_84_23	= 23;
	public static final int		STYLEABLE_84_24	= 24;
	/**
	 * STYLEABLE_85 has sixteen entries. The constants cover 0 through 10, then only 12 and 14, so
	 * positions 11, 13 and 15 have no name.
	 */
	public static final int		STYLEABLE_85_0	= 0;
	public static final int		STYLEABLE_85_1	= 1;
	public static final int		STYLEABLE_85_2	= 2;
	public static final int		STYLEABLE_85_3	= 3;
	public static final int		STYLEABLE_85_4	= 4;
	public static final int		STYLEABLE_85_5	= 5;
	public static final int		STYLEABLE_85_6	= 6;
	public static final int		STYLEABLE_85_7	= 7;
	public static final int		STYLEABLE_85_8	= 8;
	public static final int		STYLEABLE_85_9	= 9;
	public static final int		STYLEABLE_85_10	= 10;
	public static final int		STYLEABLE_85_12	= 12;
	public static final int		STYLEABLE_85_14	= 14;
	/**
	 * STYLEABLE_86 holds one value, at index 0.
	 */
	public static final int		STYLEABLE_86_0	= 0;
	/**
	 * STYLEABLE_87 is the largest table, with eighty-six entries, so indexes 0 through 85 are
	 * valid. Its constants are scattered: they start at 1 and skip several runs. The highest is
	 * 79, which reads 2130969484, the last value on the array's fifth source line.
	 */
	public static final int		STYLEABLE_87_1	= 1;
	public static final int		STYLEABLE_87_3	= 3;
	public static final int		STYLEABLE_87_6	= 6;
	public static final int		STYLEABLE_87_13	= 13;
	public static final int		STYLEABLE_87_14	= 14;
	public static final int		STYLEABLE_87_15	= 15;
	public static final int		STYLEABLE_87_16	= 16;
	public static final int		STYLEABLE_87_17	= 17;
	public static final int		STYLEABLE_87_18	= 18;
	public static final int		STYLEABLE_87_19	= 19;
	public static final int		STYLEABLE_87_20	= 20;
	public static final int		STYLEABLE_87_21	= 21;
	public static final int		STYLEABLE_87_22	= 22;
	public static final int		STYLEABLE_87_23	= 23;
	public static final int		STYLEABLE_87_24	= 24;
	public static final int		STYLEABLE_87_25	= 25;
	public static final int		STYLEABLE_87_26	= 26;
	public static final int		STYLEABLE_87_27	= 27;
	public static final int		STYLEABLE_87_28	= 28;
	public static final int		STYLEABLE_87_29	= 29;
	public static final int		STYLEABLE_87_31	= 31;
	public static final int		STYLEABLE_87_32	= 32;
	public static final int		STYLEABLE_87_33	= 33;
	public static final int		STYLEABLE_87_34	= 34;
	public static final int		STYLEABLE_87_35	= 35;
	public static final int		STYLEABLE_87_36	= 36;
	public static final int		STYLEABLE_87_40	= 40;
	public static final int		STYLEABLE_87_41	= 41;
	public static final int		STYLEABLE_87_42	= 42;
	public static final int		STYLEABLE_87_43	= 43;
	public static final int		STYLEABLE_87_44	= 44;
	public static final int		STYLEABLE_87_45	= 45;
	public static final int		STYLEABLE_87_46	= 46;
	public static final int		STYLEABLE_87_47	= 47;
	public static final int		STYLEABLE_87_48	= 48;
	public static final int		STYLEABLE_87_49	= 49;
	public static final int		STYLEABLE_87_50	= 50;
	public static final int		STYLEABLE_87_53	= 53;
	public static final int		STYLEABLE_87_55	= 55;
	public static final int		STYLEABLE_87_56	= 56;
	public static final int		STYLEABLE_87_57	= 57;
	public static final int		STYLEABLE_87_59	= 59;
	public static final int		STYLEABLE_87_60	= 60;
	public static final int		STYLEABLE_87_61	= 61;
	public static final int		STYLEABLE_87_62	= 62;
	public static final int		STYLEABLE_87_63	= 63;
	public static final int		STYLEABLE_87_64	= 64;
	public static final int		STYLEABLE_87_65	= 65;
	public static final int		STYLEABLE_87_66	= 66;
	public static final int		STYLEABLE_87_67	= 67;
	public static final int		STYLEABLE_87_68	= 68;
	public static final int		STYLEABLE_87_69	= 69;
	public static final int		STYLEABLE_87_72	= 72;
	public static final int		STYLEABLE_87_73	= 73;
	public static final int		STYLEABLE_87_74	= 74;
	public static final int		STYLEABLE_87_75	= 75;
	public static final int		STYLEABLE_87_76	= 76;
	public static final int		STYLEABLE_87_77	= 77;
	public static final int		STYLEABLE_87_78	= 78;
	public static final int		STYLEABLE_87_79	= 79;
	/**
	 * STYLEABLE_88 has three entries, and the constants 0 through 2 cover them all.
	 */
	public static final int		STYLEABLE_88_0	= 0;
	public static final int		STYLEABLE_88_1	= 1;
	public static final int		STYLEABLE_88_2	= 2;
	/**
	 * These array fields are blank finals. Java requires each one to be assigned exactly once in
	 * the static initializer below, and the class does not compile otherwise. Final fixes only the
	 * reference. The elements can still be written, and any write is seen by every reader of the
	 * same shared array.
	 */
	public static final int[]	STYLEABLE_1;
	public static final int[]	STYLEABLE_10;
	public static final int[]	STYLEABLE_11;
	public static final int[]	STYLEABLE_12;
	public static final int[]	STYLEABLE_13;
	public static final int[]	STYLEABLE_14;
	public static final int[]	STYLEABLE_15;
	public static final int[]	STYLEABLE_16;
	public static final int[]	STYLEABLE_17;
	public static final int[]	STYLEABLE_18;
	public static final int[]	STYLEABLE_19;
	/**
	 * The fields are declared in string order, so STYLEABLE_2 comes after STYLEABLE_19. This has
	 * no effect, because the static initializer assigns each field independently, in numeric
	 * order.
	 */
	public static final int[]	STYLEABLE_2;
	public static final int[]	STYLEABLE_20;
	public static final int[]	STYLEABLE_21;
	public static final int[]	STYLEABLE_22;
	public static final int[]	STYLEABLE_23;
	public static final int[]	STYLEABLE_24;
	public static final int[]	STYLEABLE_25;
	public static final int[]	STYLEABLE_26;
	public static final int[]	STYLEABLE_27;
	public static final int[]	STYLEABLE_28;
	public static final int[]	STYLEABLE_29;
	public static final int[]	STYLEABLE_3;
	public static final int[]	STYLEABLE_30;
	public static final int[]	STYLEABLE_31;
	public static final int[]	STYLEABLE_32;
	public static final int[]	STYLEABLE_33;
	public static final int[]	STYLEABLE_34;
	public static final int[]	STYLEABLE_35;
	public static final int[]	STYLEABLE_36;
	public static final int[]	STYLEABLE_37;
	public static final int[]	STYLEABLE_38;
	public static final int[]	STYLEABLE_39;
	public static final int[]	STYLEABLE_4;
	public static final int[]	STYLEABLE_40;
	public static final int[]	STYLEABLE_41;
	public static final int[]	STYLEABLE_42;
	public static final int[]	STYLEABLE_43;
	public static final int[]	STYLEABLE_44;
	public static final int[]	STYLEABLE_45;
	public static final int[]	STYLEABLE_46;
	public static final int[]	STYLEABLE_47;
	public static final int[]	STYLEABLE_48;
	public static final int[]	STYLEABLE_49;
	public static final int[]	STYLEABLE_5;
	public static final int[]	STYLEABLE_50;
	public static final int[]	STYLEABLE_51;
	public static final int[]	STYLEABLE_52;
	public static final int[]	STYLEABLE_53;
	public static final int[]	STYLEABLE_54;
	public static final int[]	STYLEABLE_55;
	public static final int[]	STYLEABLE_56;
	public static final int[]	STYLEABLE_57;
	public static final int[]	STYLEABLE_58;
	public static final int[]	STYLEABLE_59;
	public static final int[]	STYLEABLE_6;
	public static final int[]	STYLEABLE_60;
	public static final int[]	STYLEABLE_61;
	public static final int[]	STYLEABLE_62;
	public static final int[]	STYLEABLE_63;
	public static final int[]	STYLEABLE_64;
	public static final int[]	STYLEABLE_65;
	public static final int[]	STYLEABLE_66;
	public static final int[]	STYLEABLE_67;
	public static final int[]	STYLEABLE_68;
	public static final int[]	STYLEABLE_69;
	public static final int[]	STYLEABLE_7;
	public static final int[]	STYLEABLE_70;
	public static final int[]	STYLEABLE_71;
	public static final int[]	STYLEABLE_72;
	public static final int[]	STYLEABLE_73;
	public static final int[]	STYLEABLE_74;
	public static final int[]	STYLEABLE_75;
	public static final int[]	STYLEABLE_76;
	public static final int[]	STYLEABLE_77;
	public static final int[]	STYLEABLE_78;
	public static final int[]	STYLEABLE_79;
	public static final int[]	STYLEABLE_8;
	public static final int[]	STYLEABLE_80;
	public static final int[]	STYLEABLE_81;
	public static final int[]	STYLEABLE_82;
	public static final int[]	STYLEABLE_83;
	public static final int[]	STYLEABLE_84;
	public static final int[]	STYLEABLE_85;
	public static final int[]	STYLEABLE_86;
	public static final int[]	STYLEABLE_87;
	public static final int[]	STYLEABLE_88;
	public static final int[]	STYLEABLE_89;
	public static final int[]	STYLEABLE_9;
	public static final int[]	STYLEABLE_90;
	public static final int[]	STYLEABLE_91;
	public static final int[]	STYLEABLE_92;
	public static final int[]	STYLEABLE_93;
	public static final int[]	STYLEABLE_94;

	static {
		// Java runs this block once, during class initialization, before any of these fields can
		// be read. A thread reading an array while another thread is initializing the class waits
		// until the block finishes. STYLEABLE_1 has twenty-nine entries, and this class declares
		// no index constants for it.
		STYLEABLE_1 = new int[] { 2130968645, 2130968652, 2130968653, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968857, 2130968878, 2130968879, 2130968918, 2130969019, 2130969025, 2130969034,
				2130969035, 2130969038, 2130969056, 2130969069, 2130969199, 2130969285, 2130969349, 2130969356, 2130969357, 2130969478, 2130969481, 2130969592, 2130969602 };
		// STYLEABLE_2 holds a single value. Index 0 is its only valid position.
		STYLEABLE_2 = new int[] { 16842931 };
		// A trailing comma inside an array initializer is legal Java and adds no element.
		// STYLEABLE_3 therefore has length one, and several later arrays end the same way.
		STYLEABLE_3 = new int[] { 16843071, };
		// STYLEABLE_4 has length zero. A loop over it does nothing, and any index into it throws
		// ArrayIndexOutOfBoundsException.
		STYLEABLE_4 = new int[] {};
		STYLEABLE_5 = new int[] { 2130968645, 2130968652, 2130968778, 2130969019, 2130969481, 2130969602, };
		STYLEABLE_6 = new int[] { 2130968941, 2130969057, };
		STYLEABLE_7 = new int[] { 16842994, 2130968705, 2130968706, 2130969188, 2130969189, 2130969282, 2130969435, 2130969437, };
		// STYLEABLE_8 holds the same six values as STYLEABLE_79, but each initializer creates its
		// own array object. Writing into one does not change the other.
		STYLEABLE_8 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533, };
		STYLEABLE_9 = new int[] { 16842960, 16843161, };
		STYLEABLE_10 = new int[] { 16843161, 16843849, 16843850, 16843851, };
		// These are the eight values that STYLEABLE_11_0 through STYLEABLE_11_7 select. Any change
		// to their order shifts what those constants read.
		STYLEABLE_11 = new int[] { 16842964, 16843919, 16844096, 2130968918, 2130968942, 2130969178, 2130969179, 2130969471, };
		STYLEABLE_12 = new int[] { 2130969465, 2130969466, 2130969468, 2130969469, };
		STYLEABLE_13 = new int[] { 2130969174, 2130969175, };
		STYLEABLE_14 = new int[] { 16843033, 2130969456, 2130969590, 2130969591, };
		STYLEABLE_15 = new int[] { 16843074, 2130969583, 2130969584, 2130969585, };
		STYLEABLE_16 = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
		STYLEABLE_17 = new int[] { 16842804, 2130968639, 2130968640, 2130968641, 2130968642, 2130968643, 2130968902, 2130968903, 2130968904, 2130968905, 2130968907, 2130968908, 2130968909, 2130968910, 2130968921, 2130968965,
				2130968991, 2130969001, 2130969095, 2130969181, 2130969522, 2130969557, };
		STYLEABLE_18 = new int[] { 16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
				2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
				2130968609, 2130968610, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968636, 2130968681, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968708, 2130968709,
				2130968734, 2130968741, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968797, 2130968798, 2130968805, 2130968829, 2130968875, 2130968876, 2130968877,
				2130968883, 2130968885, 2130968912, 2130968913, 2130968915, 2130968916, 2130968917, 2130969034, 2130969051, 2130969184, 2130969185, 2130969186, 2130969187, 2130969190, 2130969191, 2130969192,
				2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969308, 2130969309, 2130969310, 2130969348, 2130969350, 2130969365, 2130969367, 2130969368, 2130969369, 2130969393,
				2130969394, 2130969395, 2130969396, 2130969447, 2130969448, 2130969488, 2130969533, 2130969535, 2130969536, 2130969537, 2130969539, 2130969540, 2130969541, 2130969542, 2130969551, 2130969552,
				2130969604, 2130969605, 2130969606, 2130969607, 2130969638, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, };
		STYLEABLE_19 = new int[] { 2130968646, 2130968656, 2130968658, 2130969036, 2130969239, 2130969289, 2130969637, };
		STYLEABLE_20 = new int[] { 2130968654, 2130968918, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130969026, 2130969302, 2130969304, 2130969305, };
		STYLEABLE_21 = new int[] { 2130968654, 2130968918, 2130969061, 2130969064, 2130969066, 2130969067, 2130969070, 2130969082, 2130969083, 2130969084, 2130969092, 2130969247, };
		// Of these thirteen values, STYLEABLE_22_11 reaches 2130969400, the second to last. The
		// final value has no named index.
		STYLEABLE_22 = new int[] { 16843840, 2130968654, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968671, 2130968672, 2130968673, 2130969013, 2130969400, 2130969403, };
		STYLEABLE_23 = new int[] { 2130968621 };
		STYLEABLE_24 = new int[] { 16843071, 16843072, 2130968712, 2130968713, 2130968714, 2130968716, 2130968717, 2130968718, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826 };
		// This initializer spans three source lines of sixteen, sixteen and nine values, totaling
		// forty-one entries. Position 40 is 2130969566, which matches STYLEABLE_25_40.
		STYLEABLE_25 = new int[] { 16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968737, 2130968738, 2130968739, 2130968740, 2130968742, 2130968743, 2130968744, 2130968746, 2130968747, 2130968748,
				2130968749, 2130968750, 2130968751, 2130968752, 2130968757, 2130968758, 2130968759, 2130968761, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968930,
				2130969024, 2130969039, 2130969043, 2130969380, 2130969400, 2130969403, 2130969432, 2130969553, 2130969566, };
		STYLEABLE_26 = new int[] { 2130968736, 2130968753, 2130968754, 2130968755, 2130969398, 2130969438, 2130969439, };
		STYLEABLE_27 = new int[] { 2130968781, 2130968782, 2130968827, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130969243,
				2130969388, 2130969390, 2130969472, 2130969592, 2130969593, 2130969603, };
		STYLEABLE_28 = new int[] { 2130969104, 2130969105 };
		STYLEABLE_29 = new int[] { 16843173, 16843551, 16844359, 2130968622, 2130969088 };
		STYLEABLE_30 = new int[] { 16843015, 2130968703, 2130968710, 2130968711, };
		STYLEABLE_31 = new int[] { 2130969087, 2130969470 };
		STYLEABLE_32 = new int[] { 16842931, 2130969101, 2130969102, 2130969103, 2130969152, 2130969165, 2130969166 };
		STYLEABLE_33 = new int[] { 2130968632, 2130968633, 2130968659, 2130968783, 2130968906, 2130969012, 2130969446, 2130969573 };
		STYLEABLE_34 = new int[] { 2130968918, 2130968950, 2130969024, 2130969432, 2130969436 };
		STYLEABLE_35 = new int[] { 2130968663, 2130968664 };
		STYLEABLE_36 = new int[] { 16842766, 2130968654, 2130968655, 2130968680, 2130968918, 2130968930, 2130968957, 2130968958, 2130969024, 2130969037, 2130969241, 2130969355, 2130969380, 2130969400, 2130969403, 2130969432,
				2130969634, };
		STYLEABLE_37 = new int[] { 2130968663 };
		STYLEABLE_38 = new int[] { 2130969078, 2130969183 };
		STYLEABLE_39 = new int[] { 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999 };
		STYLEABLE_40 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968990, 2130969000, 2130969001, 2130969002, 2130969629 };
		STYLEABLE_41 = new int[] { 16843017, 16843264, 2130969003 };
		STYLEABLE_42 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051, };
		STYLEABLE_43 = new int[] { 16843173, 16844052 };
		STYLEABLE_44 = new int[] { 2130969302, 2130969304, 2130969305 };
		STYLEABLE_45 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968879, 2130968884, 2130969246, 2130969431 };
		STYLEABLE_46 = new int[] { 16842931, 16842996, 16842997, 16843137 };
		STYLEABLE_47 = new int[] { 16843436, 16843437 };
		STYLEABLE_48 = new int[] { 2130968647, 2130968648, 2130968649, 2130968650 };
		STYLEABLE_49 = new int[] { 2130969216, 2130969217, 2130969218, 2130969219, 2130969220 };
		STYLEABLE_50 = new int[] { 16843296 };
		// The twenty-one values here line up with the STYLEABLE_51 constants. For example,
		// STYLEABLE_51_5 reads 2130969237, the sixth value.
		STYLEABLE_51 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968654, 2130968655, 2130968836, 2130968918, 2130969038, 2130969040, 2130969041, 2130969042, 2130969044, 2130969045,
				2130969380, 2130969400, 2130969403, 2130969474, 2130969475 };
		STYLEABLE_52 = new int[] { 2130968735, 2130969398, 2130969439 };
		STYLEABLE_53 = new int[] { 16843277, 2130968865, 2130968866, 2130968867, 2130968868, 2130969366, 2130969662, 2130969663, 2130969664 };
		STYLEABLE_54 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969062, 2130969071, 2130969072, 2130969079, 2130969080, 2130969084 };
		STYLEABLE_55 = new int[] { 16843237, 2130968715, 2130968737, 2130968739, 2130969380, 2130969400, 2130969403, 2130969467, 2130969474, 2130969475 };
		// This array and the next one are built separately from identical literal lists, so they
		// are equal in content but not the same object.
		STYLEABLE_56 = new int[] { 2130968710, 2130969635 };
		STYLEABLE_57 = new int[] { 2130968710, 2130969635 };
		STYLEABLE_58 = new int[] { 2130969400, 2130969403 };
		STYLEABLE_59 = new int[] { 16844159, 2130969181 };
		STYLEABLE_60 = new int[] { 16842804, 16844159, 2130969181 };
		STYLEABLE_61 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
		STYLEABLE_62 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613,
				2130968623, 2130968815, 2130969044, 2130969045, 2130969290, 2130969427, 2130969609, };
		STYLEABLE_63 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969354, 2130969476 };
		STYLEABLE_64 = new int[] { 16842964, 16842973, 16843039, 2130968918, 2130969018, 2130969061, 2130969063, 2130969065, 2130969066, 2130969067, 2130969068, 2130969071, 2130969072, 2130969073,
				2130969074, 2130969075, 2130969076, 2130969077, 2130969081, 2130969084, 2130969247 };
		STYLEABLE_65 = new int[] { 16843126, 16843465, 2130969299 };
		STYLEABLE_66 = new int[] { 2130969464 };
		STYLEABLE_67 = new int[] { 2130969636 };
		STYLEABLE_68 = new int[] { 2130969301, 2130969307 };
		STYLEABLE_69 = new int[] { 16842948, 16842987, 16842993, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130969099, 2130969379, 2130969445, 2130969457 };
		STYLEABLE_70 = new int[] { 2130969058 };
		STYLEABLE_71 = new int[] { 2130968670 };
		STYLEABLE_72 = new int[] { 16842970, 16843039, 16843296, 16843364, 2130968771, 2130968806, 2130968870, 2130969014, 2130969046, 2130969096, 2130969362, 2130969363, 2130969391, 2130969392, 2130969477,
				2130969485, 2130969644 };
		STYLEABLE_73 = new int[] { 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841 };
		STYLEABLE_74 = new int[] { 2130969400, 2130969403, 2130969474, 2130969475 };
		STYLEABLE_75 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969016, 2130969017, 2130969089, 2130969091, 2130969574, 2130969575, 2130969576, 2130969580, 2130969581, 2130969582, 2130969614,
				2130969615, 2130969616, 2130969617 };
		STYLEABLE_76 = new int[] { 2130969442, 2130969443, 2130969444 };
		STYLEABLE_77 = new int[] { 16843039, 2130968612, 2130968627, 2130968651, 2130968654, 2130968655, 2130968918, 2130969237 };
		STYLEABLE_78 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969349 };
		STYLEABLE_79 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
		STYLEABLE_80 = new int[] { 16843161 };
		STYLEABLE_81 = new int[] { 16843044, 16843045, 16843074, 2130969434, 2130969449, 2130969486, 2130969487, 2130969489, 2130969577, 2130969578, 2130969579, 2130969613, 2130969618, 2130969619 };
		STYLEABLE_82 = new int[] { 2130969635 };
		STYLEABLE_83 = new int[] { 16842754, 16842994, 16843087 };
		STYLEABLE_84 = new int[] { 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503,
				2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969513, 2130969514, 2130969515 };
		STYLEABLE_85 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968991, 2130969001, 2130969522, 2130969557 };
		STYLEABLE_86 = new int[] { 2130969555 };
		// The six source lines of this initializer hold sixteen, sixteen, sixteen, sixteen,
		// sixteen and six values. That gives eighty-six entries, so an index of 86 or more fails.
		STYLEABLE_87 = new int[] { 16842753, 16842766, 16842804, 16842906, 16842964, 16842970, 16843088, 16843090, 16843091, 16843104, 16843110, 16843296, 16843364, 2130968686, 2130968687, 2130968688,
				2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130968901, 2130968922,
				2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130969020,
				2130969021, 2130969022, 2130969023, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969090, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315,
				2130969342, 2130969343, 2130969344, 2130969351, 2130969352, 2130969353, 2130969400, 2130969403, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969482, 2130969483, 2130969484,
				2130969521, 2130969522, 2130969550, 2130969630, 2130969631, 2130969632 };
		STYLEABLE_88 = new int[] { 16842804, 2130968928, 2130968929 };
		STYLEABLE_89 = new int[] { 16842927, 16843072, 2130968704, 2130968779, 2130968780, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130969199, 2130969200, 2130969238,
				2130969247, 2130969283, 2130969284, 2130969349, 2130969478, 2130969479, 2130969480, 2130969592, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601 };
		STYLEABLE_90 = new int[] { 16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968654 };
		STYLEABLE_91 = new int[] { 16842752, 16842970, 2130969303, 2130969306, 2130969571 };
		STYLEABLE_92 = new int[] { 16842964, 2130968654, 2130968655 };
		STYLEABLE_93 = new int[] { 16842948 };
		// This is the last assignment in the initializer. Once it completes, every array field
		// declared above has been given its single value.
		STYLEABLE_94 = new int[] { 16842960, 16842994, 16842995 };

	}

}
