/*
 * Holds two kinds of fixed data: int constants that name zero-based positions, and int arrays of
 * ids that are read at those positions. A caller pairs one array with one position constant and
 * reads array[position]. Nothing in the class records which constant belongs to which array, so
 * that pairing is made entirely at the call site. The position constants are compile-time
 * constants. The arrays are built once, when the class is initialized, and every reader then
 * shares them. There are no methods and no per-instance state.
 */
package app.resources;

/**
 * Styleable attribute sets (raw attribute ids) and index constants into them.
 */
public final class ResourceIds {

    /**
     * Each position constant is a compile-time constant, so javac copies its value into every
     * class that reads it. After a number here changes, each such reader must be recompiled, or it
     * keeps the old value. Reading one of these constants also does not start initialization of
     * this class, while reading any of the arrays below does. Positions count from zero, so 20
     * picks the twenty-first entry of whichever array it is paired with.
     */
    public static final int RES_A0 = 20;
    /**
     * RES_A1 and RES_A2 have the same value, 1, and many other pairs in this list repeat a number
     * too. An equal value means only an equal offset. Used with two different arrays, index 1
     * reads whatever id each array holds in its second slot, and those ids need not match.
     */
    public static final int RES_A1 = 1;
    public static final int RES_A2 = 1;
    public static final int RES_A5 = 2;
    public static final int RES_A6 = 6;
    /**
     * At 58 this is among the largest offsets here, so any array it is paired with needs at least
     * 59 entries. Used on a shorter array, such as the 29-entry RES_ARR_a, index 58 throws
     * ArrayIndexOutOfBoundsException at the read rather than returning a default value.
     */
    public static final int RES_A7 = 58;
    public static final int RES_B0 = 21;
    public static final int RES_B2 = 2;
    /**
     * Zero addresses the first entry. That entry exists in every array here except RES_ARR_d and
     * RES_ARR_z. Those two are empty, so even index 0 throws when paired with them.
     */
    public static final int RES_B3 = 0;
    public static final int RES_B6 = 7;
    public static final int RES_B7 = 59;
    public static final int RES_C0 = 23;
    public static final int RES_C1 = 0;
    public static final int RES_C2 = 3;
    public static final int RES_C3 = 1;
    public static final int RES_C4 = 0;
    public static final int RES_C5 = 0;
    public static final int RES_C6 = 8;
    public static final int RES_C7 = 62;
    public static final int RES_D1 = 1;
    public static final int RES_D2 = 4;
    public static final int RES_D3 = 2;
    public static final int RES_D5 = 1;
    public static final int RES_D6 = 9;
    public static final int RES_D7 = 63;
    public static final int RES_E1 = 2;
    public static final int RES_E2 = 5;
    public static final int RES_E3 = 3;
    public static final int RES_E5 = 2;
    public static final int RES_E6 = 10;
    public static final int RES_E7 = 64;
    public static final int RES_F3 = 4;
    public static final int RES_F5 = 3;
    public static final int RES_F6 = 11;
    public static final int RES_F7 = 65;
    /**
     * RES_G through RES_Z rise by one, from 0 to 19, in alphabetical order. Because they are plain
     * offsets, inserting an id at position k of an array read with this run moves every entry at k
     * and above up by one place. Every constant in the run with value k or more must then be
     * raised by one to keep naming the same id.
     */
    public static final int RES_G = 0;
    public static final int RES_G2 = 0;
    public static final int RES_G3 = 6;
    public static final int RES_G5 = 4;
    public static final int RES_G6 = 12;
    public static final int RES_G7 = 66;
    public static final int RES_H = 1;
    public static final int RES_H2 = 1;
    public static final int RES_H3 = 7;
    public static final int RES_H5 = 5;
    public static final int RES_H6 = 13;
    public static final int RES_H7 = 67;
    public static final int RES_I = 2;
    /**
     * RES_I0 and RES_J0 hold 0 and 1, and the uppercase run ending in 0 then continues at RES_K0
     * with 3. No constant in that run holds 2, so adding an id at offset 2 would not by itself
     * require renumbering these names.
     */
    public static final int RES_I0 = 0;
    public static final int RES_I2 = 2;
    public static final int RES_I3 = 8;
    public static final int RES_I4 = 0;
    public static final int RES_I5 = 6;
    public static final int RES_I6 = 14;
    public static final int RES_I7 = 68;
    public static final int RES_J = 3;
    public static final int RES_J0 = 1;
    public static final int RES_J2 = 3;
    public static final int RES_J3 = 9;
    public static final int RES_J5 = 7;
    public static final int RES_J6 = 15;
    public static final int RES_J7 = 69;
    public static final int RES_K = 4;
    public static final int RES_K0 = 3;
    public static final int RES_K2 = 4;
    public static final int RES_K3 = 10;
    public static final int RES_K5 = 8;
    public static final int RES_K6 = 16;
    public static final int RES_K7 = 70;
    public static final int RES_L = 5;
    public static final int RES_L0 = 4;
    public static final int RES_L2 = 5;
    public static final int RES_L5 = 9;
    public static final int RES_L6 = 17;
    public static final int RES_L7 = 71;
    public static final int RES_M = 6;
    public static final int RES_M0 = 5;
    public static final int RES_M2 = 6;
    public static final int RES_M4 = 0;
    public static final int RES_M5 = 10;
    public static final int RES_M6 = 18;
    public static final int RES_N = 7;
    public static final int RES_N0 = 6;
    public static final int RES_N2 = 7;
    public static final int RES_N4 = 1;
    public static final int RES_N5 = 11;
    public static final int RES_N6 = 19;
    /**
     * RES_N7, RES_O7 and RES_P7 hold 0, 1 and 2, while every other name ending in 7 holds a value
     * from 32 to 71. The digit suffix therefore does not show which offsets belong together; only
     * the call site that pairs a constant with an array settles that.
     */
    public static final int RES_N7 = 0;
    public static final int RES_O = 8;
    public static final int RES_O0 = 7;
    public static final int RES_O2 = 8;
    public static final int RES_O3 = 0;
    public static final int RES_O4 = 2;
    public static final int RES_O5 = 12;
    public static final int RES_O6 = 20;
    public static final int RES_O7 = 1;
    public static final int RES_P = 9;
    public static final int RES_P0 = 8;
    public static final int RES_P2 = 9;
    public static final int RES_P3 = 1;
    public static final int RES_P4 = 3;
    public static final int RES_P5 = 13;
    public static final int RES_P6 = 21;
    public static final int RES_P7 = 2;
    public static final int RES_Q = 10;
    public static final int RES_Q0 = 9;
    public static final int RES_Q2 = 10;
    public static final int RES_Q4 = 4;
    public static final int RES_Q5 = 14;
    public static final int RES_Q6 = 22;
    public static final int RES_R = 11;
    public static final int RES_R0 = 10;
    public static final int RES_R2 = 11;
    public static final int RES_R3 = 0;
    public static final int RES_R4 = 5;
    public static final int RES_R5 = 15;
    public static final int RES_R6 = 23;
    public static final int RES_S = 12;
    public static final int RES_S0 = 11;
    public static final int RES_S2 = 12;
    public static final int RES_S3 = 1;
    public static final int RES_S4 = 6;
    public static final int RES_S5 = 16;
    public static final int RES_S6 = 24;
    public static final int RES_T = 13;
    public static final int RES_T0 = 12;
    public static final int RES_T2 = 13;
    public static final int RES_T4 = 7;
    public static final int RES_T5 = 17;
    public static final int RES_T6 = 25;
    public static final int RES_U = 14;
    public static final int RES_U0 = 13;
    public static final int RES_U1 = 0;
    public static final int RES_U2 = 14;
    public static final int RES_U4 = 8;
    public static final int RES_U5 = 18;
    public static final int RES_U6 = 26;
    public static final int RES_V = 15;
    public static final int RES_V0 = 14;
    public static final int RES_V1 = 1;
    public static final int RES_V2 = 15;
    public static final int RES_V3 = 0;
    public static final int RES_V4 = 9;
    public static final int RES_V5 = 19;
    public static final int RES_V6 = 27;
    public static final int RES_W = 16;
    public static final int RES_W0 = 15;
    public static final int RES_W2 = 16;
    public static final int RES_W3 = 1;
    public static final int RES_W5 = 20;
    public static final int RES_W6 = 28;
    public static final int RES_X = 17;
    public static final int RES_X0 = 16;
    /**
     * RES_X2 jumps to 19 from the 16 of RES_W2, and RES_Y2 and RES_Z2 follow at 20 and 21. No name
     * ending in 2 holds 17 or 18.
     */
    public static final int RES_X2 = 19;
    public static final int RES_X3 = 2;
    public static final int RES_X5 = 21;
    public static final int RES_X6 = 29;
    public static final int RES_Y = 18;
    public static final int RES_Y0 = 17;
    public static final int RES_Y1 = 0;
    public static final int RES_Y2 = 20;
    public static final int RES_Y4 = 2;
    public static final int RES_Y5 = 22;
    public static final int RES_Y6 = 30;
    public static final int RES_Z = 19;
    public static final int RES_Z0 = 18;
    public static final int RES_Z2 = 21;
    public static final int RES_Z3 = 0;
    public static final int RES_Z4 = 3;
    public static final int RES_Z5 = 23;
    public static final int RES_Z6 = 31;
    /**
     * Names are ordered by spelling, not by value. RES_a0 and RES_b0, holding 20 and 21, come
     * before RES_g0 through RES_z0, which run from 0 to 19. Reading this list top to bottom
     * therefore does not give the order of positions in any array.
     */
    public static final int RES_a0 = 20;
    public static final int RES_a1 = 19;
    public static final int RES_a4 = 1;
    public static final int RES_a5 = 4;
    public static final int RES_a6 = 24;
    public static final int RES_a7 = 32;
    public static final int RES_b0 = 21;
    public static final int RES_b1 = 20;
    public static final int RES_b3 = 0;
    public static final int RES_b4 = 2;
    public static final int RES_b5 = 5;
    public static final int RES_b6 = 25;
    public static final int RES_b7 = 33;
    /**
     * From RES_a1 (19) through RES_s1 (37) the values rise by one at each step. RES_t1 then skips
     * to 39, followed by RES_u1 and RES_v1 at 40 and 41. No name ending in 1 holds 38.
     */
    public static final int RES_c1 = 21;
    public static final int RES_c3 = 1;
    public static final int RES_c5 = 6;
    public static final int RES_c6 = 26;
    public static final int RES_c7 = 34;
    public static final int RES_d1 = 22;
    public static final int RES_d2 = 0;
    public static final int RES_d3 = 2;
    public static final int RES_d7 = 35;
    public static final int RES_e1 = 23;
    public static final int RES_e2 = 1;
    public static final int RES_e3 = 3;
    public static final int RES_e4 = 0;
    /**
     * RES_e6 through RES_o6 count from 0 to 10, then RES_p6 and RES_q6 take 12 and 14, so no
     * lowercase name ending in 6 holds 11 or 13. The uppercase names ending in 6 reuse the same
     * numbers; for example, RES_A6 and RES_k6 both hold 6.
     */
    public static final int RES_e6 = 0;
    public static final int RES_e7 = 36;
    public static final int RES_f1 = 24;
    public static final int RES_f2 = 2;
    public static final int RES_f4 = 1;
    public static final int RES_f6 = 1;
    public static final int RES_f7 = 37;
    public static final int RES_g0 = 0;
    public static final int RES_g1 = 25;
    public static final int RES_g3 = 1;
    public static final int RES_g4 = 2;
    public static final int RES_g5 = 0;
    public static final int RES_g6 = 2;
    public static final int RES_g7 = 38;
    public static final int RES_h0 = 1;
    public static final int RES_h1 = 26;
    public static final int RES_h3 = 2;
    public static final int RES_h4 = 3;
    public static final int RES_h5 = 1;
    public static final int RES_h6 = 3;
    public static final int RES_h7 = 39;
    public static final int RES_i0 = 2;
    public static final int RES_i1 = 27;
    public static final int RES_i3 = 3;
    public static final int RES_i4 = 4;
    public static final int RES_i5 = 2;
    public static final int RES_i6 = 4;
    public static final int RES_i7 = 40;
    public static final int RES_j0 = 3;
    public static final int RES_j1 = 28;
    public static final int RES_j3 = 4;
    public static final int RES_j5 = 3;
    public static final int RES_j6 = 5;
    public static final int RES_j7 = 41;
    public static final int RES_k0 = 4;
    public static final int RES_k1 = 29;
    public static final int RES_k3 = 6;
    public static final int RES_k5 = 4;
    public static final int RES_k6 = 6;
    public static final int RES_k7 = 42;
    /**
     * RES_l through RES_t, with no digit, hold 0 to 8 one step apart, and RES_w, RES_x and RES_y
     * start again at 0. The uppercase single-letter-suffixed names RES_G to RES_Z also cover 0 to
     * 19, so equal offsets recur across these runs.
     */
    public static final int RES_l = 0;
    public static final int RES_l0 = 5;
    public static final int RES_l1 = 30;
    public static final int RES_l3 = 7;
    public static final int RES_l5 = 5;
    public static final int RES_l6 = 7;
    public static final int RES_l7 = 43;
    public static final int RES_m = 1;
    public static final int RES_m0 = 6;
    public static final int RES_m1 = 31;
    public static final int RES_m3 = 8;
    public static final int RES_m5 = 6;
    public static final int RES_m6 = 8;
    public static final int RES_m7 = 44;
    public static final int RES_n = 2;
    public static final int RES_n0 = 7;
    public static final int RES_n1 = 32;
    public static final int RES_n3 = 9;
    public static final int RES_n5 = 7;
    public static final int RES_n6 = 9;
    public static final int RES_n7 = 45;
    public static final int RES_o = 3;
    public static final int RES_o0 = 8;
    public static final int RES_o1 = 33;
    public static final int RES_o5 = 8;
    public static final int RES_o6 = 10;
    public static final int RES_o7 = 46;
    public static final int RES_p = 4;
    public static final int RES_p0 = 9;
    public static final int RES_p1 = 34;
    public static final int RES_p3 = 0;
    public static final int RES_p5 = 9;
    public static final int RES_p6 = 12;
    public static final int RES_p7 = 47;
    public static final int RES_q = 5;
    public static final int RES_q0 = 10;
    public static final int RES_q1 = 35;
    public static final int RES_q3 = 1;
    public static final int RES_q6 = 14;
    public static final int RES_q7 = 48;
    public static final int RES_r = 6;
    public static final int RES_r0 = 11;
    public static final int RES_r1 = 36;
    public static final int RES_r3 = 2;
    public static final int RES_r7 = 49;
    public static final int RES_s = 7;
    public static final int RES_s0 = 12;
    public static final int RES_s1 = 37;
    public static final int RES_s3 = 3;
    public static final int RES_s6 = 0;
    public static final int RES_s7 = 50;
    public static final int RES_t = 8;
    public static final int RES_t0 = 13;
    public static final int RES_t1 = 39;
    public static final int RES_t3 = 4;
    public static final int RES_t7 = 51;
    public static final int RES_u0 = 14;
    public static final int RES_u1 = 40;
    public static final int RES_u3 = 5;
    public static final int RES_u6 = 0;
    public static final int RES_u7 = 52;
    public static final int RES_v0 = 15;
    public static final int RES_v1 = 41;
    public static final int RES_v3 = 6;
    public static final int RES_v6 = 1;
    public static final int RES_v7 = 53;
    public static final int RES_w = 0;
    public static final int RES_w0 = 16;
    public static final int RES_w3 = 7;
    public static final int RES_w6 = 2;
    public static final int RES_w7 = 54;
    public static final int RES_x = 1;
    public static final int RES_x0 = 17;
    public static final int RES_x3 = 8;
    public static final int RES_x6 = 3;
    public static final int RES_x7 = 55;
    public static final int RES_y = 2;
    public static final int RES_y0 = 18;
    public static final int RES_y3 = 9;
    public static final int RES_y5 = 0;
    public static final int RES_y6 = 4;
    public static final int RES_y7 = 56;
    public static final int RES_z0 = 19;
    public static final int RES_z1 = 0;
    public static final int RES_z2 = 0;
    public static final int RES_z5 = 1;
    public static final int RES_z6 = 5;
    public static final int RES_z7 = 57;

    /**
     * Each array below is created once, during class initialization, and every reader gets that
     * same object. The final modifier fixes only the reference, so an element written through any
     * reader is seen by all the others. RES_ARR_a holds 29 ids in ascending order. Read at index
     * 20 it yields 2130903748, and its last valid index is 28.
     */
    public static final int[] RES_ARR_a = new int[]{
        2130903108, 2130903115, 2130903116, 2130903352, 2130903353, 2130903354, 2130903355, 2130903356,
        2130903357, 2130903396, 2130903415, 2130903416, 2130903447, 2130903565, 2130903573, 2130903579,
        2130903580, 2130903584, 2130903603, 2130903625, 2130903748, 2130903876, 2130903925, 2130903932,
        2130903933, 2130904052, 2130904056, 2130904188, 2130904202
    };
    /**
     * A single-entry array: only index 0 is in range, and its length is 1. Its one id, 16842931,
     * is also the first entry of RES_ARR_O1, RES_ARR_t2 and RES_ARR_v4, so index 0 reads the same
     * id in all four arrays.
     */
    public static final int[] RES_ARR_b = new int[]{
        16842931
    };
    /**
     * The same id is at index 11 of RES_ARR_J1 and at index 0 of RES_ARR_F0. The offset that finds
     * a given id therefore changes from array to array, and an offset cannot be reused across
     * arrays just because the id matches.
     */
    public static final int[] RES_ARR_c = new int[]{
        16843071
    };
    /**
     * An empty array has length 0, so every index throws and a for-each loop over it runs zero
     * times. RES_ARR_z is also empty but is a separate object. RES_ARR_d == RES_ARR_z is false,
     * even though Arrays.equals reports the two as equal.
     */
    public static final int[] RES_ARR_d = new int[0];
    /**
     * Five of these six ids, which run in ascending order, also appear in RES_ARR_a, but at other
     * offsets. For example, 2130903565 is index 3 here and index 13 in RES_ARR_a, so a constant
     * written for one array reads a different id in the other.
     */
    public static final int[] RES_ARR_e = new int[]{
        2130903108, 2130903115, 2130903267, 2130903565, 2130904056, 2130904202
    };
    public static final int[] RES_ARR_f = new int[]{
        2130903474, 2130903609
    };
    /**
     * 16842994 is index 0 here, but it is index 1 in both RES_ARR_x5 and RES_ARR_Y7.
     */
    public static final int[] RES_ARR_g = new int[]{
        16842994, 2130903181, 2130903184, 2130903737, 2130903738, 2130903872, 2130903996, 2130904004
    };
    /**
     * These are the same six ids, in the same order, as RES_ARR_s5, so any offset valid in one
     * reads the same id in the other. They are still two separate objects, so a write into one
     * element does not show in the other array.
     */
    public static final int[] RES_ARR_h = new int[]{
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    /**
     * 16843161 is index 1 here, index 0 in RES_ARR_j, and the only entry of RES_ARR_t5.
     */
    public static final int[] RES_ARR_i = new int[]{
        16842960, 16843161
    };
    public static final int[] RES_ARR_j = new int[]{
        16843161, 16843849, 16843850, 16843851
    };
    public static final int[] RES_ARR_k = new int[]{
        16842964, 16843919, 16844096, 2130903447, 2130903475, 2130903726, 2130903727, 2130903728,
        2130904042
    };
    public static final int[] RES_ARR_u = new int[]{
        2130904033, 2130904034, 2130904038, 2130904039
    };
    public static final int[] RES_ARR_v = new int[]{
        2130903722, 2130903723, 2130903724
    };
    public static final int[] RES_ARR_z = new int[0];
    public static final int[] RES_ARR_A = new int[]{
        16843033, 2130904022, 2130904185, 2130904186
    };
    public static final int[] RES_ARR_B = new int[]{
        16843074, 2130904179, 2130904180, 2130904181
    };
    public static final int[] RES_ARR_C = new int[]{
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    public static final int[] RES_ARR_D = new int[]{
        16842804, 2130903102, 2130903103, 2130903104, 2130903105, 2130903106, 2130903428, 2130903429,
        2130903430, 2130903431, 2130903433, 2130903434, 2130903435, 2130903436, 2130903451, 2130903507,
        2130903543, 2130903552, 2130903651, 2130903730, 2130904098, 2130904153
    };
    /**
     * This array holds 127 entries, so offsets 0 to 126 are in range, and even the largest
     * constant above, 71, falls inside it. Inserting or removing an id moves every later entry, so
     * each constant at or past the changed slot must be adjusted by one.
     */
    public static final int[] RES_ARR_E = new int[]{
        16842839, 16842926, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047,
        2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903056,
        2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064,
        2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072,
        2130903073, 2130903074, 2130903078, 2130903080, 2130903081, 2130903082, 2130903083, 2130903100,
        2130903154, 2130903173, 2130903174, 2130903175, 2130903176, 2130903177, 2130903186, 2130903187,
        2130903213, 2130903225, 2130903280, 2130903281, 2130903282, 2130903284, 2130903285, 2130903286,
        2130903287, 2130903312, 2130903314, 2130903336, 2130903367, 2130903412, 2130903413, 2130903414,
        2130903418, 2130903423, 2130903440, 2130903441, 2130903444, 2130903445, 2130903446, 2130903579,
        2130903597, 2130903733, 2130903734, 2130903735, 2130903736, 2130903739, 2130903740, 2130903741,
        2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903902, 2130903903,
        2130903904, 2130903924, 2130903926, 2130903940, 2130903942, 2130903943, 2130903944, 2130903969,
        2130903970, 2130903971, 2130903972, 2130904014, 2130904015, 2130904063, 2130904121, 2130904123,
        2130904124, 2130904125, 2130904127, 2130904128, 2130904129, 2130904130, 2130904141, 2130904142,
        2130904205, 2130904206, 2130904208, 2130904209, 2130904245, 2130904259, 2130904260, 2130904261,
        2130904262, 2130904263, 2130904264, 2130904265, 2130904266, 2130904267, 2130904268
    };
    public static final int[] RES_ARR_F = new int[]{
        2130903109, 2130903119, 2130903120, 2130903121, 2130903122, 2130903123, 2130903125, 2130903126,
        2130903127, 2130903128, 2130903129, 2130903130, 2130903131, 2130903132, 2130903133, 2130903581,
        2130903582, 2130903804, 2130903882, 2130903884, 2130904243, 2130904244
    };
    public static final int[] RES_ARR_c0 = new int[]{
        16843065, 2130903570, 2130903604, 2130903816, 2130903989, 2130903991, 2130904217, 2130904220,
        2130904225
    };
    public static final int[] RES_ARR_d0 = new int[]{
        2130903079, 2130903117, 2130903447, 2130903493, 2130903494, 2130903495, 2130903496, 2130903497,
        2130903498, 2130903499, 2130903574, 2130903812, 2130903875, 2130903895, 2130903897, 2130903898,
        2130903954
    };
    public static final int[] RES_ARR_e0 = new int[]{
        16843072, 2130903342, 2130903619
    };
    /**
     * RES_ARR_X4 opens with the same five ids: 16843039, 16843040, 16843840, 2130903117 and
     * 2130903140. Offsets 0 to 4 therefore read the same id in both arrays, and the two arrays
     * differ from index 5 on.
     */
    public static final int[] RES_ARR_f0 = new int[]{
        16843039, 16843040, 16843840, 2130903117, 2130903140, 2130903141, 2130903142, 2130903143,
        2130903144, 2130903146, 2130903147, 2130903148, 2130903149, 2130903559, 2130903753, 2130903754,
        2130903755, 2130903895, 2130903897, 2130903898, 2130903901, 2130903976, 2130903984, 2130903988
    };
    public static final int[] RES_ARR_D0 = new int[]{
        2130903084
    };
    public static final int[] RES_ARR_E0 = new int[]{
        2130903939, 2130903987
    };
    /**
     * RES_ARR_W4 shares 2130903358, 2130903359, 2130903361, 2130903362 and 2130903364 with this
     * array, but it places 2130903360 and 2130903363 between them. As a result, 2130903361 is
     * index 10 here and index 3 in RES_ARR_W4.
     */
    public static final int[] RES_ARR_F0 = new int[]{
        16843071, 16843072, 2130903190, 2130903191, 2130903192, 2130903194, 2130903195, 2130903196,
        2130903358, 2130903359, 2130903361, 2130903362, 2130903364
    };
    public static final int[] RES_ARR_G0 = new int[]{
        16843016, 2130903210, 2130903211, 2130903212
    };
    public static final int[] RES_ARR_H0 = new int[]{
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903217, 2130903218,
        2130903222, 2130903223, 2130903226, 2130903227, 2130903228, 2130903230, 2130903231, 2130903232,
        2130903233, 2130903234, 2130903235, 2130903236, 2130903241, 2130903242, 2130903243, 2130903245,
        2130903260, 2130903261, 2130903262, 2130903263, 2130903264, 2130903265, 2130903266, 2130903463,
        2130903571, 2130903585, 2130903589, 2130903956, 2130903976, 2130903984, 2130903993, 2130904143,
        2130904158
    };
    public static final int[] RES_ARR_w1 = new int[]{
        2130903216, 2130903237, 2130903238, 2130903239, 2130903973, 2130904005, 2130904006
    };
    public static final int[] RES_ARR_x1 = new int[]{
        2130903605, 2130903607, 2130903608
    };
    public static final int[] RES_ARR_y1 = new int[]{
        2130903256, 2130903259
    };
    public static final int[] RES_ARR_B1 = new int[]{
        2130903257, 2130903784, 2130903974
    };
    public static final int[] RES_ARR_F1 = new int[]{
        2130903271, 2130903272, 2130903273, 2130903365, 2130903477, 2130903478, 2130903479, 2130903480,
        2130903481, 2130903482, 2130903483, 2130903484, 2130903492, 2130903554, 2130903807, 2130903963,
        2130903965, 2130904043, 2130904188, 2130904190, 2130904191, 2130904198, 2130904201, 2130904204
    };
    public static final int[] RES_ARR_G1 = new int[]{
        2130903660, 2130903661
    };
    public static final int[] RES_ARR_H1 = new int[]{
        16843173, 16843551, 16844359, 2130903085, 2130903647
    };
    public static final int[] RES_ARR_I1 = new int[]{
        16843015, 2130903178, 2130903188, 2130903189
    };
    /**
     * RES_ARR_K1 and RES_ARR_M1 share most of these ids but not their positions. 16843039 is index
     * 9 here and in RES_ARR_M1, but index 14 in RES_ARR_K1. Before that point, RES_ARR_K1 holds
     * six ids this array lacks and lacks 16842960, which gives a net shift of five.
     */
    public static final int[] RES_ARR_J1 = new int[]{
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903088, 2130903091,
        2130903135, 2130903136, 2130903137, 2130903209, 2130903347, 2130903348, 2130903427, 2130903523,
        2130903524, 2130903525, 2130903526, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531,
        2130903532, 2130903533, 2130903534, 2130903535, 2130903537, 2130903538, 2130903539, 2130903540,
        2130903541, 2130903561, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667,
        2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675,
        2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683,
        2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691,
        2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699,
        2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707,
        2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716,
        2130903717, 2130903720, 2130903725, 2130903866, 2130903867, 2130903910, 2130903917, 2130903922,
        2130903934, 2130903935, 2130903936, 2130904228, 2130904230, 2130904232, 2130904250
    };
    public static final int[] RES_ARR_K1 = new int[]{
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
        16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
        16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903135, 2130903136, 2130903137,
        2130903209, 2130903249, 2130903250, 2130903251, 2130903252, 2130903253, 2130903344, 2130903347,
        2130903348, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527, 2130903528, 2130903529,
        2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903537, 2130903538,
        2130903539, 2130903540, 2130903541, 2130903561, 2130903654, 2130903662, 2130903663, 2130903664,
        2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672,
        2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680,
        2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688,
        2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696,
        2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704,
        2130903705, 2130903706, 2130903707, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713,
        2130903714, 2130903715, 2130903716, 2130903717, 2130903720, 2130903721, 2130903725
    };
    public static final int[] RES_ARR_L1 = new int[]{
        2130903350, 2130903921
    };
    /**
     * The first thirteen entries match RES_ARR_J1, and then this array inserts 16843189 and
     * 16843190. So 16843551, which is index 13 in RES_ARR_J1, is index 15 here. Further
     * differences later in both arrays keep changing the gap between the shared ids.
     */
    public static final int[] RES_ARR_M1 = new int[]{
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130903088, 2130903091, 2130903135, 2130903136, 2130903137, 2130903209, 2130903343, 2130903347,
        2130903348, 2130903411, 2130903427, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527,
        2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535,
        2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903561, 2130903662, 2130903663,
        2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671,
        2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679,
        2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688,
        2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696,
        2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903704, 2130903705,
        2130903706, 2130903707, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714,
        2130903715, 2130903716, 2130903717, 2130903720, 2130903725, 2130903866, 2130903867, 2130903910,
        2130903917, 2130903922, 2130903936, 2130904230, 2130904232
    };
    public static final int[] RES_ARR_N1 = new int[]{
        2130903646, 2130904041
    };
    public static final int[] RES_ARR_O1 = new int[]{
        16842931, 2130903657, 2130903658, 2130903659, 2130903708, 2130903718, 2130903719
    };
    public static final int[] RES_ARR_P1 = new int[]{
        2130903098, 2130903390, 2130903391, 2130903392, 2130903393, 2130903394, 2130903395, 2130903397,
        2130903398, 2130903399, 2130903814
    };
    public static final int[] RES_ARR_Q1 = new int[]{
        2130903096, 2130903097, 2130903134, 2130903279, 2130903432, 2130903558, 2130904013, 2130904164
    };
    /**
     * 2130903447, the only entry here, is also index 3 of RES_ARR_k, index 12 of RES_ARR_a and
     * index 1 of RES_ARR_S1.
     */
    public static final int[] RES_ARR_R1 = new int[]{
        2130903447
    };
    public static final int[] RES_ARR_S1 = new int[]{
        2130903270, 2130903447, 2130903485, 2130903486, 2130903571, 2130903993, 2130903997
    };
    public static final int[] RES_ARR_T1 = new int[]{
        2130903138, 2130903139
    };
    public static final int[] RES_ARR_W1 = new int[]{
        16842766, 2130903117, 2130903118, 2130903153, 2130903447, 2130903463, 2130903500, 2130903501,
        2130903571, 2130903583, 2130903806, 2130903931, 2130903956, 2130903976, 2130903984, 2130903993,
        2130904239
    };
    public static final int[] RES_ARR_X1 = new int[]{
        2130903138
    };
    public static final int[] RES_ARR_Z1 = new int[]{
        2130903636, 2130903731
    };
    public static final int[] RES_ARR_a2 = new int[]{
        2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550
    };
    public static final int[] RES_ARR_b2 = new int[]{
        16844082, 16844083, 16844095, 16844143, 16844144, 2130903542, 2130903551, 2130903552, 2130903553,
        2130904237
    };
    public static final int[] RES_ARR_c2 = new int[]{
        16843017, 16843264, 2130903556
    };
    /**
     * RES_ARR_h2 is this array without its middle id. 16842755 is index 0 in both, while 16842961
     * is index 2 here but index 1 in RES_ARR_h2.
     */
    public static final int[] RES_ARR_g2 = new int[]{
        16842755, 16842960, 16842961
    };
    public static final int[] RES_ARR_h2 = new int[]{
        16842755, 16842961
    };
    public static final int[] RES_ARR_i2 = new int[]{
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051
    };
    public static final int[] RES_ARR_j2 = new int[]{
        16843173, 16844052
    };
    public static final int[] RES_ARR_k2 = new int[]{
        2130903087, 2130903150, 2130903172, 2130903366, 2130903387, 2130903598, 2130903599, 2130903600,
        2130903601, 2130903893, 2130903958, 2130903959, 2130903960, 2130904252
    };
    public static final int[] RES_ARR_l2 = new int[]{
        2130903753, 2130903754, 2130903755, 2130903895, 2130903897, 2130903898, 2130903901
    };
    /**
     * This array holds all ten ids from 16843551 to 16843560, but RES_ARR_n2 skips 16843552 and
     * 16843553. So 16843770 is index 10 here and index 8 in RES_ARR_n2.
     */
    public static final int[] RES_ARR_m2 = new int[]{
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130903389, 2130903557, 2130903866, 2130903868, 2130904228, 2130904230,
        2130904232
    };
    /**
     * RES_ARR_p2 has the same 21-entry length and is identical through index 15. After that, it
     * inserts 2130904253 and drops 2130904258. Index 16 here reads 2130904254, while in RES_ARR_p2
     * that id is at index 17 and index 16 holds 2130904253.
     */
    public static final int[] RES_ARR_n2 = new int[]{
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130903389, 2130903557, 2130903866, 2130903868, 2130904230, 2130904232, 2130904254,
        2130904255, 2130904256, 2130904257, 2130904258
    };
    public static final int[] RES_ARR_o2 = new int[]{
        2130903389, 2130903427, 2130903557, 2130903644, 2130903868, 2130903910, 2130903912, 2130903913,
        2130903914, 2130903915, 2130904007, 2130904230
    };
    public static final int[] RES_ARR_p2 = new int[]{
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130903389, 2130903557, 2130903866, 2130903868, 2130904230, 2130904232, 2130904253,
        2130904254, 2130904255, 2130904256, 2130904257
    };
    public static final int[] RES_ARR_q2 = new int[]{
        2130903557, 2130903868, 2130903869, 2130903870, 2130903885, 2130903887, 2130903888, 2130904234,
        2130904235, 2130904236, 2130904247, 2130904248, 2130904249
    };
    public static final int[] RES_ARR_r2 = new int[]{
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130903135, 2130903136, 2130903137, 2130903209, 2130903347, 2130903348, 2130903561, 2130903662,
        2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670,
        2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678,
        2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686,
        2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694,
        2130903695, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703,
        2130903704, 2130903705, 2130903706, 2130903707, 2130903709, 2130903710, 2130903711, 2130903712,
        2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903720, 2130903725, 2130903805,
        2130903809, 2130903815, 2130903819
    };
    public static final int[] RES_ARR_s2 = new int[]{
        16842927, 16842948, 16843046, 16843047, 16843048, 2130903416, 2130903421, 2130903810, 2130903992
    };
    public static final int[] RES_ARR_t2 = new int[]{
        16842931, 16842996, 16842997, 16843137
    };
    public static final int[] RES_ARR_u2 = new int[]{
        2130903602, 2130903606
    };
    public static final int[] RES_ARR_v2 = new int[]{
        16843436, 16843437
    };
    public static final int[] RES_ARR_w2 = new int[]{
        2130903110, 2130903111, 2130903112, 2130903113
    };
    public static final int[] RES_ARR_x2 = new int[]{
        2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761
    };
    public static final int[] RES_ARR_y2 = new int[]{
        16843296, 16843916, 2130904000, 2130904001, 2130904002, 2130904003
    };
    public static final int[] RES_ARR_F2 = new int[]{
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903117, 2130903118, 2130903375,
        2130903447, 2130903584, 2130903586, 2130903587, 2130903588, 2130903590, 2130903591, 2130903956,
        2130903976, 2130903984, 2130904044, 2130904045, 2130904203
    };
    public static final int[] RES_ARR_a3 = new int[]{
        16842766, 2130903214, 2130903973, 2130904006
    };
    public static final int[] RES_ARR_f3 = new int[]{
        16843277, 2130903400, 2130903401, 2130903402, 2130903403, 2130903881, 2130903941, 2130904269,
        2130904270, 2130904271
    };
    public static final int[] RES_ARR_o3 = new int[]{
        16843191, 16843192, 16843193, 16843194, 2130903617, 2130903629, 2130903630, 2130903637,
        2130903638, 2130903642
    };
    public static final int[] RES_ARR_z3 = new int[]{
        16843237, 2130903193, 2130903217, 2130903219, 2130903220, 2130903221, 2130903222, 2130903956,
        2130903976, 2130903984, 2130904035, 2130904044, 2130904045
    };
    public static final int[] RES_ARR_A3 = new int[]{
        16843015, 2130903178, 2130903180, 2130903182, 2130903183, 2130903188, 2130903208, 2130903224,
        2130903464, 2130903471, 2130904241
    };
    public static final int[] RES_ARR_L3 = new int[]{
        2130904036, 2130904037
    };
    public static final int[] RES_ARR_M3 = new int[]{
        2130903417, 2130903419, 2130903420, 2130903422, 2130903652
    };
    public static final int[] RES_ARR_N3 = new int[]{
        2130903188, 2130904241
    };
    /**
     * These two ids also appear side by side in RES_ARR_f0, RES_ARR_H0, RES_ARR_W1, RES_ARR_F2,
     * RES_ARR_z3, RES_ARR_v4, RES_ARR_W4, RES_ARR_X4, RES_ARR_f5 and RES_ARR_t6. Each of those
     * places them at offsets other than 0 and 1, so the positions used here do not carry over to
     * them.
     */
    public static final int[] RES_ARR_Q3 = new int[]{
        2130903976, 2130903984
    };
    public static final int[] RES_ARR_T3 = new int[]{
        2130904167, 2130904168, 2130904169, 2130904221, 2130904222, 2130904223
    };
    /**
     * This array differs from RES_ARR_Y3 only at index 0. Indices 1 and 2 read 16844159 and
     * 2130903730 in both arrays.
     */
    public static final int[] RES_ARR_U3 = new int[]{
        16843958, 16844159, 2130903730
    };
    public static final int[] RES_ARR_Y3 = new int[]{
        16842804, 16844159, 2130903730
    };
    public static final int[] RES_ARR_c4 = new int[]{
        2130903258, 2130903645
    };
    public static final int[] RES_ARR_d4 = new int[]{
        2130903749, 2130903751, 2130903875, 2130904053, 2130904189
    };
    public static final int[] RES_ARR_j4 = new int[]{
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    public static final int[] RES_ARR_k4 = new int[]{
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130903055, 2130903075, 2130903077, 2130903086, 2130903351,
        2130903590, 2130903591, 2130903883, 2130903990, 2130904211
    };
    public static final int[] RES_ARR_l4 = new int[]{
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903930, 2130904046
    };
    public static final int[] RES_ARR_m4 = new int[]{
        2130903820, 2130903821, 2130903822, 2130903823, 2130903824, 2130903825
    };
    public static final int[] RES_ARR_n4 = new int[]{
        2130903088, 2130903091, 2130903427, 2130903865, 2130903867, 2130903910, 2130903934, 2130903935,
        2130903936, 2130904230
    };
    public static final int[] RES_ARR_o4 = new int[]{
        2130903886, 2130903889
    };
    public static final int[] RES_ARR_p4 = new int[]{
        2130903094, 2130903388, 2130903654, 2130903826, 2130903866, 2130903994
    };
    public static final int[] RES_ARR_q4 = new int[]{
        2130903404, 2130903655
    };
    public static final int[] RES_ARR_r4 = new int[]{
        2130904095, 2130904096, 2130904097
    };
    public static final int[] RES_ARR_s4 = new int[]{
        16843093, 16843097, 16843173, 2130903752, 2130903976
    };
    public static final int[] RES_ARR_t4 = new int[]{
        2130903117, 2130903447, 2130903615, 2130903616, 2130903621, 2130903622, 2130903626, 2130903627,
        2130903628, 2130903640, 2130903641, 2130903642, 2130903650, 2130903811
    };
    public static final int[] RES_ARR_u4 = new int[]{
        2130903564, 2130903624, 2130903813, 2130903895, 2130903901
    };
    public static final int[] RES_ARR_v4 = new int[]{
        16842931, 16842964, 16842973, 16843039, 2130903156, 2130903419, 2130903420, 2130903438,
        2130903447, 2130903564, 2130903616, 2130903618, 2130903620, 2130903621, 2130903622, 2130903623,
        2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635,
        2130903639, 2130903642, 2130903643, 2130903811, 2130903976, 2130903984, 2130904047, 2130904048,
        2130904049, 2130904050, 2130904212
    };
    public static final int[] RES_ARR_w4 = new int[]{
        2130903255, 2130904094
    };
    public static final int[] RES_ARR_x4 = new int[]{
        2130903099, 2130903424, 2130903425, 2130903426, 2130903729, 2130903801, 2130903808, 2130903871,
        2130903879, 2130903891, 2130903957, 2130904017, 2130904018, 2130904019, 2130904020, 2130904021,
        2130904213, 2130904214, 2130904215
    };
    public static final int[] RES_ARR_y4 = new int[]{
        16843126, 16843465, 2130903892
    };
    public static final int[] RES_ARR_z4 = new int[]{2130904032};
    public static final int[] RES_ARR_A4 = new int[]{
        16842972, 16843551, 2130903696, 2130903866, 2130904250
    };
    public static final int[] RES_ARR_B4 = new int[]{
        2130903784
    };
    public static final int[] RES_ARR_D4 = new int[]{
        2130903817, 2130904242
    };
    public static final int[] RES_ARR_E4 = new int[]{
        2130903894, 2130903900
    };
    public static final int[] RES_ARR_F4 = new int[]{
        16842948, 16842987, 16842993, 2130903502, 2130903503, 2130903504, 2130903505, 2130903506,
        2130903656, 2130903955, 2130904012, 2130904023
    };
    public static final int[] RES_ARR_G4 = new int[]{2130903610};
    public static final int[] RES_ARR_H4 = new int[]{2130903145};
    public static final int[] RES_ARR_J4 = new int[]{
        16842804, 16843087, 16843088, 2130903405, 2130903407, 2130903447, 2130903555, 2130903572,
        2130903875, 2130904044, 2130904045, 2130904187
    };
    public static final int[] RES_ARR_K4 = new int[]{
        16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903089, 2130903090,
        2130903101, 2130903260, 2130903341, 2130903406, 2130903560, 2130903564, 2130903572, 2130903592,
        2130903653, 2130903937, 2130903938, 2130903966, 2130903967, 2130903968, 2130904051, 2130904060,
        2130904240, 2130904251
    };
    public static final int[] RES_ARR_L4 = new int[]{
        2130903370, 2130903371, 2130903372, 2130903373, 2130903374, 2130903376, 2130903377, 2130903378,
        2130903379, 2130903380
    };
    public static final int[] RES_ARR_W4 = new int[]{
        2130903358, 2130903359, 2130903360, 2130903361, 2130903362, 2130903363, 2130903364, 2130903976,
        2130903984, 2130904044, 2130904045
    };
    public static final int[] RES_ARR_X4 = new int[]{
        16843039, 16843040, 16843840, 2130903117, 2130903140, 2130903369, 2130903976, 2130903984
    };
    /**
     * 2130904217 is index 21 here and index 6 in RES_ARR_c0.
     */
    public static final int[] RES_ARR_d5 = new int[]{
        16842766, 16842788, 16843078, 16843486, 16843487, 2130903562, 2130903563, 2130903648, 2130903649,
        2130903818, 2130904165, 2130904166, 2130904170, 2130904171, 2130904172, 2130904176, 2130904177,
        2130904178, 2130904182, 2130904183, 2130904184, 2130904217, 2130904218, 2130904219, 2130904224
    };
    public static final int[] RES_ARR_e5 = new int[]{
        2130904009, 2130904010, 2130904011
    };
    public static final int[] RES_ARR_f5 = new int[]{
        16843039, 2130903076, 2130903092, 2130903114, 2130903117, 2130903118, 2130903447, 2130903802,
        2130903976, 2130903984
    };
    public static final int[] RES_ARR_q5 = new int[]{
        16842930, 16843126, 16843131, 16843362, 2130903925
    };
    public static final int[] RES_ARR_r5 = new int[]{
        16842960, 2130903349
    };
    public static final int[] RES_ARR_s5 = new int[]{
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    public static final int[] RES_ARR_t5 = new int[]{
        16843161
    };
    public static final int[] RES_ARR_u5 = new int[]{2130903408};
    public static final int[] RES_ARR_v5 = new int[]{
        16843044, 16843045, 16843074, 2130903995, 2130904016, 2130904061, 2130904062, 2130904064,
        2130904173, 2130904174, 2130904175, 2130904216, 2130904226, 2130904227
    };
    public static final int[] RES_ARR_w5 = new int[]{2130904241};
    public static final int[] RES_ARR_x5 = new int[]{
        16842754, 16842994, 16843087
    };
    /**
     * The 27 ids are in ascending order. From 2130904065 through 2130904086 they rise by exactly
     * one, so for indices 0 to 21 the id equals 2130904065 plus the index. 2130904087 is absent,
     * so index 22 holds 2130904088 and that formula stops holding.
     */
    public static final int[] RES_ARR_B5 = new int[]{
        2130904065, 2130904066, 2130904067, 2130904068, 2130904069, 2130904070, 2130904071, 2130904072,
        2130904073, 2130904074, 2130904075, 2130904076, 2130904077, 2130904078, 2130904079, 2130904080,
        2130904081, 2130904082, 2130904083, 2130904084, 2130904085, 2130904086, 2130904088, 2130904089,
        2130904091, 2130904092, 2130904093
    };
    public static final int[] RES_ARR_d6 = new int[]{
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130903543, 2130903552, 2130904098, 2130904153
    };
    public static final int[] RES_ARR_r6 = new int[]{2130904148};
    public static final int[] RES_ARR_t6 = new int[]{
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903161, 2130903162,
        2130903163, 2130903164, 2130903165, 2130903166, 2130903167, 2130903168, 2130903169, 2130903170,
        2130903171, 2130903381, 2130903382, 2130903383, 2130903384, 2130903385, 2130903386, 2130903453,
        2130903454, 2130903455, 2130903456, 2130903457, 2130903458, 2130903459, 2130903460, 2130903465,
        2130903466, 2130903467, 2130903468, 2130903469, 2130903470, 2130903472, 2130903473, 2130903476,
        2130903566, 2130903567, 2130903568, 2130903569, 2130903575, 2130903576, 2130903577, 2130903578,
        2130903905, 2130903906, 2130903907, 2130903908, 2130903909, 2130903918, 2130903919, 2130903920,
        2130903927, 2130903928, 2130903929, 2130903976, 2130903984, 2130904025, 2130904026, 2130904027,
        2130904028, 2130904029, 2130904030, 2130904031, 2130904057, 2130904058, 2130904059
    };
    /**
     * 16842804 at index 0 is also the first entry of RES_ARR_C, RES_ARR_D, RES_ARR_H0, RES_ARR_J4,
     * RES_ARR_K4, RES_ARR_R7 and RES_ARR_Y3.
     */
    public static final int[] RES_ARR_M7 = new int[]{
        16842804, 2130903461, 2130903462
    };
    public static final int[] RES_ARR_Q7 = new int[]{
        16842927, 16843072, 2130903179, 2130903268, 2130903269, 2130903352, 2130903353, 2130903354,
        2130903355, 2130903356, 2130903357, 2130903748, 2130903750, 2130903803, 2130903811, 2130903873,
        2130903874, 2130903925, 2130904052, 2130904054, 2130904055, 2130904188, 2130904192, 2130904193,
        2130904194, 2130904195, 2130904196, 2130904197, 2130904199, 2130904200
    };
    public static final int[] RES_ARR_R7 = new int[]{
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903117
    };
    /**
     * This array matches RES_ARR_m2 from that array's second entry through 16843840, so each of
     * those ids sits one index lower here. For example, 16843770 is index 9 here and index 10 in
     * RES_ARR_m2.
     */
    public static final int[] RES_ARR_S7 = new int[]{
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130904228
    };
    public static final int[] RES_ARR_T7 = new int[]{
        16842960, 2130903107, 2130903345, 2130903346, 2130903442, 2130903655, 2130903863, 2130903910,
        2130904024, 2130904229, 2130904231
    };
    public static final int[] RES_ARR_U7 = new int[]{
        2130903349, 2130903950, 2130903951, 2130903952, 2130903953
    };
    public static final int[] RES_ARR_V7 = new int[]{
        16842752, 16842970, 2130903896, 2130903899, 2130904163
    };
    public static final int[] RES_ARR_W7 = new int[]{
        16842964, 2130903117, 2130903118
    };
    /**
     * This single-entry array holds only 16842948, so index 0 is its one valid offset. The same id
     * also opens RES_ARR_J1, RES_ARR_K1, RES_ARR_M1, RES_ARR_r2 and RES_ARR_F4, where it likewise
     * sits at index 0.
     */
    public static final int[] RES_ARR_X7 = new int[]{16842948};
    /**
     * 16842960 is index 0 here, as it is in RES_ARR_i, RES_ARR_r5 and RES_ARR_T7. RES_ARR_j4 holds
     * it at index 1 instead, and 16842994 sits at index 1 both here and in RES_ARR_x5.
     */
    public static final int[] RES_ARR_Y7 = new int[]{
        16842960, 16842994, 16842995
    };
}
