/*
 * Holds the attribute tables laid out for Android's Context.obtainStyledAttributes. Each int[]
 * lists attribute resource IDs. Each int field gives a zero-based position inside one of those
 * lists, and that position is also the index into the TypedArray built from the list, so a table
 * and the index fields used with it must agree on positions. IDs in the 16842752 (0x01010000)
 * range belong to the Android framework package and IDs from 2130968576 (0x7F040000) upward to the
 * application package. That is why, in the ascending tables below, framework IDs come before
 * application IDs. Nothing is computed here beyond creating the arrays when the class initializes.
 */
package com.google.android.material;

/**
 * The class is final and has only static members, so it works purely as a holder. The array fields
 * are final, but that fixes only the reference, not the entries; every caller shares one instance
 * of each array. Treat the entries as read-only, so that every lookup against a table sees the
 * same ordering.
 */
public final class R$styleable {
    /**
     * The value 0 picks the first attribute ID of its table. A static final int with a literal
     * initializer is a compile-time constant, so javac copies the value into each class that reads
     * it. Editing a value here therefore changes nothing for callers until they are recompiled as
     * well.
     */
    public static final int OooOO0o = 0;

    /**
     * Values repeat freely among these fields because each one indexes its own table; 2, for
     * instance, is held by many fields. Two fields with equal values do not name the same
     * attribute, and merging them would tie unrelated tables together.
     */
    public static final int OooOOO = 2;

    /**
     * An index of 1 needs a table with at least two entries. The one-entry tables, such as
     * OooO0O0, OooooOo and o0OO00O, have only slot 0, so 1 has nothing to read there.
     */
    public static final int OooOOO0 = 1;

    /**
     * Slot 3 is the fourth ID of its table. For example, OooOO0O holds 2130968975 at position 3,
     * while OooO00o holds that same ID at position 12. An attribute therefore needs a separate
     * index field for each table it appears in.
     */
    public static final int OooOOOO = 3;

    public static final int OooOOOo = 4;

    public static final int OooOOo = 6;

    public static final int OooOOo0 = 5;

    /**
     * The fields from OooOO0o to OooOOoo cover the values 0 to 7, one value each. That is the same
     * span as an eight-entry table such as OooO0oO or OooOO0O, whose last valid slot is 7.
     */
    public static final int OooOOoo = 7;

    public static final int OooOo0O = 0;

    /**
     * Together with OooOo0O, this spans a two-entry table such as OooO or OooOo0 completely.
     * Inserting an ID before the first entry of such a table would move both attributes up by one,
     * and 2 would then be needed to reach the second one.
     */
    public static final int OooOo0o = 1;

    public static final int OooOooO = 0;

    public static final int OooOooo = 1;

    public static final int Oooo = 5;

    public static final int Oooo0 = 5;

    public static final int Oooo000 = 2;

    public static final int Oooo00O = 3;

    public static final int Oooo00o = 4;

    public static final int Oooo0O0 = 6;

    public static final int Oooo0o = 2;

    public static final int Oooo0o0 = 1;

    public static final int Oooo0oO = 3;

    public static final int Oooo0oo = 4;

    public static final int OoooO0 = 7;

    public static final int OoooO00 = 6;

    /**
     * 8 fits only tables with nine or more entries. Oooo0OO has exactly nine, so 8 is its last
     * slot, while the eight-entry OooO0oO ends at 7 and has no slot 8.
     */
    public static final int OoooO0O = 8;

    public static final int OoooOO0 = 0;

    public static final int OoooOOO = 2;

    public static final int OoooOOo = 3;

    public static final int OoooOo0 = 4;

    public static final int OoooOoO = 5;

    public static final int OoooOoo = 6;

    public static final int Ooooo00 = 7;

    public static final int Ooooo0o = 8;

    public static final int OooooO0 = 9;

    /**
     * 10 is the eleventh slot. OoooO, o0oOOo, o000ooo, o0O00 and o0OOooOo each hold exactly 11
     * IDs, so 10 is the final position in each of them.
     */
    public static final int OooooOO = 10;

    public static final int Oooooo0 = 0;

    public static final int OoooooO = 0;

    public static final int Ooooooo = 1;

    public static final int o0 = 0;

    public static final int o00 = 0;

    /**
     * 37 fits only tables with at least 38 entries. Checked against every table below, that leaves
     * seven: o000OOo (42), o0OO0OoO (65), o00OO0O0 (76), o000oo (115), o000ooO (122), o000oo0o
     * (124) and OooOoo0 (127).
     */
    public static final int o000 = 37;

    /**
     * 13 runs past tables of 13 entries, such as oo0o0Oo and o00OO0, whose last index is 12. The
     * 14-entry o00O0oOO and o0O0o000 end exactly at 13.
     */
    public static final int o0000 = 13;

    public static final int o00000 = 4;

    public static final int o000000 = 0;

    public static final int o000000O = 1;

    public static final int o000000o = 3;

    public static final int o00000O = 6;

    public static final int o00000O0 = 5;

    public static final int o00000OO = 7;

    public static final int o00000Oo = 8;

    public static final int o00000o0 = 9;

    public static final int o00000oO = 11;

    public static final int o00000oo = 12;

    /**
     * 20 needs a table with at least 21 entries. OooOoOO, o00OO000, o00OO00o and o00OOOO each hold
     * exactly 21, so 20 is their last slot; the 20-entry o000Oo00 stops at 19.
     */
    public static final int o0000O = 20;

    public static final int o0000O0 = 17;

    public static final int o0000O00 = 14;

    public static final int o0000O0O = 18;

    public static final int o0000OO = 22;

    public static final int o0000OO0 = 21;

    public static final int o0000OOO = 23;

    public static final int o0000OOo = 24;

    public static final int o0000Oo = 26;

    /**
     * 25 is the last slot of the 26-entry o0O0o0Oo. The neighbouring value 26 needs 27 or more
     * entries, which only OooO00o (29), o0OOoOO (30) and the seven tables of 42 or more provide.
     */
    public static final int o0000Oo0 = 25;

    public static final int o0000OoO = 27;

    public static final int o0000Ooo = 10;

    /**
     * 31 is past the end of every table shorter than 32 entries, including o0OOoOO, whose 30
     * entries stop at 29. Only the seven large tables, from o000OOo up, have a slot 31.
     */
    public static final int o0000o = 31;

    public static final int o0000o0 = 28;

    public static final int o0000o0O = 29;

    public static final int o0000o0o = 30;

    public static final int o0000oO = 16;

    public static final int o0000oO0 = 32;

    public static final int o0000oOO = 33;

    public static final int o0000oOo = 34;

    public static final int o0000oo = 15;

    public static final int o0000oo0 = 35;

    public static final int o0000ooO = 36;

    public static final int o000O0 = 4;

    public static final int o000O00 = 2;

    /**
     * 39 lies within o000OOo, whose 42 entries run to 41, and within the six larger tables. Adding
     * entries before a given attribute in any of these tables shifts that attribute's slot upward
     * as well.
     */
    public static final int o000O000 = 39;

    public static final int o000O00O = 3;

    public static final int o000O0O = 0;

    public static final int o000O0Oo = 5;

    /**
     * 41 is exactly the last index of the 42-entry o000OOo. In the six larger tables it is an
     * inner slot. One entry removed from o000OOo would leave it ending at 40.
     */
    public static final int o000O0o = 41;

    public static final int o000O0o0 = 0;

    public static final int o000O0oO = 1;

    public static final int o000O0oo = 2;

    public static final int o000OO = 19;

    public static final int o000OO00 = 0;

    public static final int o000OO0O = 6;

    public static final int o000OOO = 0;

    public static final int o000OOo0 = 1;

    public static final int o000OOoO = 2;

    public static final int o000Oo = 2;

    public static final int o000Oo0 = 1;

    public static final int o000Oo0O = 0;

    public static final int o000Oo0o = 1;

    /**
     * 40 sits one below the last slot of o000OOo. Together with 39 and 41, it lies inside a
     * 42-entry table only when that table's ordering stays unchanged.
     */
    public static final int o000OoO = 40;

    public static final int o000OoOO = 3;

    public static final int o000OoOo = 4;

    public static final int o000Ooo0 = 5;

    public static final int o000OooO = 6;

    public static final int o000Oooo = 7;

    public static final int o000o00 = 9;

    public static final int o000o000 = 8;

    public static final int o000o00O = 10;

    public static final int o000o00o = 11;

    public static final int o000o0O = 14;

    public static final int o000o0O0 = 13;

    public static final int o000o0OO = 15;

    public static final int o000o0Oo = 16;

    public static final int o000o0o = 18;

    public static final int o000o0o0 = 17;

    public static final int o000o0oO = 19;

    /**
     * With the value 1, this is one more field whose number only means something relative to the
     * table it is paired with. Read on its own, the value identifies no attribute.
     */
    public static final int o000oOoO = 1;

    public static final int o000oOoo = 0;

    public static final int o000oo00 = 1;

    public static final int o00O0 = 6;

    public static final int o00O00 = 0;

    public static final int o00O000 = 5;

    public static final int o00O0000 = 2;

    public static final int o00O00O = 1;

    public static final int o00O00OO = 0;

    public static final int o00O00Oo = 1;

    public static final int o00O00o = 3;

    public static final int o00O00o0 = 2;

    public static final int o00O00oO = 4;

    public static final int o00O0O = 4;

    public static final int o00O0O0 = 8;

    public static final int o00O0O00 = 7;

    public static final int o00O0O0O = 9;

    public static final int o00O0O0o = 10;

    public static final int o00O0OO = 15;

    public static final int o00O0OO0 = 11;

    public static final int o00O0OOO = 16;

    public static final int o00O0Oo = 0;

    public static final int o00O0Oo0 = 0;

    public static final int o00O0OoO = 1;

    public static final int o00O0o0 = 0;

    public static final int o00O0o0O = 1;

    public static final int o00O0o0o = 2;

    public static final int o00O0oo = 1;

    public static final int o00O0oo0 = 0;

    public static final int o00O0ooo = 2;

    public static final int o00OO = 0;

    public static final int o00OO0o = 0;

    public static final int o00OO0oO = 1;

    public static final int o00OOO0 = 2;

    public static final int o00OOO00 = 1;

    public static final int o00OOO0O = 3;

    public static final int o00OOOO0 = 0;

    public static final int o00OOOOo = 0;

    public static final int o00OOOo = 3;

    public static final int o00OOOo0 = 2;

    public static final int o00OOOoO = 4;

    public static final int o00OOoo = 5;

    public static final int o00OOooO = 6;

    public static final int o00OOooo = 7;

    public static final int o00Oo = 0;

    public static final int o00Oo0 = 5;

    public static final int o00Oo00 = 10;

    public static final int o00Oo000 = 9;

    public static final int o00Oo00o = 11;

    public static final int o00Oo0O = 13;

    public static final int o00Oo0O0 = 12;

    public static final int o00Oo0Oo = 14;

    public static final int o00Oo0o = 16;

    public static final int o00Oo0o0 = 15;

    public static final int o00Oo0oO = 19;

    /**
     * 20 fits the same tables as any other 20. A table of exactly 21 entries has no room for an ID
     * inserted after position 20 unless its length grows.
     */
    public static final int o00Oo0oo = 20;

    public static final int o00OoO = 1;

    public static final int o00OoO0 = 2;

    public static final int o00OoO00 = 1;

    public static final int o00OoOO = 3;

    public static final int o00OoOO0 = 2;

    public static final int o00OoOOO = 4;

    public static final int o00OoOOo = 6;

    /**
     * o00OoOo and o00OoOoO both hold 8, each the ninth slot of whatever table it is used with.
     * Tables of eight entries, such as OooO0oO, OooOO0O or o0O0OOoo, end at 7.
     */
    public static final int o00OoOo = 8;

    public static final int o00OoOo0 = 7;

    public static final int o00OoOoO = 8;

    public static final int o00OoOoo = 9;

    public static final int o00Ooo = 6;

    public static final int o00Ooo0 = 0;

    public static final int o00Ooo0O = 1;

    public static final int o00Ooo0o = 2;

    public static final int o00OooO = 4;

    public static final int o00OooO0 = 3;

    public static final int o00OooOO = 5;

    public static final int o00OooOo = 6;

    public static final int o00OoooO = 8;

    public static final int o00Ooooo = 9;

    public static final int o00o0 = 1;

    public static final int o00o00 = 4;

    public static final int o00o000 = 0;

    public static final int o00o000O = 1;

    public static final int o00o000o = 2;

    public static final int o00o00O0 = 5;

    public static final int o00o00Oo = 6;

    public static final int o00o00o = 11;

    public static final int o00o00o0 = 10;

    public static final int o00o00oo = 0;

    public static final int o00o0O = 7;

    public static final int o00o0O0 = 0;

    public static final int o00o0O0O = 1;

    public static final int o00o0OO = 0;

    public static final int o00o0OOO = 1;

    public static final int o00o0Oo = 1;

    public static final int o00o0Oo0 = 0;

    public static final int o00o0OoO = 2;

    public static final int o00o0o00 = 0;

    public static final int o00o0o0O = 1;

    public static final int o00o0o0o = 2;

    public static final int o00o0oO = 1;

    public static final int o00o0oO0 = 0;

    public static final int o00o0oOo = 0;

    public static final int o00o0oo = 2;

    public static final int o00o0oo0 = 1;

    /**
     * 11 needs at least 12 entries. o00O0o, o00OO00O, o00o0000, o00oooo0 and o0OOooOO hold exactly
     * 12, so 11 is their final slot.
     */
    public static final int o00oO0O = 11;

    public static final int o00oO0o = 10;

    public static final int o00oOO = 1;

    public static final int o00oOOO0 = 2;

    public static final int o00oOOOO = 3;

    public static final int o00oOOOo = 4;

    public static final int o00oOOo0 = 5;

    public static final int o00oOOoO = 6;

    public static final int o00oOo00 = 7;

    public static final int o00oOo0O = 9;

    public static final int o00oOo0o = 10;

    public static final int o00oOoO = 0;

    public static final int o00oOoOO = 1;

    public static final int o00oOoo = 4;

    public static final int o00oOoo0 = 0;

    public static final int o00oOooO = 8;

    public static final int o00oOooo = 1;

    /**
     * 12 is the last slot of a 13-entry table such as oo0o0Oo, where it holds 2130968871.
     */
    public static final int o00oo = 12;

    public static final int o00oo0 = 3;

    public static final int o00oo00O = 2;

    public static final int o00oo0O = 6;

    public static final int o00oo0O0 = 5;

    public static final int o00oo0OO = 4;

    public static final int o00oo0Oo = 7;

    public static final int o00oo0o = 9;

    public static final int o00oo0o0 = 8;

    public static final int o00oo0oO = 10;

    public static final int o00ooO = 17;

    public static final int o00ooO0 = 14;

    public static final int o00ooO00 = 13;

    public static final int o00ooO0O = 15;

    public static final int o00ooO0o = 16;

    public static final int o00ooOO = 19;

    public static final int o00ooOO0 = 18;

    /**
     * 20 appears again under another name; the two fields are independent constants, and changing
     * one leaves the other as it is.
     */
    public static final int o00ooOOo = 20;

    public static final int o00ooo = 8;

    public static final int o00ooo0O = 0;

    public static final int o00oooO = 0;

    public static final int o00oooOO = 1;

    public static final int o00ooooO = 0;

    public static final int o0O = 1;

    public static final int o0O000 = 1;

    public static final int o0O0000o = 0;

    public static final int o0O000O = 2;

    public static final int o0O000Oo = 4;

    public static final int o0O000o = 7;

    public static final int o0O000o0 = 6;

    public static final int o0O000oo = 9;

    public static final int o0O00O = 3;

    public static final int o0O00O0 = 0;

    public static final int o0O00O0o = 2;

    public static final int o0O00OO = 4;

    public static final int o0O00OOO = 5;

    public static final int o0O00Oo = 6;

    public static final int o0O00OoO = 10;

    public static final int o0O00o = 4;

    public static final int o0O00o0 = 7;

    public static final int o0O00o00 = 0;

    public static final int o0O00o0O = 2;

    public static final int o0O00o0o = 3;

    public static final int o0O00oO0 = 5;

    public static final int o0O0O00 = 3;

    public static final int o0O0O0O = 6;

    public static final int o0O0O0Oo = 9;

    public static final int o0O0O0o = 11;

    public static final int o0O0O0o0 = 10;

    public static final int o0O0O0oO = 12;

    public static final int o0O0O0oo = 13;

    public static final int o0O0OO = 17;

    public static final int o0O0OO0 = 15;

    public static final int o0O0OO0O = 16;

    public static final int o0O0OOO = 19;

    public static final int o0O0OOO0 = 18;

    public static final int o0O0OOOo = 20;

    /**
     * 21 requires at least 22 entries. Outside the large tables, that leaves o0O00Ooo (22, ending
     * at 21), o00o and o00oOoOo (23), o0O0o0Oo (26), OooO00o (29) and o0OOoOO (30).
     */
    public static final int o0O0OOo = 21;

    public static final int o0O0Oo = 4;

    public static final int o0O0Oo0 = 1;

    public static final int o0O0Oo0O = 2;

    public static final int o0O0Oo0o = 3;

    public static final int o0O0OoO0 = 6;

    public static final int o0O0Oooo = 5;

    public static final int o0O0o = 11;

    public static final int o0O0o0 = 0;

    public static final int o0O0o00O = 0;

    public static final int o0O0o0O = 1;

    public static final int o0O0o0OO = 2;

    public static final int o0O0o0o = 1;

    public static final int o0O0o0o0 = 0;

    public static final int o0O0o0oO = 3;

    public static final int o0O0o0oo = 4;

    public static final int o0O0oO = 10;

    public static final int o0O0oO0 = 7;

    public static final int o0O0oO0O = 8;

    public static final int o0O0oO0o = 9;

    public static final int o0O0oOO = 12;

    public static final int o0O0oOO0 = 11;

    public static final int o0O0oOOO = 14;

    public static final int o0O0oOo = 17;

    public static final int o0O0oOo0 = 15;

    public static final int o0O0oOoO = 18;

    public static final int o0O0oOoo = 19;

    public static final int o0O0oo = 21;

    public static final int o0O0oo0 = 20;

    public static final int o0O0oo00 = 13;

    public static final int o0O0oo0O = 5;

    public static final int o0O0oo0o = 8;

    public static final int o0O0ooO = 3;

    public static final int o0O0ooO0 = 22;

    public static final int o0O0ooOO = 23;

    /**
     * 25 is the final slot of the 26-entry o0O0o0Oo, where it holds 2130969935. Tables of 21 to 23
     * entries have no slot 25.
     */
    public static final int o0O0ooo = 25;

    public static final int o0O0ooo0 = 24;

    public static final int o0O0oooo = 0;

    public static final int o0OO = 15;

    public static final int o0OO0 = 14;

    public static final int o0OO000 = 2;

    public static final int o0OO000o = 3;

    public static final int o0OO00OO = 6;

    public static final int o0OO00Oo = 8;

    public static final int o0OO00o = 12;

    public static final int o0OO00o0 = 9;

    public static final int o0OO00oo = 7;

    public static final int o0OO0O0O = 0;

    public static final int o0OO0Ooo = 1;

    public static final int o0OO0o = 6;

    public static final int o0OO0o0 = 3;

    public static final int o0OO0o00 = 2;

    public static final int o0OO0o0O = 4;

    public static final int o0OO0o0o = 5;

    public static final int o0OO0oO = 8;

    public static final int o0OO0oO0 = 7;

    public static final int o0OO0oOO = 9;

    public static final int o0OO0oOo = 11;

    public static final int o0OO0oo0 = 12;

    public static final int o0OO0ooO = 13;

    public static final int o0OO0ooo = 14;

    public static final int o0OOO0 = 18;

    public static final int o0OOO00 = 16;

    public static final int o0OOO00o = 17;

    public static final int o0OOO0O = 20;

    public static final int o0OOO0O0 = 19;

    public static final int o0OOO0OO = 21;

    public static final int o0OOO0Oo = 22;

    public static final int o0OOO0o = 15;

    public static final int o0OOO0o0 = 23;

    public static final int o0OOO0oO = 24;

    public static final int o0OOO0oo = 25;

    /**
     * 30 is one past the last slot of the 30-entry o0OOoOO, so only the seven tables of 42 or more
     * entries have a slot 30.
     */
    public static final int o0OOOO = 30;

    public static final int o0OOOO0 = 28;

    public static final int o0OOOO00 = 27;

    public static final int o0OOOO0o = 29;

    public static final int o0OOOOO = 32;

    public static final int o0OOOOO0 = 31;

    public static final int o0OOOOOO = 33;

    public static final int o0OOOOOo = 34;

    public static final int o0OOOOo = 35;

    /**
     * The fields from o0OOO00 to o0OOOOoo spread across 16 to 36 with no repeats among them. That
     * matches a single long run of positions inside one of the large tables.
     */
    public static final int o0OOOOoO = 26;

    public static final int o0OOOOoo = 36;

    public static final int o0OOOo = 41;

    public static final int o0OOOo0 = 38;

    public static final int o0OOOo00 = 37;

    public static final int o0OOOo0O = 39;

    public static final int o0OOOo0o = 40;

    public static final int o0OOOoO = 43;

    public static final int o0OOOoO0 = 42;

    public static final int o0OOOoOo = 44;

    public static final int o0OOOoo = 46;

    public static final int o0OOOoo0 = 45;

    public static final int o0OOOooO = 47;

    /**
     * 48 needs 49 or more entries. o000OOo, at 42, falls short, so only o0OO0OoO, o00OO0O0,
     * o000oo, o000ooO, o000oo0o and OooOoo0 reach it.
     */
    public static final int o0OOOooo = 48;

    public static final int o0OOo00 = 50;

    public static final int o0OOo000 = 49;

    public static final int o0OOo00O = 51;

    public static final int o0OOo00o = 52;

    /**
     * 57 lies in the upper part of o0OO0OoO, whose 65 entries end at 64. In the other large tables
     * it is an inner slot.
     */
    public static final int o0OOo0O = 57;

    public static final int o0OOo0O0 = 53;

    public static final int o0OOo0OO = 58;

    public static final int o0OOo0Oo = 59;

    public static final int o0OOo0o = 61;

    public static final int o0OOo0o0 = 60;

    public static final int o0OOo0oO = 62;

    public static final int o0OOo0oo = 63;

    public static final int o0OOoO = 2;

    /**
     * 64 is the largest value held by any field here. It is exactly the last index of the 65-entry
     * o0OO0OoO and an inner slot of the five tables longer than that.
     */
    public static final int o0OOoO00 = 64;

    public static final int o0OOoO0O = 0;

    public static final int o0OOoO0o = 1;

    public static final int o0OOoOo = 1;

    public static final int o0OOoOo0 = 0;

    public static final int o0OOoo = 5;

    public static final int o0OOoo0 = 2;

    public static final int o0OOoo0O = 3;

    public static final int o0OOoo0o = 4;

    public static final int o0OOooO = 6;

    public static final int o0OOooO0 = 0;

    /**
     * 10 fits tables with 11 or more entries. The ten-entry tables o00O0o00, o00OoO0o, o00Ooo00,
     * o00oO00O and o0O0000O end at 9.
     */
    public static final int o0OOoooO = 10;

    /**
     * 16 needs at least 17 entries. oOO00O and o0O00000 end exactly at 16; Oooooo (18), o00O (19),
     * o00ooOo (19) and o000Oo00 (20) go further.
     */
    public static final int o0Oo0oo = 16;

    public static final int o0OoO00O = 1;

    public static final int o0OoO0o = 1;

    public static final int o0OoOo0 = 2;

    public static final int o0OoOoO = 10;

    public static final int o0OoOoOO = 5;

    public static final int o0OoOoOo = 3;

    public static final int o0OooO0 = 0;

    /**
     * 54 fits the same six tables as 48 and 57, with o0OO0OoO being the shortest of them at 65
     * entries.
     */
    public static final int o0OooOo = 54;

    public static final int o0oO0O0o = 7;

    public static final int o0oO0Ooo = 9;

    public static final int o0oOo0O0 = 2;

    public static final int o0ooO = 14;

    public static final int o0ooOO = 0;

    public static final int o0ooOO0 = 12;

    public static final int o0ooOOo = 13;

    public static final int o0ooOoO = 14;

    public static final int o0ooOoOO = 8;

    public static final int oOooo0o = 1;

    public static final int oo000o = 9;

    public static final int oo00o = 5;

    public static final int oo00oO = 3;

    public static final int oo0OOoo = 7;

    public static final int oo0o0O0 = 12;

    public static final int oo0oO0 = 4;

    public static final int oo0oOOo = 16;

    public static final int oo0ooO = 5;

    public static final int ooOO = 3;

    public static final int oooOO0 = 6;

    /**
     * 12 is the final slot of any 13-entry table, and an inner slot of the 14-entry o00O0oOO and
     * o0O0o000.
     */
    public static final int oooo00o = 12;

    /**
     * 29 application IDs in ascending order, so valid indices run from 0 to 28. 2130969072 sits at
     * 13 here but at 3 in OooO0o0, so an index field written for this table cannot be reused for
     * the shorter one.
     */
    public static final int[] OooO00o = new int[]{
            2130968658,
            2130968665,
            2130968666,
            2130968859,
            2130968860,
            2130968861,
            2130968862,
            2130968863,
            2130968864,
            2130968907,
            2130968928,
            2130968929,
            2130968975,
            2130969072,
            2130969079,
            2130969093,
            2130969094,
            2130969097,
            2130969144,
            2130969167,
            2130969312,
            2130969427,
            2130969517,
            2130969526,
            2130969527,
            2130969876,
            2130969880,
            2130970017,
            2130970030
    };

    /**
     * One entry: a TypedArray built from this table has length 1, and only index 0 selects a
     * value. 16842931 also opens o000ooo0 and o00OO0OO, which are separate array objects, so
     * changing one leaves the others as they are.
     */
    public static final int[] OooO0O0 = new int[]{16842931};

    /**
     * Holds only 16843071, which is also index 0 in oo0o0Oo, index 11 in o000oo0o and index 3 in
     * o0OOoOOO. Where one ID sits depends entirely on which table is passed.
     */
    public static final int[] OooO0OO = new int[]{16843071};

    /**
     * Zero entries, so a TypedArray built from it has length 0 and no index value, not even 0,
     * selects anything. The reference itself is still a real array, not null.
     */
    public static final int[] OooO0Oo = new int[]{};

    /**
     * Six entries. Five of them also appear in OooO00o: 2130968658, 2130968665, 2130969072,
     * 2130969880 and 2130970030 sit at 0, 1, 3, 4 and 5 here against 0, 1, 13, 26 and 28 there.
     * 2130968819, at index 2, is the one ID not found in OooO00o.
     */
    public static final int[] OooO0o0 = new int[]{
            2130968658,
            2130968665,
            2130968819,
            2130969072,
            2130969880,
            2130970030
    };

    public static final int[] OooO0o = new int[]{
            2130969002,
            2130969154
    };

    /**
     * Eight entries: the framework ID 16842994 takes index 0, then seven application IDs fill 1 to
     * 7. Ascending order puts the single framework ID first.
     */
    public static final int[] OooO0oO = new int[]{
            16842994,
            2130968737,
            2130968738,
            2130969287,
            2130969288,
            2130969423,
            2130969626,
            2130969641
    };

    /**
     * Holds the same six framework IDs, in the same order, as o0O0Ooo0. They are two distinct
     * arrays, so an edit to one is not seen through the other.
     */
    public static final int[] OooO0oo = new int[]{
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
    };

    /**
     * 16843161 sits at index 1 here but at 0 in OooOO0 and o0O0Ooo. Using index 0 with this table
     * reads 16842960 instead.
     */
    public static final int[] OooO = new int[]{
            16842960,
            16843161
    };

    /**
     * Four framework IDs; the last three, 16843849 to 16843851, are consecutive, so their indices
     * 1 to 3 rise in step with the IDs.
     */
    public static final int[] OooOO0 = new int[]{
            16843161,
            16843849,
            16843850,
            16843851
    };

    /**
     * Three framework IDs at 0 to 2 come before five application IDs at 3 to 7, which places the
     * widely shared 2130968975 at index 3.
     */
    public static final int[] OooOO0O = new int[]{
            16842964,
            16843919,
            16844096,
            2130968975,
            2130969003,
            2130969272,
            2130969273,
            2130969869
    };

    /**
     * Four application IDs, so 3 is the highest index with a slot here.
     */
    public static final int[] OooOo00 = new int[]{
            2130969863,
            2130969864,
            2130969866,
            2130969867
    };

    public static final int[] OooOo0 = new int[]{
            2130969263,
            2130969264
    };

    /**
     * One framework ID at 0, then three application IDs. 2130970015 and 2130970016 follow each
     * other at 2 and 3.
     */
    public static final int[] OooOo = new int[]{
            16843033,
            2130969796,
            2130970015,
            2130970016
    };

    public static final int[] OooOoO0 = new int[]{
            16843074,
            2130970008,
            2130970009,
            2130970010
    };

    /**
     * Seven framework-only IDs at 0 to 6. 16842804, at 0, also opens OooOoOO, o00o0Ooo, o0OOoO0
     * and o0OOoOOO.
     */
    public static final int[] OooOoO = new int[]{
            16842804,
            16843117,
            16843118,
            16843119,
            16843120,
            16843666,
            16843667
    };

    /**
     * 21 entries, indices 0 to 20. The last four IDs, 2130969051, 2130969060, 2130969941 and
     * 2130969975, reappear at 12 to 15 in o0O0oooO but sit at 15, 16, 19 and 20 here, because
     * 2130969193 and 2130969277 fall between them.
     */
    public static final int[] OooOoOO = new int[]{
            16842804,
            2130968650,
            2130968651,
            2130968652,
            2130968653,
            2130968654,
            2130968942,
            2130968943,
            2130968944,
            2130968945,
            2130968947,
            2130968948,
            2130968949,
            2130968950,
            2130969028,
            2130969051,
            2130969060,
            2130969193,
            2130969277,
            2130969941,
            2130969975
    };

    /**
     * The longest table: 127 IDs with indices 0 to 126. Two framework IDs at 0 and 1 come first,
     * then 125 application IDs from 2130968579 to 2130970155. Inserting or removing one ID moves
     * the slot of every later attribute. Index values already inlined into callers would then
     * point at a neighbouring attribute until those callers are rebuilt.
     */
    public static final int[] OooOoo0 = new int[]{
            16842839,
            16842926,
            2130968579,
            2130968580,
            2130968581,
            2130968582,
            2130968583,
            2130968584,
            2130968585,
            2130968586,
            2130968587,
            2130968588,
            2130968589,
            2130968590,
            2130968591,
            2130968593,
            2130968594,
            2130968595,
            2130968596,
            2130968597,
            2130968598,
            2130968599,
            2130968600,
            2130968601,
            2130968602,
            2130968603,
            2130968604,
            2130968605,
            2130968606,
            2130968607,
            2130968608,
            2130968609,
            2130968610,
            2130968611,
            2130968615,
            2130968618,
            2130968619,
            2130968620,
            2130968621,
            2130968648,
            2130968712,
            2130968730,
            2130968731,
            2130968732,
            2130968733,
            2130968734,
            2130968739,
            2130968740,
            2130968766,
            2130968775,
            2130968827,
            2130968828,
            2130968829,
            2130968830,
            2130968831,
            2130968832,
            2130968833,
            2130968840,
            2130968841,
            2130968847,
            2130968875,
            2130968923,
            2130968924,
            2130968925,
            2130968930,
            2130968932,
            2130968952,
            2130968953,
            2130968971,
            2130968972,
            2130968973,
            2130969093,
            2130969124,
            2130969283,
            2130969284,
            2130969285,
            2130969286,
            2130969289,
            2130969290,
            2130969291,
            2130969292,
            2130969293,
            2130969294,
            2130969295,
            2130969296,
            2130969297,
            2130969460,
            2130969461,
            2130969462,
            2130969516,
            2130969518,
            2130969548,
            2130969551,
            2130969552,
            2130969553,
            2130969590,
            2130969591,
            2130969592,
            2130969593,
            2130969787,
            2130969788,
            2130969906,
            2130969952,
            2130969954,
            2130969955,
            2130969956,
            2130969958,
            2130969959,
            2130969960,
            2130969961,
            2130969969,
            2130969970,
            2130970033,
            2130970034,
            2130970035,
            2130970036,
            2130970089,
            2130970146,
            2130970147,
            2130970148,
            2130970149,
            2130970150,
            2130970151,
            2130970152,
            2130970153,
            2130970154,
            2130970155
    };

    /**
     * Seven application IDs, indices 0 to 6. Every entry must keep its place for index fields
     * computed against this layout.
     */
    public static final int[] OooOoo = new int[]{
            2130968659,
            2130968669,
            2130968671,
            2130969095,
            2130969363,
            2130969437,
            2130970088
    };

    /**
     * Nine entries: framework ID 16843065 at 0, eight application IDs at 1 to 8.
     */
    public static final int[] Oooo0OO = new int[]{
            16843065,
            2130969077,
            2130969145,
            2130969376,
            2130969618,
            2130969620,
            2130970044,
            2130970047,
            2130970049
    };

    /**
     * 11 entries. 2130969451, 2130969453 and 2130969454 sit at 8, 9 and 10 here. The same three
     * sit at 0 to 2 in o00O0oOo and at 12 to 14 in Oooooo.
     */
    public static final int[] OoooO = new int[]{
            2130968667,
            2130968975,
            2130969015,
            2130969016,
            2130969017,
            2130969018,
            2130969019,
            2130969080,
            2130969451,
            2130969453,
            2130969454
    };

    /**
     * Single ID 2130969162, so the resulting TypedArray has exactly one slot, index 0.
     */
    public static final int[] OooooOo = new int[]{2130969162};

    /**
     * 18 entries. Framework IDs 16843039 and 16843840 take 0 and 1, then 16 application IDs
     * follow. 2130969610 and 2130969613 close the table at 16 and 17; that same pair makes up the
     * whole of o00o0OO0.
     */
    public static final int[] Oooooo = new int[]{
            16843039,
            16843840,
            2130968667,
            2130968698,
            2130968699,
            2130968700,
            2130968701,
            2130968702,
            2130968704,
            2130968705,
            2130968706,
            2130969066,
            2130969451,
            2130969453,
            2130969454,
            2130969457,
            2130969610,
            2130969613
    };

    public static final int[] o0OO00O = new int[]{2130968622};

    /**
     * 13 entries, 0 to 12. 2130968868 is at 10 here yet at 3 in o0O00. This table opens with two
     * framework IDs and six other application IDs, and it leaves out 2130968867, which o0O00
     * includes.
     */
    public static final int[] oo0o0Oo = new int[]{
            16843071,
            16843072,
            2130968746,
            2130968747,
            2130968748,
            2130968750,
            2130968751,
            2130968752,
            2130968865,
            2130968866,
            2130968868,
            2130968869,
            2130968871
    };

    /**
     * 42 entries, so index 41 is the last. Seven framework IDs at 0 to 6 come before 35
     * application IDs.
     */
    public static final int[] o000OOo = new int[]{
            16842804,
            16842901,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130968769,
            2130968770,
            2130968773,
            2130968774,
            2130968776,
            2130968777,
            2130968778,
            2130968780,
            2130968781,
            2130968782,
            2130968783,
            2130968784,
            2130968785,
            2130968786,
            2130968791,
            2130968792,
            2130968793,
            2130968795,
            2130968812,
            2130968813,
            2130968814,
            2130968815,
            2130968816,
            2130968817,
            2130968818,
            2130968991,
            2130969078,
            2130969098,
            2130969102,
            2130969570,
            2130969610,
            2130969613,
            2130969622,
            2130969971,
            2130969984
    };

    /**
     * Seven entries. 2130969594 and 2130969643 sit at 4 and 6 here and at 1 and 2 in o0oOO, which
     * lists them after 2130968767.
     */
    public static final int[] o000Ooo = new int[]{
            2130968768,
            2130968787,
            2130968788,
            2130968789,
            2130969594,
            2130969642,
            2130969643
    };

    public static final int[] o000O0O0 = new int[]{
            2130969146,
            2130969149,
            2130969150
    };

    public static final int[] o000O = new int[]{
            2130968808,
            2130968811
    };

    /**
     * 2130969355 sits at index 1 here. It is also the only ID in o00ooo0, at index 0 there.
     */
    public static final int[] o000OO0o = new int[]{
            2130968809,
            2130969355,
            2130969595
    };

    /**
     * 20 application IDs, 0 to 19. 2130969005 to 2130969011 form a consecutive run at 3 to 9, so
     * within that run each next ID takes the next index.
     */
    public static final int[] o000Oo00 = new int[]{
            2130968823,
            2130968824,
            2130968872,
            2130969005,
            2130969006,
            2130969007,
            2130969008,
            2130969009,
            2130969010,
            2130969011,
            2130969014,
            2130969062,
            2130969366,
            2130969579,
            2130969581,
            2130969870,
            2130970017,
            2130970019,
            2130970021,
            2130970032
    };

    public static final int[] o000o0oo = new int[]{
            2130969201,
            2130969202
    };

    /**
     * Five entries: three framework IDs at 0 to 2 and two application IDs at 3 and 4. 16843173, at
     * 0, also opens the two-entry o00O0oO.
     */
    public static final int[] o000oo0 = new int[]{
            16843173,
            16843551,
            16844359,
            2130968623,
            2130969189
    };

    public static final int[] o000oo0O = new int[]{
            16843015,
            2130968735,
            2130968742,
            2130968743
    };

    /**
     * 124 entries, indices 0 to 123. 27 framework IDs fill 0 to 26 before the first application
     * ID, 2130968626, at 27.
     */
    public static final int[] o000oo0o = new int[]{
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130968626,
            2130968627,
            2130968693,
            2130968694,
            2130968695,
            2130968764,
            2130968853,
            2130968854,
            2130968941,
            2130969031,
            2130969032,
            2130969033,
            2130969034,
            2130969035,
            2130969036,
            2130969037,
            2130969038,
            2130969039,
            2130969040,
            2130969041,
            2130969042,
            2130969043,
            2130969045,
            2130969046,
            2130969047,
            2130969048,
            2130969049,
            2130969068,
            2130969203,
            2130969204,
            2130969205,
            2130969206,
            2130969207,
            2130969208,
            2130969209,
            2130969210,
            2130969211,
            2130969212,
            2130969213,
            2130969214,
            2130969215,
            2130969216,
            2130969217,
            2130969218,
            2130969219,
            2130969220,
            2130969221,
            2130969222,
            2130969223,
            2130969224,
            2130969225,
            2130969226,
            2130969227,
            2130969228,
            2130969229,
            2130969230,
            2130969231,
            2130969232,
            2130969233,
            2130969234,
            2130969235,
            2130969236,
            2130969237,
            2130969238,
            2130969239,
            2130969240,
            2130969241,
            2130969242,
            2130969243,
            2130969244,
            2130969245,
            2130969246,
            2130969247,
            2130969248,
            2130969250,
            2130969251,
            2130969252,
            2130969253,
            2130969254,
            2130969255,
            2130969256,
            2130969257,
            2130969258,
            2130969261,
            2130969267,
            2130969417,
            2130969418,
            2130969468,
            2130969506,
            2130969514,
            2130969541,
            2130969542,
            2130969543,
            2130970052,
            2130970054,
            2130970056,
            2130970097
    };

    /**
     * 115 entries, 0 to 114. The framework IDs from 16842948 to 16844092 take slots 0 to 24, and
     * 2130968693 begins the application part at 25.
     */
    public static final int[] o000oo = new int[]{
            16842948,
            16842965,
            16842966,
            16842967,
            16842968,
            16842969,
            16842972,
            16842996,
            16842997,
            16842998,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843699,
            16843700,
            16843701,
            16843702,
            16843840,
            16844091,
            16844092,
            2130968693,
            2130968694,
            2130968695,
            2130968764,
            2130968799,
            2130968800,
            2130968801,
            2130968802,
            2130968803,
            2130968850,
            2130968853,
            2130968854,
            2130969031,
            2130969032,
            2130969033,
            2130969034,
            2130969035,
            2130969036,
            2130969037,
            2130969038,
            2130969039,
            2130969040,
            2130969041,
            2130969042,
            2130969043,
            2130969045,
            2130969046,
            2130969047,
            2130969048,
            2130969049,
            2130969068,
            2130969195,
            2130969203,
            2130969204,
            2130969205,
            2130969206,
            2130969207,
            2130969208,
            2130969209,
            2130969210,
            2130969211,
            2130969212,
            2130969213,
            2130969214,
            2130969215,
            2130969216,
            2130969217,
            2130969218,
            2130969219,
            2130969220,
            2130969221,
            2130969222,
            2130969223,
            2130969224,
            2130969225,
            2130969226,
            2130969227,
            2130969228,
            2130969229,
            2130969230,
            2130969231,
            2130969232,
            2130969233,
            2130969234,
            2130969235,
            2130969236,
            2130969237,
            2130969238,
            2130969239,
            2130969240,
            2130969241,
            2130969242,
            2130969243,
            2130969244,
            2130969245,
            2130969246,
            2130969247,
            2130969248,
            2130969250,
            2130969251,
            2130969252,
            2130969253,
            2130969254,
            2130969255,
            2130969256,
            2130969257,
            2130969258,
            2130969261,
            2130969262,
            2130969267
    };

    public static final int[] o000ooO0 = new int[]{
            2130968856,
            2130969510
    };

    /**
     * 122 entries. Unlike o000oo0o, it adds 16843189 and 16843190 right after 16843072. As a
     * result, 16843551 moves from index 13 there to 15 here, so a shared ID still needs a separate
     * index field per table.
     */
    public static final int[] o000ooO = new int[]{
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843189,
            16843190,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130968626,
            2130968627,
            2130968693,
            2130968694,
            2130968695,
            2130968764,
            2130968849,
            2130968853,
            2130968854,
            2130968922,
            2130968941,
            2130969031,
            2130969032,
            2130969033,
            2130969034,
            2130969035,
            2130969036,
            2130969037,
            2130969038,
            2130969039,
            2130969040,
            2130969041,
            2130969042,
            2130969043,
            2130969045,
            2130969046,
            2130969047,
            2130969048,
            2130969049,
            2130969068,
            2130969203,
            2130969204,
            2130969205,
            2130969206,
            2130969207,
            2130969208,
            2130969209,
            2130969210,
            2130969211,
            2130969212,
            2130969213,
            2130969214,
            2130969215,
            2130969216,
            2130969217,
            2130969218,
            2130969219,
            2130969220,
            2130969222,
            2130969223,
            2130969224,
            2130969225,
            2130969226,
            2130969227,
            2130969228,
            2130969229,
            2130969230,
            2130969231,
            2130969232,
            2130969233,
            2130969234,
            2130969235,
            2130969236,
            2130969237,
            2130969238,
            2130969239,
            2130969240,
            2130969241,
            2130969242,
            2130969243,
            2130969245,
            2130969246,
            2130969247,
            2130969248,
            2130969250,
            2130969251,
            2130969252,
            2130969253,
            2130969254,
            2130969255,
            2130969256,
            2130969257,
            2130969258,
            2130969261,
            2130969267,
            2130969417,
            2130969418,
            2130969468,
            2130969506,
            2130969514,
            2130969543,
            2130970054,
            2130970056
    };

    public static final int[] o000ooOO = new int[]{
            2130969188,
            2130969868
    };

    /**
     * Seven entries: 16842931 at 0, the consecutive 2130969198 to 2130969200 at 1 to 3, and three
     * more application IDs at 4 to 6.
     */
    public static final int[] o000ooo0 = new int[]{
            16842931,
            2130969198,
            2130969199,
            2130969200,
            2130969249,
            2130969259,
            2130969260
    };

    /**
     * Eleven application IDs. 2130968899 to 2130968904 run consecutively at 1 to 6, and 2130969374
     * ends the table at 10.
     */
    public static final int[] o000ooo = new int[]{
            2130968646,
            2130968899,
            2130968900,
            2130968901,
            2130968902,
            2130968903,
            2130968904,
            2130968908,
            2130968909,
            2130968910,
            2130969374
    };

    /**
     * Eight application IDs, indices 0 to 7, with 2130969996 last.
     */
    public static final int[] o000oooO = new int[]{
            2130968635,
            2130968636,
            2130968690,
            2130968826,
            2130968946,
            2130969065,
            2130969786,
            2130969996
    };

    /**
     * Six entries, with 2130968975 at index 1. That ID sits at 12 in OooO00o and at 3 in OooOO0O.
     */
    public static final int[] o000oooo = new int[]{
            2130968822,
            2130968975,
            2130969012,
            2130969078,
            2130969622,
            2130969639
    };

    /**
     * Two entries. 2130968696 at 0 is also the only entry of o00O0OOo, and both arrays put it at
     * index 0.
     */
    public static final int[] o00O000o = new int[]{
            2130968696,
            2130968697
    };

    /**
     * 17 entries, 0 to 16: framework ID 16842766 at 0, then 16 application IDs ending with
     * 2130970082 at 16.
     */
    public static final int[] oOO00O = new int[]{
            16842766,
            2130968667,
            2130968668,
            2130968711,
            2130968975,
            2130968991,
            2130969020,
            2130969021,
            2130969078,
            2130969096,
            2130969365,
            2130969523,
            2130969570,
            2130969610,
            2130969613,
            2130969622,
            2130970082
    };

    public static final int[] o00O0OOo = new int[]{2130968696};

    public static final int[] oo0oOO0 = new int[]{
            2130969176,
            2130969279
    };

    /**
     * Seven consecutive IDs, 2130969052 to 2130969058. Here the index equals the ID minus
     * 2130969052, so 2130969055 is at 3. This holds only because no ID is skipped.
     */
    public static final int[] o00O0Ooo = new int[]{
            2130969052,
            2130969053,
            2130969054,
            2130969055,
            2130969056,
            2130969057,
            2130969058
    };

    /**
     * Ten entries: five framework IDs at 0 to 4, then five application IDs at 5 to 9, ending with
     * 2130970061.
     */
    public static final int[] o00O0o00 = new int[]{
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969050,
            2130969059,
            2130969060,
            2130969061,
            2130970061
    };

    public static final int[] o00oOOo = new int[]{
            16843017,
            16843264,
            2130969063
    };

    /**
     * Twelve framework-only IDs at 0 to 11. 16844048 to 16844051 are consecutive and occupy 8 to
     * 11.
     */
    public static final int[] o00O0o = new int[]{
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };

    public static final int[] o00O0oO = new int[]{
            16843173,
            16844052
    };

    /**
     * 14 application IDs, 0 to 13. 2130969125 and 2130969126 sit side by side at 5 and 6, while
     * 2130969127 is not in this table.
     */
    public static final int[] o00O0oOO = new int[]{
            2130968625,
            2130968708,
            2130968728,
            2130968874,
            2130968895,
            2130969125,
            2130969126,
            2130969128,
            2130969131,
            2130969449,
            2130969572,
            2130969573,
            2130969574,
            2130970100
    };

    /**
     * Four entries. 2130969457 at 3 is the one ID that OoooO, which holds the other three, does
     * not contain.
     */
    public static final int[] o00O0oOo = new int[]{
            2130969451,
            2130969453,
            2130969454,
            2130969457
    };

    /**
     * 19 entries. It keeps 16843552 and 16843553 at 1 and 2, so 16843554 is at 3 here but at 1 in
     * o00OO000, which omits those two.
     */
    public static final int[] o00O = new int[]{
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130968898,
            2130969064,
            2130969417,
            2130969419,
            2130970052,
            2130970054,
            2130970056
    };

    /**
     * Its first 16 IDs, at positions 0 to 15, match o00OO00o exactly. The tails then differ by one
     * step: 2130970102 is index 16 here but 17 there.
     */
    public static final int[] o00OO000 = new int[]{
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130968898,
            2130969064,
            2130969417,
            2130969419,
            2130970054,
            2130970056,
            2130970102,
            2130970103,
            2130970104,
            2130970105,
            2130970106
    };

    /**
     * Twelve application IDs, 0 to 11, with 2130970054 last.
     */
    public static final int[] o00OO00O = new int[]{
            2130968898,
            2130968941,
            2130969064,
            2130969186,
            2130969419,
            2130969468,
            2130969470,
            2130969471,
            2130969472,
            2130969473,
            2130969644,
            2130970054
    };

    /**
     * The same 21-entry length as o00OO000, but its tail starts at 2130970101. Slot 20 therefore
     * holds 2130970105 here and 2130970106 there.
     */
    public static final int[] o00OO00o = new int[]{
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130968898,
            2130969064,
            2130969417,
            2130969419,
            2130970054,
            2130970056,
            2130970101,
            2130970102,
            2130970103,
            2130970104,
            2130970105
    };

    /**
     * 13 application IDs, 0 to 12. 2130970058 to 2130970060 and 2130970091 to 2130970093 are two
     * consecutive runs, at 7 to 9 and 10 to 12.
     */
    public static final int[] o00OO0 = new int[]{
            2130969064,
            2130969419,
            2130969420,
            2130969421,
            2130969439,
            2130969441,
            2130969442,
            2130970058,
            2130970059,
            2130970060,
            2130970091,
            2130970092,
            2130970093
    };

    /**
     * 76 entries, 0 to 75. Nine framework IDs at 0 to 8 are followed by 67 application IDs.
     */
    public static final int[] o00OO0O0 = new int[]{
            16842948,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843701,
            16843702,
            2130968693,
            2130968694,
            2130968695,
            2130968764,
            2130968853,
            2130968854,
            2130969068,
            2130969203,
            2130969204,
            2130969205,
            2130969206,
            2130969207,
            2130969208,
            2130969209,
            2130969210,
            2130969211,
            2130969212,
            2130969213,
            2130969214,
            2130969215,
            2130969216,
            2130969217,
            2130969218,
            2130969219,
            2130969220,
            2130969221,
            2130969222,
            2130969223,
            2130969224,
            2130969225,
            2130969226,
            2130969227,
            2130969228,
            2130969229,
            2130969230,
            2130969231,
            2130969232,
            2130969233,
            2130969234,
            2130969235,
            2130969236,
            2130969238,
            2130969239,
            2130969240,
            2130969241,
            2130969242,
            2130969243,
            2130969244,
            2130969245,
            2130969246,
            2130969247,
            2130969248,
            2130969250,
            2130969251,
            2130969252,
            2130969253,
            2130969254,
            2130969255,
            2130969256,
            2130969257,
            2130969258,
            2130969261,
            2130969267,
            2130969364,
            2130969368,
            2130969375,
            2130969379
    };

    /**
     * Nine entries: five framework IDs (0 to 4), then four application IDs (5 to 8). 16842948 is
     * at 1 here, although it is index 0 in o0Oo00o, o000oo0o and o00OO0O0.
     */
    public static final int[] o00OO0O = new int[]{
            16842927,
            16842948,
            16843046,
            16843047,
            16843048,
            2130968929,
            2130968931,
            2130969371,
            2130969621
    };

    /**
     * Four framework-only IDs at 0 to 3. 16842931 opens it, as it does OooO0O0 and o000ooo0.
     */
    public static final int[] o00OO0OO = new int[]{
            16842931,
            16842996,
            16842997,
            16843137
    };

    public static final int[] o00OO0o0 = new int[]{
            2130969143,
            2130969147
    };

    public static final int[] o00OO0oo = new int[]{
            16843436,
            16843437
    };

    /**
     * Four consecutive IDs, 2130968660 to 2130968663, so the index is the ID minus 2130968660.
     */
    public static final int[] oo0O = new int[]{
            2130968660,
            2130968661,
            2130968662,
            2130968663
    };

    /**
     * Five consecutive IDs, 2130969332 to 2130969336, at 0 to 4.
     */
    public static final int[] o0o0Oo = new int[]{
            2130969332,
            2130969333,
            2130969334,
            2130969335,
            2130969336
    };

    /**
     * 16843296 alone, at index 0; in o0O00000 the same ID is index 2.
     */
    public static final int[] o00OOO = new int[]{16843296};

    /**
     * 21 entries. Its slots 1 to 4 hold 16843191 to 16843194, which o00Ooo00 holds at 0 to 3,
     * because this table puts 16842964 first.
     */
    public static final int[] o00OOOO = new int[]{
            16842964,
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130968667,
            2130968668,
            2130968883,
            2130968975,
            2130969097,
            2130969099,
            2130969100,
            2130969101,
            2130969103,
            2130969104,
            2130969570,
            2130969610,
            2130969613,
            2130969871,
            2130969872
    };

    public static final int[] o0oOO = new int[]{
            2130968767,
            2130969594,
            2130969643
    };

    /**
     * Ten entries: framework ID 16843277 at 0, then nine application IDs. 2130970156 to 2130970158
     * end the table at 7 to 9.
     */
    public static final int[] o00OoO0o = new int[]{
            16843277,
            2130968912,
            2130968913,
            2130968914,
            2130968915,
            2130969432,
            2130969550,
            2130970156,
            2130970157,
            2130970158
    };

    public static final int[] o00Ooo00 = new int[]{
            16843191,
            16843192,
            16843193,
            16843194,
            2130969160,
            2130969169,
            2130969170,
            2130969177,
            2130969178,
            2130969182
    };

    /**
     * Twelve entries, with framework ID 16843237 at 0. 2130969871 and 2130969872 close it at 10
     * and 11, as they also close o0O00.
     */
    public static final int[] o00o0000 = new int[]{
            16843237,
            2130968749,
            2130968769,
            2130968771,
            2130968772,
            2130968773,
            2130969570,
            2130969610,
            2130969613,
            2130969865,
            2130969871,
            2130969872
    };

    /**
     * Holds the same two IDs in the same order as o00o0O00. The two are separate arrays, so
     * keeping them in step is up to whoever edits them.
     */
    public static final int[] o00o00oO = new int[]{
            2130968742,
            2130970083
    };

    public static final int[] o00o0O00 = new int[]{
            2130968742,
            2130970083
    };

    /**
     * Just 2130969610 and 2130969613 at 0 and 1. The same pair appears in many longer tables at
     * higher slots, such as 16 and 17 in Oooooo.
     */
    public static final int[] o00o0OO0 = new int[]{
            2130969610,
            2130969613
    };

    /**
     * Differs from o00o0Ooo only at index 0 (16843958 here, 16842804 there). 16844159 and
     * 2130969277 sit at 1 and 2 in both.
     */
    public static final int[] o00o0OOo = new int[]{
            16843958,
            16844159,
            2130969277
    };

    public static final int[] o00o0Ooo = new int[]{
            16842804,
            16844159,
            2130969277
    };

    public static final int[] o00o0o = new int[]{
            2130968810,
            2130969187
    };

    public static final int[] o00o0oOO = new int[]{
            2130969426,
            2130969877,
            2130970018
    };

    /**
     * Six framework IDs at 0 to 5. o00o shares 16842766, 16842960, 16843156, 16843230 and 16843231
     * but not 16843232, which is index 5 here.
     */
    public static final int[] o00o0ooo = new int[]{
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232
    };

    /**
     * 23 entries: 13 framework IDs at 0 to 12, then ten application IDs at 13 to 22.
     */
    public static final int[] o00o = new int[]{
            16842754,
            16842766,
            16842960,
            16843014,
            16843156,
            16843230,
            16843231,
            16843233,
            16843234,
            16843235,
            16843236,
            16843237,
            16843375,
            2130968592,
            2130968612,
            2130968614,
            2130968624,
            2130968858,
            2130969103,
            2130969104,
            2130969438,
            2130969619,
            2130970038
    };

    /**
     * Nine entries: seven framework IDs, with 16843052 to 16843057 consecutive at 1 to 6, then two
     * application IDs at 7 and 8.
     */
    public static final int[] o00oo000 = new int[]{
            16842926,
            16843052,
            16843053,
            16843054,
            16843055,
            16843056,
            16843057,
            2130969522,
            2130969874
    };

    /**
     * Six consecutive IDs, 2130969388 to 2130969393, so each index is the ID minus 2130969388.
     */
    public static final int[] o00oO000 = new int[]{
            2130969388,
            2130969389,
            2130969390,
            2130969391,
            2130969392,
            2130969393
    };

    public static final int[] o00oO00O = new int[]{
            2130968626,
            2130968627,
            2130968941,
            2130969416,
            2130969418,
            2130969468,
            2130969541,
            2130969542,
            2130969543,
            2130970054
    };

    public static final int[] o00oO00o = new int[]{
            2130969440,
            2130969443
    };

    /**
     * Six application IDs, 0 to 5.
     */
    public static final int[] o00oOo = new int[]{
            2130968632,
            2130968897,
            2130969195,
            2130969394,
            2130969417,
            2130969623
    };

    public static final int[] o00oO0 = new int[]{
            2130968916,
            2130969196
    };

    /**
     * Three consecutive IDs, 2130969938 to 2130969940, at 0 to 2.
     */
    public static final int[] o00oO0O0 = new int[]{
            2130969938,
            2130969939,
            2130969940
    };

    public static final int[] o0oOOo = new int[]{
            2130968667,
            2130968975,
            2130969159,
            2130969164,
            2130969165,
            2130969168,
            2130969180,
            2130969181,
            2130969182,
            2130969192,
            2130969372
    };

    public static final int[] o00oOoO0 = new int[]{
            2130969071,
            2130969373
    };

    /**
     * 23 entries: three framework IDs at 0 to 2, then twenty application IDs at 3 to 22.
     * 2130969071 at 4 is also the first entry of o00oOoO0.
     */
    public static final int[] o00oOoOo = new int[]{
            16842964,
            16842973,
            16843039,
            2130968975,
            2130969071,
            2130969159,
            2130969161,
            2130969163,
            2130969164,
            2130969165,
            2130969166,
            2130969169,
            2130969170,
            2130969171,
            2130969172,
            2130969173,
            2130969174,
            2130969175,
            2130969179,
            2130969182,
            2130969372,
            2130969610,
            2130969613
    };

    public static final int[] o00ooOo0 = new int[]{
            2130968807,
            2130969937
    };

    /**
     * 19 application IDs. 2130969790 to 2130969794 are consecutive at 11 to 15, and 2130970039 to
     * 2130970041 end the table at 16 to 18.
     */
    public static final int[] o00ooOo = new int[]{
            2130968647,
            2130968935,
            2130968936,
            2130968937,
            2130969275,
            2130969360,
            2130969367,
            2130969422,
            2130969430,
            2130969445,
            2130969571,
            2130969790,
            2130969791,
            2130969792,
            2130969793,
            2130969794,
            2130970039,
            2130970040,
            2130970041
    };

    public static final int[] o00ooOoO = new int[]{
            16843126,
            16843465,
            2130969448
    };

    public static final int[] o00ooOoo = new int[]{2130969862};

    /**
     * Five entries: two framework IDs at 0 and 1, three application IDs at 2 to 4.
     */
    public static final int[] o00ooo00 = new int[]{
            16842972,
            16843551,
            2130969237,
            2130969417,
            2130970097
    };

    public static final int[] o00ooo0 = new int[]{2130969355};

    public static final int[] o00ooo0o = new int[]{
            2130969377,
            2130970087
    };

    public static final int[] o00oooOo = new int[]{
            2130969450,
            2130969456
    };

    /**
     * Twelve entries: three framework IDs at 0 to 2, then nine application IDs, with 2130969022 to
     * 2130969026 consecutive at 3 to 7.
     */
    public static final int[] o00oooo0 = new int[]{
            16842948,
            16842987,
            16842993,
            2130969022,
            2130969023,
            2130969024,
            2130969025,
            2130969026,
            2130969197,
            2130969565,
            2130969785,
            2130969855
    };

    /**
     * A one-entry table. As with the other single-ID tables, only index 0 maps to a value, and any
     * larger index has no slot.
     */
    public static final int[] o00oooo = new int[]{2130969155};

    public static final int[] o00ooooo = new int[]{2130968703};

    /**
     * 17 entries: four framework IDs at 0 to 3, placing 16843296 at 2, then 13 application IDs at
     * 4 to 16.
     */
    public static final int[] o0O00000 = new int[]{
            16842970,
            16843039,
            16843296,
            16843364,
            2130968812,
            2130968848,
            2130968917,
            2130969067,
            2130969111,
            2130969194,
            2130969544,
            2130969545,
            2130969588,
            2130969589,
            2130969875,
            2130969902,
            2130970098
    };

    /**
     * Ten entries from 2130968878 to 2130968888 with 2130968883 left out. The index is therefore
     * the ID minus 2130968878 for slots 0 to 4, but the ID minus 2130968879 for slots 5 to 9; for
     * example, 2130968888 is at 9.
     */
    public static final int[] o0O0000O = new int[]{
            2130968878,
            2130968879,
            2130968880,
            2130968881,
            2130968882,
            2130968884,
            2130968885,
            2130968886,
            2130968887,
            2130968888
    };

    /**
     * Eleven entries. 2130968865 to 2130968871 fill 0 to 6 with no gap, then 2130969610,
     * 2130969613, 2130969871 and 2130969872 close it at 7 to 10.
     */
    public static final int[] o0O00 = new int[]{
            2130968865,
            2130968866,
            2130968867,
            2130968868,
            2130968869,
            2130968870,
            2130968871,
            2130969610,
            2130969613,
            2130969871,
            2130969872
    };

    /**
     * 22 entries, 0 to 21: five framework IDs at 0 to 4, then 17 application IDs.
     */
    public static final int[] o0O00Ooo = new int[]{
            16842766,
            16842788,
            16843078,
            16843486,
            16843487,
            2130969069,
            2130969070,
            2130969190,
            2130969191,
            2130969997,
            2130969998,
            2130969999,
            2130970000,
            2130970001,
            2130970005,
            2130970006,
            2130970007,
            2130970011,
            2130970044,
            2130970045,
            2130970046,
            2130970048
    };

    /**
     * Three consecutive IDs, 2130969652 to 2130969654, at 0 to 2.
     */
    public static final int[] o0O0OOoO = new int[]{
            2130969652,
            2130969653,
            2130969654
    };

    /**
     * Eight entries: framework ID 16843039 at 0, seven application IDs at 1 to 7.
     */
    public static final int[] o0O0OOoo = new int[]{
            16843039,
            2130968613,
            2130968628,
            2130968664,
            2130968667,
            2130968668,
            2130968975,
            2130969361
    };

    /**
     * Five entries: four framework IDs at 0 to 3, then 2130969517 at 4, which is index 22 in
     * OooO00o.
     */
    public static final int[] o0O0OoO = new int[]{
            16842930,
            16843126,
            16843131,
            16843362,
            2130969517
    };

    public static final int[] o0O0OoOo = new int[]{
            16842960,
            2130968855
    };

    /**
     * Same six framework IDs, in the same order, as OooO0oo, but a separate array object.
     */
    public static final int[] o0O0Ooo0 = new int[]{
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
    };

    public static final int[] o0O0Ooo = new int[]{16843161};

    public static final int[] o0O0OooO = new int[]{2130968918};

    /**
     * 14 entries: three framework IDs at 0 to 2, then eleven application IDs, with 2130970002 to
     * 2130970004 consecutive at 9 to 11.
     */
    public static final int[] o0O0o000 = new int[]{
            16843044,
            16843045,
            16843074,
            2130969625,
            2130969789,
            2130969904,
            2130969905,
            2130969907,
            2130970002,
            2130970003,
            2130970004,
            2130970043,
            2130970050,
            2130970051
    };

    /**
     * Only 2130970083, at index 0. o00o00oO and o00o0O00 hold this ID at index 1.
     */
    public static final int[] o0O0o00 = new int[]{2130970083};

    public static final int[] o0O0o00o = new int[]{
            16842754,
            16842994,
            16843087
    };

    /**
     * 26 entries, 0 to 25. 2130969908 to 2130969926 run unbroken at 0 to 18. Then 2130969928 to
     * 2130969931 take 19 to 22 and 2130969933 to 2130969935 take 23 to 25, because 2130969927 and
     * 2130969932 are not listed.
     */
    public static final int[] o0O0o0Oo = new int[]{
            2130969908,
            2130969909,
            2130969910,
            2130969911,
            2130969912,
            2130969913,
            2130969914,
            2130969915,
            2130969916,
            2130969917,
            2130969918,
            2130969919,
            2130969920,
            2130969921,
            2130969922,
            2130969923,
            2130969924,
            2130969925,
            2130969926,
            2130969928,
            2130969929,
            2130969930,
            2130969931,
            2130969933,
            2130969934,
            2130969935
    };

    /**
     * 16 entries: twelve framework IDs at 0 to 11, then 2130969051, 2130969060, 2130969941 and
     * 2130969975 at 12 to 15.
     */
    public static final int[] o0O0oooO = new int[]{
            16842901,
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
            2130969051,
            2130969060,
            2130969941,
            2130969975
    };

    public static final int[] o0OO0O0 = new int[]{2130969973};

    /**
     * 65 entries, so 64 is its last valid index. Five framework IDs at 0 to 4 come before 60
     * application IDs.
     */
    public static final int[] o0OO0OoO = new int[]{
            16842766,
            16842906,
            16843039,
            16843071,
            16843088,
            2130968717,
            2130968718,
            2130968719,
            2130968720,
            2130968721,
            2130968722,
            2130968723,
            2130968724,
            2130968725,
            2130968726,
            2130968727,
            2130968889,
            2130968890,
            2130968891,
            2130968892,
            2130968893,
            2130968894,
            2130968983,
            2130968984,
            2130968985,
            2130968986,
            2130968987,
            2130968988,
            2130968993,
            2130968994,
            2130968995,
            2130968996,
            2130968997,
            2130968998,
            2130968999,
            2130969004,
            2130969073,
            2130969074,
            2130969075,
            2130969076,
            2130969083,
            2130969084,
            2130969085,
            2130969086,
            2130969463,
            2130969464,
            2130969465,
            2130969466,
            2130969467,
            2130969507,
            2130969508,
            2130969509,
            2130969519,
            2130969520,
            2130969521,
            2130969610,
            2130969613,
            2130969857,
            2130969858,
            2130969859,
            2130969860,
            2130969861,
            2130969899,
            2130969900,
            2130969901
    };

    public static final int[] o0OOoO0 = new int[]{
            16842804,
            2130968989,
            2130968990
    };

    /**
     * 30 entries, 0 to 29. 2130968859 to 2130968864 sit at 5 to 10 here but at 3 to 8 in OooO00o,
     * because this table starts with two framework IDs and three other application IDs.
     */
    public static final int[] o0OOoOO = new int[]{
            16842927,
            16843072,
            2130968736,
            2130968820,
            2130968821,
            2130968859,
            2130968860,
            2130968861,
            2130968862,
            2130968863,
            2130968864,
            2130969312,
            2130969313,
            2130969362,
            2130969372,
            2130969424,
            2130969425,
            2130969517,
            2130969876,
            2130969878,
            2130969879,
            2130970017,
            2130970022,
            2130970023,
            2130970024,
            2130970025,
            2130970026,
            2130970027,
            2130970028,
            2130970029
    };

    /**
     * Seven entries: six framework IDs at 0 to 5, then 2130968667 at 6.
     */
    public static final int[] o0OOoOOO = new int[]{
            16842804,
            16842965,
            16842998,
            16843071,
            16843072,
            16843087,
            2130968667
    };

    /**
     * Twelve entries: eleven framework IDs at 0 to 10, then 2130970052 at 11.
     */
    public static final int[] o0OOooOO = new int[]{
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130970052
    };

    /**
     * Eleven entries: framework ID 16842960 at 0, ten application IDs at 1 to 10.
     */
    public static final int[] o0OOooOo = new int[]{
            16842960,
            2130968655,
            2130968851,
            2130968852,
            2130968969,
            2130969196,
            2130969414,
            2130969468,
            2130969856,
            2130970053,
            2130970055
    };

    /**
     * Five application IDs. 2130968855 at 0 is index 1 in o0O0OoOo, and 2130969559 to 2130969562
     * follow at 1 to 4.
     */
    public static final int[] o0OOooo0 = new int[]{
            2130968855,
            2130969559,
            2130969560,
            2130969561,
            2130969562
    };

    /**
     * Five entries: framework IDs 16842752 and 16842970 at 0 and 1, then three application IDs at
     * 2 to 4.
     */
    public static final int[] o0OOooo = new int[]{
            16842752,
            16842970,
            2130969452,
            2130969455,
            2130969994
    };

    public static final int[] o0Oo00o0 = new int[]{
            16842964,
            2130968667,
            2130968668
    };

    /**
     * 16842948 alone at index 0; the same ID is also index 0 of o000oo0o, o000oo, o000ooO and
     * o00OO0O0.
     */
    public static final int[] o0Oo00o = new int[]{16842948};

    /**
     * Three framework IDs at 0 to 2. 16842994 sits at 1 here and at 0 in OooO0oO.
     */
    public static final int[] o0Oo00oO = new int[]{
            16842960,
            16842994,
            16842995
    };

    /**
     * Private and empty, so no instance can be created. Together with the final class, this leaves
     * every member reachable only statically through R$styleable.
     */
    private R$styleable() {
    }
}
