/*
 * Holds fixed tables of integer attribute ids as int arrays, together with int constants that each
 * give the slot of one id inside one of those arrays. The two halves are used as a pair: a reader
 * takes an array and reads a slot with the IndexOf constant whose name starts with that array's
 * name. For example, attrs16842804Count42[attrs16842804Count42IndexOf16843237] reads
 * attrs16842804Count42[6], which holds 16843237. There are no methods, and every field is public
 * static final and set once when the class is initialized. Many ids recur in several arrays at
 * different slots, so a slot constant is only meaningful with its own array.
 */
package app.resource;

/**
 * Attribute id arrays, and the positions of single attributes within those arrays.
 */
public final class ResourceIds {
    /**
     * Each IndexOf field is a static final int set from a literal, so it is a compile-time
     * constant that the Java compiler copies into every class that reads it. After changing one of
     * these values, the classes that use it must be recompiled or they keep the old slot; the
     * array fields, by contrast, are read at run time. Tracing this one: slots 0 to 5 of
     * attrs16842804Count42 hold 16842804, 16842901, 16842904, 16842923, 16843039 and 16843087, so
     * 16843237 follows at slot 6.
     */
    public static final int attrs16842804Count42IndexOf16843237 = 6;
    /**
     * The id that begins an array's name is that array's first element, so its slot is 0:
     * attrs2130968815Count23 opens with 2130968815. Valid slots for that array run from 0 to 22. A
     * value outside that range, used as an index, throws ArrayIndexOutOfBoundsException at the
     * read, not here.
     */
    public static final int attrs2130968815Count23IndexOf2130968815 = 0;
    /**
     * Slot 2 is the last one in the three-element attrs16843017Count3, which holds 16843017,
     * 16843264 and 2130969068 in that order.
     */
    public static final int attrs16843017Count3IndexOf2130969068 = 2;
    public static final int attrs16843277Count10IndexOf2130969390 = 6;
    public static final int attrs16843093Count5IndexOf16843093 = 0;
    /**
     * Two arrays start with 16843039: attrs16843039Count8 and attrs16843039Count22. Constants
     * named with Count8 fit only the eight-element one. For instance, 2130968654 is slot 4 there
     * (attrs16843039Count8IndexOf2130968654) but slot 3 in the 22-element array
     * (attrs16843039Count22IndexOf2130968654), so using a constant with the other array reads a
     * different id.
     */
    public static final int attrs16843039Count8IndexOf2130968612 = 1;
    public static final int attrs16842901Count16IndexOf16843105 = 6;
    /**
     * In attrs16842766Count67, slots 38 to 41 hold 2130969078 through 2130969081, and the next
     * element, 2130969087, therefore sits at slot 42. The ids 2130969082 to 2130969086 are not in
     * that array, so a slot cannot be found by subtracting ids.
     */
    public static final int attrs16842766Count67IndexOf2130969087 = 42;
    public static final int attrs16842804Count42IndexOf2130968758 = 7;
    public static final int attrs2130968815Count23IndexOf2130968816 = 1;
    public static final int attrs16843277Count10IndexOf2130969783 = 7;
    public static final int attrs16843093Count5IndexOf16843097 = 1;
    public static final int attrs16843039Count8IndexOf2130968630 = 2;
    public static final int attrs16842901Count16IndexOf16843106 = 7;
    public static final int attrs16842766Count67IndexOf2130969088 = 43;
    public static final int attrs16842804Count42IndexOf2130968759 = 8;
    public static final int attrs2130968815Count23IndexOf2130968817 = 2;
    public static final int attrs16843277Count10IndexOf2130969784 = 8;
    public static final int attrs16843093Count5IndexOf16843173 = 2;
    public static final int attrs16843039Count8IndexOf2130968651 = 3;
    public static final int attrs16842901Count16IndexOf16843107 = 8;
    public static final int attrs16842766Count67IndexOf2130969089 = 44;
    public static final int attrs16842804Count42IndexOf2130968763 = 9;
    public static final int attrs2130968815Count23IndexOf2130968887 = 3;
    public static final int attrs16843277Count10IndexOf2130969785 = 9;
    public static final int attrs16843093Count5IndexOf2130969284 = 3;
    public static final int attrs16843039Count8IndexOf2130968654 = 4;
    public static final int attrs16842901Count16IndexOf16843108 = 9;
    public static final int attrs16842766Count67IndexOf2130969090 = 45;
    /**
     * attrs2130968646Count12 has twelve elements, and its constants carry the values 0 to 11, one
     * for each slot. They are declared interleaved with other groups; the value, not where the
     * declaration stands, is what selects the slot.
     */
    public static final int attrs2130968646Count12IndexOf2130968646 = 0;
    public static final int attrs16842804Count42IndexOf2130968764 = 10;
    public static final int attrs2130968815Count23IndexOf2130968995 = 4;
    public static final int attrs16843093Count5IndexOf2130969486 = 4;
    public static final int attrs16843039Count8IndexOf2130968655 = 5;
    public static final int attrs16842901Count16IndexOf16843692 = 10;
    public static final int attrs16842766Count67IndexOf2130969414 = 46;
    public static final int attrs2130968646Count12IndexOf2130968656 = 1;
    public static final int attrs16842804Count42IndexOf2130968766 = 11;
    public static final int attrs2130968815Count23IndexOf2130968996 = 5;
    /**
     * The ids 16843191 to 16843194 fill slots 0 to 3 of attrs16843191Count10. The same four ids
     * sit at slots 1 to 4 of attrs16842964Count21 (attrs16842964Count21IndexOf16843191 is 1). This
     * off-by-one shows why the prefix of a constant must match the array being read.
     */
    public static final int attrs16843191Count10IndexOf16843191 = 0;
    public static final int attrs16843039Count8IndexOf2130968970 = 6;
    public static final int attrs16842901Count16IndexOf2130969056 = 12;
    public static final int attrs16842766Count67IndexOf2130969415 = 47;
    public static final int attrs2130968646Count12IndexOf2130968657 = 2;
    public static final int attrs16842804Count42IndexOf2130968767 = 12;
    public static final int attrs2130968815Count23IndexOf2130968997 = 6;
    public static final int attrs16843191Count10IndexOf16843192 = 1;
    /**
     * These constants index attrs2130968654Count14, not attrs2130968654Count12, although both
     * arrays begin with 2130968654 and agree at slots 0 and 1. From slot 2 they part: slot 2 is
     * 2130969126 in the 14-element array but 2130969010 in the 12-element one.
     */
    public static final int attrs2130968654Count14IndexOf2130968654 = 0;
    public static final int attrs16843039Count8IndexOf2130969327 = 7;
    /**
     * Worked through attrs16842901Count16: slot 12 is 2130969056, slot 13 is 2130969065 and slot
     * 14 is 2130969599, the id this constant names.
     */
    public static final int attrs16842901Count16IndexOf2130969599 = 14;
    public static final int attrs16842766Count67IndexOf2130969416 = 48;
    public static final int attrs2130968646Count12IndexOf2130968659 = 3;
    public static final int attrs16842804Count42IndexOf2130968768 = 13;
    public static final int attrs2130968815Count23IndexOf2130968998 = 7;
    public static final int attrs16843191Count10IndexOf16843193 = 2;
    public static final int attrs2130968654Count14IndexOf2130968970 = 1;
    public static final int attrs16842766Count67IndexOf2130969417 = 49;
    public static final int attrs2130968646Count12IndexOf2130968660 = 4;
    public static final int attrs16842804Count42IndexOf2130968770 = 14;
    public static final int attrs2130968815Count23IndexOf2130968999 = 8;
    public static final int attrs16843191Count10IndexOf16843194 = 3;
    public static final int attrs2130968654Count14IndexOf2130969126 = 2;
    /**
     * attrs2130969649Count1 has a single element, so 0 is its only valid slot.
     */
    public static final int attrs2130969649Count1IndexOf2130969649 = 0;
    public static final int attrs16842766Count67IndexOf2130969418 = 50;
    public static final int attrs2130968646Count12IndexOf2130968661 = 5;
    public static final int attrs16842804Count42IndexOf2130968771 = 15;
    public static final int attrs2130968815Count23IndexOf2130969000 = 9;
    public static final int attrs16843191Count10IndexOf2130969128 = 4;
    public static final int attrs2130968654Count14IndexOf2130969127 = 3;
    public static final int attrs16842766Count67IndexOf2130969428 = 51;
    public static final int attrs2130968646Count12IndexOf2130969093 = 6;
    public static final int attrs16842804Count42IndexOf2130968772 = 16;
    public static final int attrs2130968815Count23IndexOf2130969001 = 10;
    public static final int attrs16843191Count10IndexOf2130969140 = 5;
    public static final int attrs2130968654Count14IndexOf2130969132 = 4;
    /**
     * The constants for the 67 slots of attrs16842766Count67 are declared out of slot order; slot
     * 0 here is followed by slot 52 on the next declaration. They must therefore be matched by
     * value, never by their position in the source.
     */
    public static final int attrs16842766Count67IndexOf16842766 = 0;
    public static final int attrs16842766Count67IndexOf2130969429 = 52;
    public static final int attrs2130968646Count12IndexOf2130969094 = 7;
    public static final int attrs16842804Count42IndexOf2130968773 = 17;
    public static final int attrs2130968815Count23IndexOf2130969002 = 11;
    public static final int attrs16843191Count10IndexOf2130969141 = 6;
    public static final int attrs2130968654Count14IndexOf2130969133 = 5;
    public static final int attrs16842766Count67IndexOf16842906 = 1;
    public static final int attrs16842766Count67IndexOf2130969430 = 53;
    public static final int attrs2130968646Count12IndexOf2130969329 = 8;
    public static final int attrs16842804Count42IndexOf2130968774 = 18;
    public static final int attrs2130968815Count23IndexOf2130969009 = 12;
    public static final int attrs16843191Count10IndexOf2130969148 = 7;
    public static final int attrs2130968654Count14IndexOf2130969137 = 6;
    public static final int attrs16842766Count67IndexOf16843039 = 2;
    public static final int attrs16842766Count67IndexOf2130969437 = 54;
    public static final int attrs2130968646Count12IndexOf2130969391 = 9;
    public static final int attrs16842804Count42IndexOf2130968775 = 19;
    public static final int attrs2130968815Count23IndexOf2130969067 = 13;
    public static final int attrs16843191Count10IndexOf2130969149 = 8;
    public static final int attrs2130968654Count14IndexOf2130969138 = 7;
    public static final int attrs16842766Count67IndexOf16843071 = 3;
    public static final int attrs16842766Count67IndexOf2130969438 = 55;
    public static final int attrs2130968646Count12IndexOf2130969757 = 10;
    public static final int attrs16842804Count42IndexOf2130968776 = 20;
    public static final int attrs2130968815Count23IndexOf2130969333 = 14;
    public static final int attrs16843191Count10IndexOf2130969153 = 9;
    public static final int attrs2130968654Count14IndexOf2130969139 = 8;
    public static final int attrs16842766Count67IndexOf16843088 = 4;
    public static final int attrs16842766Count67IndexOf2130969439 = 56;
    public static final int attrs2130968646Count12IndexOf2130969758 = 11;
    public static final int attrs16842804Count42IndexOf2130968781 = 21;
    public static final int attrs2130968815Count23IndexOf2130969474 = 15;
    public static final int attrs2130968654Count14IndexOf2130969151 = 9;
    /**
     * This group belongs to the three-element attrs16842754Count3, not to attrs16842754Count23.
     * That array has the same first id but holds 16842766 at slot 1, where this one holds
     * 16842994.
     */
    public static final int attrs16842754Count3IndexOf16842754 = 0;
    public static final int attrs16842766Count67IndexOf16843095 = 5;
    public static final int attrs16842766Count67IndexOf2130969532 = 59;
    public static final int attrs16842804Count42IndexOf2130968782 = 22;
    public static final int attrs2130968815Count23IndexOf2130969476 = 16;
    public static final int attrs2130968654Count14IndexOf2130969152 = 10;
    public static final int attrs16842754Count3IndexOf16842994 = 1;
    public static final int attrs16842766Count67IndexOf16843098 = 6;
    public static final int attrs16842766Count67IndexOf2130969533 = 60;
    public static final int attrs16842804Count42IndexOf2130968783 = 23;
    public static final int attrs2130968815Count23IndexOf2130969545 = 17;
    /**
     * 2130969754 appears in both arrays that start with 2130968715. It is slot 2 in
     * attrs2130968715Count3, after 2130968750. It is slot 1 in attrs2130968715Count2, which leaves
     * 2130968750 out. Hence attrs2130968715Count3IndexOf2130969754 is 2 while
     * attrs2130968715Count2IndexOf2130969754 is 1.
     */
    public static final int attrs2130968715Count3IndexOf2130968715 = 0;
    public static final int attrs2130968654Count14IndexOf2130969153 = 11;
    public static final int attrs16842754Count3IndexOf16843087 = 2;
    public static final int attrs16842766Count67IndexOf2130968691 = 7;
    public static final int attrs16842766Count67IndexOf2130969534 = 61;
    public static final int attrs16842804Count42IndexOf2130968785 = 24;
    public static final int attrs2130968815Count23IndexOf2130969684 = 18;
    public static final int attrs2130968715Count3IndexOf2130968750 = 1;
    public static final int attrs2130968654Count14IndexOf2130969163 = 12;
    public static final int attrs16842766Count67IndexOf2130968692 = 8;
    public static final int attrs16842766Count67IndexOf2130969535 = 62;
    public static final int attrs16843072Count2IndexOf16843072 = 0;
    public static final int attrs16842804Count42IndexOf2130968804 = 25;
    public static final int attrs2130968815Count23IndexOf2130969686 = 19;
    public static final int attrs2130968715Count3IndexOf2130969754 = 2;
    public static final int attrs2130968654Count14IndexOf2130969338 = 13;
    /**
     * Slots 0 to 21 of attrs2130969567Count26 hold the consecutive ids 2130969567 to 2130969588,
     * so up to there a slot equals its id minus 2130969567. The run then breaks because 2130969589
     * and 2130969591 are absent. As a result, 2130969590 is at slot 22 rather than 23, and
     * 2130969592 is at slot 23, so the subtraction rule cannot be carried past slot 21.
     */
    public static final int attrs2130969567Count26IndexOf2130969567 = 0;
    public static final int attrs16842766Count67IndexOf2130968693 = 9;
    public static final int attrs16842766Count67IndexOf2130969536 = 63;
    public static final int attrs16843072Count2IndexOf2130969130 = 1;
    public static final int attrs16842804Count42IndexOf2130968805 = 26;
    public static final int attrs2130968815Count23IndexOf2130969687 = 20;
    public static final int attrs16843296Count3IndexOf16843296 = 0;
    public static final int attrs2130969567Count26IndexOf2130969568 = 1;
    public static final int attrs16842766Count67IndexOf2130968694 = 10;
    public static final int attrs16842766Count67IndexOf2130969559 = 64;
    public static final int attrs16842804Count42IndexOf2130968806 = 27;
    public static final int attrs2130968815Count23IndexOf2130969694 = 21;
    public static final int attrs16843296Count3IndexOf2130969506 = 1;
    public static final int attrs2130969567Count26IndexOf2130969569 = 2;
    public static final int attrs16842766Count67IndexOf2130968695 = 11;
    public static final int attrs16842766Count67IndexOf2130969560 = 65;
    /**
     * Slots 13 to 19 of attrs16843039Count22 hold the same seven ids, in the same order, as
     * attrs2130969285Count7. A slot there is therefore the Count7 slot plus 13: 2130969404 is slot
     * 3 in the seven-element array and slot 16 (attrs16843039Count22IndexOf2130969404) in the
     * 22-element one.
     */
    public static final int attrs16843039Count22IndexOf16843039 = 0;
    public static final int attrs16842804Count42IndexOf2130968807 = 28;
    public static final int attrs2130968815Count23IndexOf2130969698 = 22;
    public static final int attrs16843296Count3IndexOf2130969507 = 2;
    public static final int attrs2130968715Count2IndexOf2130968715 = 0;
    public static final int attrs2130969567Count26IndexOf2130969570 = 3;
    public static final int attrs16842766Count67IndexOf2130968696 = 12;
    public static final int attrs16842766Count67IndexOf2130969561 = 66;
    public static final int attrs16843039Count22IndexOf16843040 = 1;
    public static final int attrs16842804Count42IndexOf2130968808 = 29;
    public static final int attrs2130968715Count2IndexOf2130969754 = 1;
    public static final int attrs2130969567Count26IndexOf2130969571 = 4;
    public static final int attrs16842766Count67IndexOf2130968697 = 13;
    public static final int attrs16843039Count22IndexOf16843840 = 2;
    public static final int attrs16842804Count42IndexOf2130968809 = 30;
    public static final int attrs2130969180Count2IndexOf2130969180 = 0;
    /**
     * Three arrays begin with 16842964, with lengths 3, 8 and 21, and they place shared ids
     * differently. 2130968970 is slot 9 in attrs16842964Count21 but slot 3 in attrs16842964Count8.
     * 2130968654 is slot 6 in the 21-element array but slot 1 in attrs16842964Count3.
     */
    public static final int attrs16842964Count21IndexOf16842964 = 0;
    public static final int attrs2130969567Count26IndexOf2130969572 = 5;
    public static final int attrs16842766Count67IndexOf2130968698 = 14;
    /**
     * Two three-element arrays start with 16842804. This group indexes
     * attrs16842804Then2130968982Count3, whose slots 1 and 2 hold 2130968982 and 2130968983, while
     * attrs16842804Then16844159Count3 holds 16844159 and 2130969259 there.
     */
    public static final int attrs16842804Then2130968982Count3IndexOf16842804 = 0;
    public static final int attrs16843039Count22IndexOf2130968654 = 3;
    public static final int attrs16842804Count42IndexOf2130968810 = 31;
    public static final int attrs2130969180Count2IndexOf2130969181 = 1;
    public static final int attrs16842964Count21IndexOf16843191 = 1;
    /**
     * The pair 2130969486, 2130969489 also recurs inside larger arrays at neighbouring slots. They
     * are 37 and 38 in attrs16842804Count42, and 20 and 21 in attrs16843039Count22. Only in
     * attrs2130969486Count2 do they sit at 0 and 1.
     */
    public static final int attrs2130969486Count2IndexOf2130969486 = 0;
    public static final int attrs2130969567Count26IndexOf2130969573 = 6;
    public static final int attrs16842766Count67IndexOf2130968699 = 15;
    public static final int attrs16842804Then2130968982Count3IndexOf2130968982 = 1;
    public static final int attrs16843039Count22IndexOf2130968669 = 4;
    public static final int attrs16842804Count42IndexOf2130968984 = 32;
    public static final int attrs16842964Count21IndexOf16843192 = 2;
    public static final int attrs2130969486Count2IndexOf2130969489 = 1;
    public static final int attrs2130969567Count26IndexOf2130969574 = 7;
    public static final int attrs16842766Count67IndexOf2130968700 = 16;
    public static final int attrs16842804Then2130968982Count3IndexOf2130968983 = 2;
    public static final int attrs16843039Count22IndexOf2130968670 = 5;
    public static final int attrs16842804Count42IndexOf2130969083 = 33;
    public static final int attrs16842964Count21IndexOf16843193 = 3;
    public static final int attrs2130969567Count26IndexOf2130969575 = 8;
    public static final int attrs16842766Count67IndexOf2130968701 = 17;
    public static final int attrs16843039Count22IndexOf2130968671 = 6;
    public static final int attrs16842804Count42IndexOf2130969097 = 34;
    public static final int attrs16842964Count21IndexOf16843194 = 4;
    /**
     * attrs16843958Count3 and attrs16842804Then16844159Count3 differ only in slot 0. Both hold
     * 16844159 at slot 1 and 2130969259 at slot 2, so the values for those two ids match across
     * the two groups even though the constants are declared separately.
     */
    public static final int attrs16843958Count3IndexOf16843958 = 0;
    public static final int attrs2130969317Count1IndexOf2130969317 = 0;
    public static final int attrs2130969567Count26IndexOf2130969576 = 9;
    public static final int attrs16842766Count67IndexOf2130968902 = 18;
    public static final int attrs16843039Count22IndexOf2130968672 = 7;
    public static final int attrs16842804Count42IndexOf2130969101 = 35;
    public static final int attrs16842964Count21IndexOf16843237 = 5;
    public static final int attrs16843958Count3IndexOf16844159 = 1;
    public static final int attrs2130969567Count26IndexOf2130969577 = 10;
    public static final int attrs16842766Count67IndexOf2130968903 = 19;
    public static final int attrs16843039Count22IndexOf2130968673 = 8;
    public static final int attrs16842804Count42IndexOf2130969466 = 36;
    public static final int attrs16842964Count21IndexOf2130968654 = 6;
    public static final int attrs16843958Count3IndexOf2130969259 = 2;
    public static final int attrs2130969567Count26IndexOf2130969578 = 11;
    public static final int attrs16842766Count67IndexOf2130968904 = 20;
    public static final int attrs16843039Count22IndexOf2130968675 = 9;
    public static final int attrs16842804Count42IndexOf2130969486 = 37;
    public static final int attrs16842964Count21IndexOf2130968655 = 7;
    public static final int attrs2130969567Count26IndexOf2130969579 = 12;
    public static final int attrs16842766Count67IndexOf2130968905 = 21;
    public static final int attrs16843039Count22IndexOf2130968676 = 10;
    public static final int attrs16842804Count42IndexOf2130969500 = 39;
    public static final int attrs16842964Count21IndexOf2130968896 = 8;
    public static final int attrs16842804Then16844159Count3IndexOf16842804 = 0;
    public static final int attrs2130969567Count26IndexOf2130969580 = 13;
    public static final int attrs16842766Count67IndexOf2130968906 = 22;
    public static final int attrs16843039Count22IndexOf2130968677 = 11;
    public static final int attrs16842804Count42IndexOf2130969644 = 40;
    public static final int attrs16842964Count21IndexOf2130968970 = 9;
    public static final int attrs16842804Then16844159Count3IndexOf16844159 = 1;
    public static final int attrs2130969567Count26IndexOf2130969581 = 14;
    public static final int attrs16842766Count67IndexOf2130968907 = 23;
    public static final int attrs16843039Count22IndexOf2130969071 = 12;
    public static final int attrs16842804Count42IndexOf2130969659 = 41;
    public static final int attrs16842964Count21IndexOf2130969096 = 10;
    public static final int attrs16842804Then16844159Count3IndexOf2130969259 = 2;
    public static final int attrs2130968674Count1IndexOf2130968674 = 0;
    public static final int attrs2130969567Count26IndexOf2130969582 = 15;
    public static final int attrs16842766Count67IndexOf2130968976 = 24;
    public static final int attrs16843039Count22IndexOf2130969285 = 13;
    public static final int attrs16842964Count21IndexOf2130969098 = 11;
    public static final int attrs2130969567Count26IndexOf2130969583 = 16;
    public static final int attrs16842766Count67IndexOf2130968977 = 25;
    public static final int attrs16843039Count22IndexOf2130969286 = 14;
    /**
     * attrs2130968757Count7 and attrs2130968756Count3 share 2130969483 and 2130969510. These sit
     * at slots 4 and 6 in the seven-element array and at slots 1 and 2 in the three-element one.
     */
    public static final int attrs2130968757Count7IndexOf2130968757 = 0;
    public static final int attrs16842964Count21IndexOf2130969099 = 12;
    public static final int attrs2130969567Count26IndexOf2130969584 = 17;
    public static final int attrs16842766Count67IndexOf2130968978 = 26;
    /**
     * attrs16842964Count8 is a separate eight-element array from attrs16842964Count21. Its slot 1
     * holds 16843919, whereas slot 1 of the 21-element array is 16843191.
     */
    public static final int attrs16842964Count8IndexOf16842964 = 0;
    public static final int attrs16843039Count22IndexOf2130969287 = 15;
    public static final int attrs2130968757Count7IndexOf2130968777 = 1;
    public static final int attrs16842964Count21IndexOf2130969100 = 13;
    public static final int attrs2130969279Count5IndexOf2130969279 = 0;
    /**
     * attrs2130968891Count10 holds the consecutive ids 2130968891 to 2130968895 at slots 0 to 4,
     * skips 2130968896, and continues with 2130968897 at slot 5. From slot 5 on, a slot is one
     * less than its id minus 2130968891: for example, 2130968897 minus 2130968891 is 6, and its
     * slot is 5.
     */
    public static final int attrs2130968891Count10IndexOf2130968891 = 0;
    public static final int attrs2130969567Count26IndexOf2130969585 = 18;
    public static final int attrs16842766Count67IndexOf2130968979 = 27;
    public static final int attrs16842964Count8IndexOf16843919 = 1;
    public static final int attrs16843039Count22IndexOf2130969404 = 16;
    public static final int attrs2130968757Count7IndexOf2130968778 = 2;
    public static final int attrs16842964Count21IndexOf2130969102 = 14;
    public static final int attrs2130969279Count5IndexOf2130969281 = 1;
    public static final int attrs2130968891Count10IndexOf2130968892 = 1;
    public static final int attrs2130969567Count26IndexOf2130969586 = 19;
    public static final int attrs16842766Count67IndexOf2130968980 = 28;
    public static final int attrs16842964Count8IndexOf16844096 = 2;
    public static final int attrs16843039Count22IndexOf2130969406 = 17;
    public static final int attrs2130968757Count7IndexOf2130968779 = 3;
    public static final int attrs2130968667Count2IndexOf2130968667 = 0;
    public static final int attrs16842964Count21IndexOf2130969103 = 15;
    public static final int attrs2130969279Count5IndexOf2130969384 = 2;
    public static final int attrs2130968891Count10IndexOf2130968893 = 2;
    public static final int attrs2130969567Count26IndexOf2130969587 = 20;
    public static final int attrs16842766Count67IndexOf2130968981 = 29;
    public static final int attrs16842964Count8IndexOf2130968970 = 3;
    public static final int attrs16843039Count22IndexOf2130969407 = 18;
    public static final int attrs2130968757Count7IndexOf2130969483 = 4;
    public static final int attrs2130968667Count2IndexOf2130968668 = 1;
    public static final int attrs16842964Count21IndexOf2130969466 = 16;
    public static final int attrs2130969279Count5IndexOf2130969555 = 3;
    public static final int attrs2130968891Count10IndexOf2130968894 = 3;
    public static final int attrs2130969567Count26IndexOf2130969588 = 21;
    public static final int attrs16842766Count67IndexOf2130968985 = 30;
    public static final int attrs16842964Count8IndexOf2130968993 = 4;
    public static final int attrs16843039Count22IndexOf2130969410 = 19;
    public static final int attrs2130968757Count7IndexOf2130969509 = 5;
    public static final int attrs16842964Count21IndexOf2130969546 = 19;
    public static final int attrs2130969279Count5IndexOf2130969685 = 4;
    public static final int attrs2130968891Count10IndexOf2130968895 = 4;
    public static final int attrs2130969567Count26IndexOf2130969590 = 22;
    public static final int attrs16842766Count67IndexOf2130968986 = 31;
    public static final int attrs16842964Count8IndexOf2130969256 = 5;
    public static final int attrs16843039Count22IndexOf2130969486 = 20;
    public static final int attrs2130968757Count7IndexOf2130969510 = 6;
    public static final int attrs16842964Count21IndexOf2130969547 = 20;
    public static final int attrs2130968891Count10IndexOf2130968897 = 5;
    public static final int attrs2130969567Count26IndexOf2130969592 = 23;
    public static final int attrs16842766Count67IndexOf2130968987 = 32;
    public static final int attrs16842964Count8IndexOf2130969257 = 6;
    /**
     * attrs2130968667Count1 and attrs2130968667Count2 both open with 2130968667, so the constant
     * for that id is 0 in both groups. Only the two-element array has a slot 1, which holds
     * 2130968668.
     */
    public static final int attrs2130968667Count1IndexOf2130968667 = 0;
    public static final int attrs2130968891Count10IndexOf2130968898 = 6;
    public static final int attrs2130969567Count26IndexOf2130969593 = 24;
    public static final int attrs16842766Count67IndexOf2130968988 = 33;
    public static final int attrs16842964Count8IndexOf2130969544 = 7;
    public static final int attrs2130968756Count3IndexOf2130968756 = 0;
    public static final int attrs2130968891Count10IndexOf2130968899 = 7;
    public static final int attrs2130969567Count26IndexOf2130969594 = 25;
    public static final int attrs16842766Count67IndexOf2130968989 = 34;
    public static final int attrs2130968800Count2IndexOf2130968800 = 0;
    public static final int attrs2130969147Count2IndexOf2130969147 = 0;
    public static final int attrs2130968756Count3IndexOf2130969483 = 1;
    public static final int attrs2130968891Count10IndexOf2130968900 = 8;
    public static final int attrs16842766Count67IndexOf2130968990 = 35;
    /**
     * attrs16842804Count42 holds seven smaller ids at slots 0 to 6, followed by 35 ids starting at
     * 2130968758. The first of the larger ids therefore sits at slot 7, which matches
     * attrs16842804Count42IndexOf2130968758.
     */
    public static final int attrs16842804Count42IndexOf16842804 = 0;
    public static final int attrs2130968800Count2IndexOf2130968803 = 1;
    public static final int attrs2130969147Count2IndexOf2130969260 = 1;
    public static final int attrs2130968756Count3IndexOf2130969510 = 2;
    public static final int attrs2130968891Count10IndexOf2130968901 = 9;
    /**
     * 16842901 heads attrs16842901Count16 at slot 0 but is slot 1 of attrs16842804Count42
     * (attrs16842804Count42IndexOf16842901). Its slot, like that of other ids here, depends on the
     * array.
     */
    public static final int attrs16842901Count16IndexOf16842901 = 0;
    public static final int attrs16842766Count67IndexOf2130968991 = 36;
    public static final int attrs2130969250Count3IndexOf2130969250 = 0;
    public static final int attrs16842804Count42IndexOf16842901 = 1;
    public static final int attrs16842901Count16IndexOf16842902 = 1;
    public static final int attrs16842766Count67IndexOf2130968994 = 37;
    public static final int attrs2130969250Count3IndexOf2130969251 = 1;
    public static final int attrs16842804Count42IndexOf16842904 = 2;
    /**
     * 2130969317 is slot 1 of attrs2130968801Count3 but slot 0 of the one-element
     * attrs2130969317Count1, which has its own constant, attrs2130969317Count1IndexOf2130969317.
     */
    public static final int attrs2130968801Count3IndexOf2130968801 = 0;
    public static final int attrs16843277Count10IndexOf2130968922 = 1;
    public static final int attrs16842901Count16IndexOf16842903 = 2;
    public static final int attrs16842766Count67IndexOf2130969078 = 38;
    public static final int attrs2130969250Count3IndexOf2130969252 = 2;
    public static final int attrs16842804Count42IndexOf16842923 = 3;
    public static final int attrs2130968801Count3IndexOf2130969317 = 1;
    public static final int attrs16843277Count10IndexOf2130968923 = 2;
    public static final int attrs16842901Count16IndexOf16842904 = 3;
    public static final int attrs16842766Count67IndexOf2130969079 = 39;
    public static final int attrs16842804Count42IndexOf16843039 = 4;
    public static final int attrs2130968801Count3IndexOf2130969484 = 2;
    public static final int attrs16843017Count3IndexOf16843017 = 0;
    public static final int attrs16843277Count10IndexOf2130968924 = 3;
    public static final int attrs16842901Count16IndexOf16842906 = 4;
    public static final int attrs16842766Count67IndexOf2130969080 = 40;
    public static final int attrs16842804Count42IndexOf16843087 = 5;
    public static final int attrs16843017Count3IndexOf16843264 = 1;
    public static final int attrs16843277Count10IndexOf2130968925 = 4;
    /**
     * The array fields that follow are built in source order when the class is initialized. None
     * of them reads another field, and none of the constants depends on them, so reordering
     * declarations changes no value.
     */
    public static final int attrs16843039Count8IndexOf16843039 = 0;
    public static final int attrs16842901Count16IndexOf16842907 = 5;
    public static final int attrs16842766Count67IndexOf2130969081 = 41;
    /**
     * Each array field is final, which fixes the reference but not the contents. The elements can
     * still be written, and every reader shares the same array object, so a write through any
     * field changes what every lookup through it returns. attrs2130968645Count29 holds 29 ids
     * starting with 2130968645. It shares some of them with attrs2130968645Count6, but not always
     * at the same slot: 2130969077 is slot 13 here and slot 3 there.
     */
    public static final int[] attrs2130968645Count29 = {2130968645, 2130968652, 2130968653, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968917, 2130968935, 2130968936, 2130968970, 2130969077, 2130969084, 2130969091, 2130969092, 2130969096, 2130969115, 2130969136, 2130969278, 2130969385, 2130969435, 2130969442, 2130969443, 2130969554, 2130969558, 2130969684, 2130969697};
    public static final int[] attrs16842931Count1 = {16842931};
    public static final int[] attrs16843071Count1 = {16843071};
    /**
     * emptyAttrs has length 0. A loop over it runs no times, and any index read throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] emptyAttrs = new int[0];
    public static final int[] attrs2130968645Count6 = {2130968645, 2130968652, 2130968811, 2130969077, 2130969558, 2130969697};
    public static final int[] attrs2130968992Count2 = {2130968992, 2130969121};
    public static final int[] attrs16842994Count8 = {16842994, 2130968710, 2130968711, 2130969266, 2130969267, 2130969381, 2130969503, 2130969508};
    public static final int[] attrs16843036Count6 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Two two-element arrays start with 16842960. attrs16842960Then16843161Count2 has 16843161 at
     * slot 1, while attrs16842960Then2130968871Count2 has 2130968871 there. 16843161 itself heads
     * both attrs16843161Count4 and attrs16843161Count1.
     */
    public static final int[] attrs16842960Then16843161Count2 = {16842960, 16843161};
    public static final int[] attrs16843161Count4 = {16843161, 16843849, 16843850, 16843851};
    public static final int[] attrs16842964Count8 = {16842964, 16843919, 16844096, 2130968970, 2130968993, 2130969256, 2130969257, 2130969544};
    public static final int[] attrs2130969538Count4 = {2130969538, 2130969539, 2130969541, 2130969542};
    public static final int[] attrs2130969250Count3 = {2130969250, 2130969251, 2130969252};
    public static final int[] attrs16843033Count4 = {16843033, 2130969528, 2130969682, 2130969683};
    public static final int[] attrs16843074Count4 = {16843074, 2130969678, 2130969679, 2130969680};
    /**
     * Besides the two three-element arrays, four arrays start with 16842804, with lengths 7, 8, 22
     * and 42. Their slot 1 differs in each: 16843117 here, 16842904 in attrs16842804Count8,
     * 2130968639 in attrs16842804Count22 and 16842901 in attrs16842804Count42.
     */
    public static final int[] attrs16842804Count7 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] attrs16842804Count22 = {16842804, 2130968639, 2130968640, 2130968641, 2130968642, 2130968643, 2130968951, 2130968952, 2130968953, 2130968954, 2130968956, 2130968957, 2130968958, 2130968959, 2130968974, 2130969023, 2130969056, 2130969065, 2130969166, 2130969259, 2130969599, 2130969654};
    public static final int[] attrs16842839Count127 = {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968638, 2130968685, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968713, 2130968714, 2130968755, 2130968765, 2130968824, 2130968825, 2130968826, 2130968828, 2130968829, 2130968830, 2130968831, 2130968848, 2130968850, 2130968861, 2130968889, 2130968932, 2130968933, 2130968934, 2130968941, 2130968946, 2130968963, 2130968964, 2130968967, 2130968968, 2130968969, 2130969091, 2130969109, 2130969262, 2130969263, 2130969264, 2130969265, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969411, 2130969412, 2130969413, 2130969434, 2130969436, 2130969450, 2130969452, 2130969453, 2130969454, 2130969479, 2130969480, 2130969481, 2130969482, 2130969519, 2130969520, 2130969565, 2130969622, 2130969624, 2130969625, 2130969626, 2130969628, 2130969629, 2130969630, 2130969631, 2130969642, 2130969643, 2130969699, 2130969700, 2130969702, 2130969703, 2130969759, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782};
    public static final int[] attrs2130968646Count12 = {2130968646, 2130968656, 2130968657, 2130968659, 2130968660, 2130968661, 2130969093, 2130969094, 2130969329, 2130969391, 2130969757, 2130969758};
    public static final int[] attrs16843065Count9 = {16843065, 2130969082, 2130969116, 2130969342, 2130969493, 2130969495, 2130969711, 2130969714, 2130969716};
    /**
     * Although it opens like attrs2130968654Count14, this twelve-element array continues with
     * 2130969010 through 2130969014 at slots 2 to 6. Its last three ids, 2130969404, 2130969406
     * and 2130969407 at slots 9 to 11, also sit at slots 16 to 18 of attrs16843039Count22.
     */
    public static final int[] attrs2130968654Count12 = {2130968654, 2130968970, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969085, 2130969384, 2130969404, 2130969406, 2130969407};
    public static final int[] attrs16843072Count2 = {16843072, 2130969130};
    public static final int[] attrs16843039Count22 = {16843039, 16843040, 16843840, 2130968654, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968675, 2130968676, 2130968677, 2130969071, 2130969285, 2130969286, 2130969287, 2130969404, 2130969406, 2130969407, 2130969410, 2130969486, 2130969489};
    public static final int[] attrs2130968621Count1 = {2130968621};
    public static final int[] attrs16843071Count13 = {16843071, 16843072, 2130968732, 2130968733, 2130968734, 2130968736, 2130968737, 2130968738, 2130968880, 2130968881, 2130968883, 2130968884, 2130968886};
    /**
     * This array is in strictly ascending order, so java.util.Arrays.binarySearch on it returns
     * the same slot as the matching constant. For example, searching for 2130968758 gives 7, as
     * attrs16842804Count42IndexOf2130968758 says. Inserting an id would shift every later element
     * by one, and each constant for a slot at or after the insertion point would then read the
     * wrong id.
     */
    public static final int[] attrs16842804Count42 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968758, 2130968759, 2130968763, 2130968764, 2130968766, 2130968767, 2130968768, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968781, 2130968782, 2130968783, 2130968785, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968984, 2130969083, 2130969097, 2130969101, 2130969466, 2130969486, 2130969489, 2130969500, 2130969644, 2130969659};
    public static final int[] attrs2130968757Count7 = {2130968757, 2130968777, 2130968778, 2130968779, 2130969483, 2130969509, 2130969510};
    public static final int[] attrs2130969117Count3 = {2130969117, 2130969119, 2130969120};
    public static final int[] attrs2130968800Count2 = {2130968800, 2130968803};
    public static final int[] attrs2130968801Count3 = {2130968801, 2130969317, 2130969484};
    public static final int[] attrs2130968815Count23 = {2130968815, 2130968816, 2130968817, 2130968887, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969009, 2130969067, 2130969333, 2130969474, 2130969476, 2130969545, 2130969684, 2130969686, 2130969687, 2130969694, 2130969698};
    public static final int[] attrs2130969180Count2 = {2130969180, 2130969181};
    public static final int[] attrs16843173Count5 = {16843173, 16843551, 16844359, 2130968622, 2130969160};
    public static final int[] attrs16843015Count4 = {16843015, 2130968708, 2130968715, 2130968716};
    /**
     * Six arrays begin with 16842948, with lengths 1, 12, 76, 115, 122 and 124. The 124- and
     * 122-element arrays agree through slot 12 (16843072) and then split: slot 13 is 16843551 here
     * but 16843189 in attrs16842948Count122. That array also leaves out 2130969200 and 2130969223,
     * so slots shift again further along the run they share.
     */
    public static final int[] attrs16842948Count124 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968629, 2130968663, 2130968664, 2130968665, 2130968751, 2130968869, 2130968870, 2130968950, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969073, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969229, 2130969230, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969243, 2130969254, 2130969375, 2130969376, 2130969419, 2130969427, 2130969432, 2130969444, 2130969445, 2130969446, 2130969719, 2130969721, 2130969723, 2130969764};
    /**
     * attrs16842948Count115 shares the long run of ids from 2130969182 upward with
     * attrs16842948Count124, but starts that run at a different slot. This is because its leading
     * ids differ, with 16842965 to 16842969 at slots 1 to 5.
     */
    public static final int[] attrs16842948Count115 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968663, 2130968664, 2130968665, 2130968751, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968866, 2130968869, 2130968870, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969073, 2130969173, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969229, 2130969230, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969243, 2130969248, 2130969254};
    public static final int[] attrs2130968872Count2 = {2130968872, 2130969431};
    public static final int[] attrs16842948Count122 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968629, 2130968663, 2130968664, 2130968665, 2130968751, 2130968865, 2130968869, 2130968870, 2130968931, 2130968950, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969073, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969224, 2130969225, 2130969226, 2130969227, 2130969229, 2130969230, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969243, 2130969254, 2130969375, 2130969376, 2130969419, 2130969427, 2130969432, 2130969446, 2130969721, 2130969723};
    public static final int[] attrs2130969159Count2 = {2130969159, 2130969543};
    public static final int[] attrs16842931Count7 = {16842931, 2130969177, 2130969178, 2130969179, 2130969228, 2130969241, 2130969242};
    public static final int[] attrs2130968636Count11 = {2130968636, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968918, 2130968919, 2130968920, 2130969340};
    public static final int[] attrs2130968634Count8 = {2130968634, 2130968635, 2130968662, 2130968823, 2130968955, 2130969070, 2130969518, 2130969666};
    /**
     * 2130968970 is the only element here. Elsewhere it sits at slot 1 of attrs2130968654Count14,
     * slot 3 of attrs16842964Count8, slot 6 of attrs16843039Count8 and slot 9 of
     * attrs16842964Count21.
     */
    public static final int[] attrs2130968970Count1 = {2130968970};
    public static final int[] attrs2130968814Count6 = {2130968814, 2130968970, 2130969003, 2130969083, 2130969500, 2130969504};
    public static final int[] attrs2130968667Count2 = {2130968667, 2130968668};
    public static final int[] attrs16842766Count17 = {16842766, 2130968654, 2130968655, 2130968684, 2130968970, 2130968984, 2130969015, 2130969016, 2130969083, 2130969095, 2130969331, 2130969441, 2130969466, 2130969486, 2130969489, 2130969500, 2130969753};
    public static final int[] attrs2130968667Count1 = {2130968667};
    public static final int[] attrs2130969147Count2 = {2130969147, 2130969260};
    public static final int[] attrs2130969057Count7 = {2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063};
    public static final int[] attrs16844082Count10 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969055, 2130969064, 2130969065, 2130969066, 2130969743};
    public static final int[] attrs16843017Count3 = {16843017, 16843264, 2130969068};
    /**
     * attrs16842755Count3 holds 16842960 at slot 1 and 16842961 at slot 2. attrs16842755Count2
     * leaves out 16842960, so 16842961 moves to slot 1 there.
     */
    public static final int[] attrs16842755Count3 = {16842755, 16842960, 16842961};
    public static final int[] attrs16842755Count2 = {16842755, 16842961};
    public static final int[] attrs16843165Count12 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] attrs16843173Count2 = {16843173, 16844052};
    public static final int[] attrs2130968626Count14 = {2130968626, 2130968678, 2130968702, 2130968888, 2130968908, 2130969110, 2130969111, 2130969112, 2130969113, 2130969402, 2130969468, 2130969469, 2130969471, 2130969766};
    public static final int[] attrs2130969285Count7 = {2130969285, 2130969286, 2130969287, 2130969404, 2130969406, 2130969407, 2130969410};
    /**
     * This array begins with ten consecutive ids, 16843551 to 16843560, at slots 0 to 9. The two
     * 21-element arrays that follow keep 16843551 at slot 0 but leave out 16843552 and 16843553,
     * so 16843554 is slot 3 here and slot 1 there.
     */
    public static final int[] attrs16843551Count19 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968910, 2130969069, 2130969375, 2130969377, 2130969719, 2130969721, 2130969723};
    /**
     * The two 21-element arrays starting with 16843551 agree on slots 0 to 15, through 2130969723,
     * and differ only at the tail. This one ends with 2130969768 to 2130969772, the other with
     * 2130969767 to 2130969771. So 2130969768 is slot 16 here but slot 17 in
     * attrs16843551Count21EndingWith2130969771.
     */
    public static final int[] attrs16843551Count21EndingWith2130969772 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968910, 2130969069, 2130969375, 2130969377, 2130969721, 2130969723, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772};
    public static final int[] attrs2130968910Count12 = {2130968910, 2130968950, 2130969069, 2130969157, 2130969377, 2130969419, 2130969421, 2130969422, 2130969423, 2130969424, 2130969511, 2130969721};
    public static final int[] attrs16843551Count21EndingWith2130969771 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968910, 2130969069, 2130969375, 2130969377, 2130969721, 2130969723, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771};
    public static final int[] attrs2130969069Count13 = {2130969069, 2130969377, 2130969378, 2130969379, 2130969394, 2130969396, 2130969397, 2130969725, 2130969726, 2130969727, 2130969761, 2130969762, 2130969763};
    public static final int[] attrs16842948Count76 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968663, 2130968664, 2130968665, 2130968751, 2130968869, 2130968870, 2130969073, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969229, 2130969230, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969243, 2130969254, 2130969330, 2130969335, 2130969341, 2130969345};
    public static final int[] attrs16842927Count9 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968936, 2130968944, 2130969337, 2130969499};
    public static final int[] attrs16842931Count4 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] attrs2130969114Count2 = {2130969114, 2130969118};
    public static final int[] attrs16843436Count2 = {16843436, 16843437};
    public static final int[] attrs2130968647Count4 = {2130968647, 2130968648, 2130968649, 2130968650};
    public static final int[] attrs2130969289Count6 = {2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294};
    public static final int[] attrs16843296Count3 = {16843296, 2130969506, 2130969507};
    /**
     * 16843237 is slot 5 here, slot 6 of attrs16842804Count42 and slot 0 of attrs16843237Count13,
     * which again shows that the slot depends on the array.
     */
    public static final int[] attrs16842964Count21 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968654, 2130968655, 2130968896, 2130968970, 2130969096, 2130969098, 2130969099, 2130969100, 2130969102, 2130969103, 2130969466, 2130969486, 2130969489, 2130969546, 2130969547};
    public static final int[] attrs2130968756Count3 = {2130968756, 2130969483, 2130969510};
    public static final int[] attrs16843277Count10 = {16843277, 2130968922, 2130968923, 2130968924, 2130968925, 2130969390, 2130969451, 2130969783, 2130969784, 2130969785};
    public static final int[] attrs16843191Count10 = {16843191, 16843192, 16843193, 16843194, 2130969128, 2130969140, 2130969141, 2130969148, 2130969149, 2130969153};
    public static final int[] attrs16843237Count13 = {16843237, 2130968735, 2130968758, 2130968760, 2130968761, 2130968762, 2130968763, 2130969466, 2130969486, 2130969489, 2130969540, 2130969546, 2130969547};
    public static final int[] attrs2130968715Count3 = {2130968715, 2130968750, 2130969754};
    public static final int[] attrs2130968937Count5 = {2130968937, 2130968942, 2130968943, 2130968945, 2130969167};
    public static final int[] attrs2130968715Count2 = {2130968715, 2130969754};
    public static final int[] attrs2130969486Count2 = {2130969486, 2130969489};
    public static final int[] attrs16843958Count3 = {16843958, 16844159, 2130969259};
    public static final int[] attrs16842804Then16844159Count3 = {16842804, 16844159, 2130969259};
    public static final int[] attrs2130968802Count2 = {2130968802, 2130969158};
    public static final int[] attrs2130969279Count5 = {2130969279, 2130969281, 2130969384, 2130969555, 2130969685};
    public static final int[] attrs16842766Count6 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] attrs16842754Count23 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968625, 2130968873, 2130969102, 2130969103, 2130969392, 2130969494, 2130969705};
    public static final int[] attrs16842926Count9 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969440, 2130969548};
    public static final int[] attrs2130969346Count6 = {2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351};
    public static final int[] attrs2130968628Count10 = {2130968628, 2130968629, 2130968950, 2130969374, 2130969376, 2130969419, 2130969444, 2130969445, 2130969446, 2130969721};
    public static final int[] attrs2130969395Count2 = {2130969395, 2130969398};
    public static final int[] attrs2130968632Count6 = {2130968632, 2130968909, 2130969173, 2130969352, 2130969375, 2130969501};
    public static final int[] attrs2130968926Count2 = {2130968926, 2130969174};
    public static final int[] attrs2130969596Count3 = {2130969596, 2130969597, 2130969598};
    /**
     * 16843173 sits at slot 2 here (attrs16843093Count5IndexOf16843173). The same id is slot 0 of
     * both attrs16843173Count5 and attrs16843173Count2, which differ from slot 1 on.
     */
    public static final int[] attrs16843093Count5 = {16843093, 16843097, 16843173, 2130969284, 2130969486};
    /**
     * The attrs2130968654Count14 constants carry the values 0 to 13, one for each of its fourteen
     * slots. 2130969153 at slot 11 here also appears at slot 9 of attrs16843191Count10.
     */
    public static final int[] attrs2130968654Count14 = {2130968654, 2130968970, 2130969126, 2130969127, 2130969132, 2130969133, 2130969137, 2130969138, 2130969139, 2130969151, 2130969152, 2130969153, 2130969163, 2130969338};
    public static final int[] attrs2130969076Count5 = {2130969076, 2130969135, 2130969339, 2130969404, 2130969410};
    /**
     * attrs16842931Count35 places 2130969338 at slot 27, while attrs2130968654Count14 has it at
     * slot 13. Its slots 28 and 29 hold the recurring pair 2130969486, 2130969489.
     */
    public static final int[] attrs16842931Count35 = {16842931, 16842964, 16842973, 16843039, 2130968687, 2130968942, 2130968943, 2130968961, 2130968970, 2130969076, 2130969127, 2130969129, 2130969131, 2130969132, 2130969133, 2130969134, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969150, 2130969153, 2130969154, 2130969338, 2130969486, 2130969489, 2130969549, 2130969550, 2130969551, 2130969552, 2130969706};
    public static final int[] attrs2130968799Count2 = {2130968799, 2130969595};
    public static final int[] attrs2130968637Count19 = {2130968637, 2130968947, 2130968948, 2130968949, 2130969258, 2130969326, 2130969334, 2130969380, 2130969388, 2130969400, 2130969467, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969707, 2130969708, 2130969709};
    public static final int[] attrs16843126Count3 = {16843126, 16843465, 2130969401};
    public static final int[] attrs2130969537Count1 = {2130969537};
    public static final int[] attrs16842972Count5 = {16842972, 16843551, 2130969216, 2130969375, 2130969764};
    public static final int[] attrs2130969317Count1 = {2130969317};
    public static final int[] attrs2130969343Count2 = {2130969343, 2130969756};
    public static final int[] attrs2130969403Count2 = {2130969403, 2130969409};
    public static final int[] attrs16842948Count12 = {16842948, 16842987, 16842993, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969175, 2130969464, 2130969517, 2130969529};
    public static final int[] attrs2130969122Count1 = {2130969122};
    public static final int[] attrs2130968674Count1 = {2130968674};
    public static final int[] attrs16842970Count17 = {16842970, 16843039, 16843296, 16843364, 2130968804, 2130968864, 2130968927, 2130969072, 2130969104, 2130969172, 2130969447, 2130969448, 2130969477, 2130969478, 2130969553, 2130969562, 2130969765};
    public static final int[] attrs2130968891Count10 = {2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901};
    public static final int[] attrs2130968880Count11 = {2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130969486, 2130969489, 2130969546, 2130969547};
    public static final int[] attrs16842766Count22 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969074, 2130969075, 2130969161, 2130969162, 2130969667, 2130969668, 2130969669, 2130969670, 2130969671, 2130969675, 2130969676, 2130969677, 2130969681, 2130969711, 2130969712, 2130969713, 2130969715};
    public static final int[] attrs2130969514Count3 = {2130969514, 2130969515, 2130969516};
    /**
     * 2130968654 and 2130968655 sit at slots 4 and 5 here. The same two ids fill slots 1 and 2 of
     * attrs16842964Count3 and slots 6 and 7 of attrs16842964Count21.
     */
    public static final int[] attrs16843039Count8 = {16843039, 2130968612, 2130968630, 2130968651, 2130968654, 2130968655, 2130968970, 2130969327};
    public static final int[] attrs16842930Count5 = {16842930, 16843126, 16843131, 16843362, 2130969435};
    public static final int[] attrs16842960Then2130968871Count2 = {16842960, 2130968871};
    /**
     * This array holds the same six ids, in the same order, as attrs16843036Count6, but its own
     * initializer creates a separate array object. As a result, == between the two fields is false
     * while java.util.Arrays.equals is true, and writing an element of one leaves the other
     * unchanged.
     */
    public static final int[] attrs16843036Count6Copy = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] attrs16843161Count1 = {16843161};
    public static final int[] attrs2130968928Count1 = {2130968928};
    public static final int[] attrs16843044Count14 = {16843044, 16843045, 16843074, 2130969502, 2130969521, 2130969563, 2130969564, 2130969566, 2130969672, 2130969673, 2130969674, 2130969710, 2130969717, 2130969718};
    public static final int[] attrs2130969754Count1 = {2130969754};
    public static final int[] attrs16842754Count3 = {16842754, 16842994, 16843087};
    public static final int[] attrs2130969567Count26 = {2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969590, 2130969592, 2130969593, 2130969594};
    /**
     * attrs16842901Count16 has sixteen elements. Four of them, 2130969056, 2130969065, 2130969599
     * and 2130969654 at slots 12 to 15, also appear in attrs16842804Count22, at slots 16, 17, 20
     * and 21.
     */
    public static final int[] attrs16842901Count16 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969056, 2130969065, 2130969599, 2130969654};
    public static final int[] attrs2130969649Count1 = {2130969649};
    /**
     * Four arrays start with 16842766, with lengths 6, 17, 22 and 67. Their slot 1 holds 16842960,
     * 2130968654, 16842788 and 16842906 respectively, so the attrs16842766Count67 constants fit
     * only this 67-element array.
     */
    public static final int[] attrs16842766Count67 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968994, 2130969078, 2130969079, 2130969080, 2130969081, 2130969087, 2130969088, 2130969089, 2130969090, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969428, 2130969429, 2130969430, 2130969437, 2130969438, 2130969439, 2130969486, 2130969489, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969559, 2130969560, 2130969561};
    public static final int[] attrs16842804Then2130968982Count3 = {16842804, 2130968982, 2130968983};
    /**
     * attrs16842927Count30 and attrs16842927Count9 share their first id only at slot 0. Slot 1 is
     * 16843072 here but 16842948 in the nine-element array.
     */
    public static final int[] attrs16842927Count30 = {16842927, 16843072, 2130968709, 2130968812, 2130968813, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130969278, 2130969280, 2130969328, 2130969338, 2130969382, 2130969383, 2130969435, 2130969554, 2130969556, 2130969557, 2130969684, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969695, 2130969696};
    public static final int[] attrs16842804Count8 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968654};
    public static final int[] attrs16843552Count12 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969719};
    public static final int[] attrs16842960Count11 = {16842960, 2130968644, 2130968867, 2130968868, 2130968965, 2130969174, 2130969372, 2130969419, 2130969530, 2130969720, 2130969722};
    public static final int[] attrs2130968871Count5 = {2130968871, 2130969460, 2130969461, 2130969462, 2130969463};
    public static final int[] attrs16842752Count5 = {16842752, 16842970, 2130969405, 2130969408, 2130969664};
    public static final int[] attrs16842964Count3 = {16842964, 2130968654, 2130968655};
    /**
     * A one-element array: 0 is its only valid slot.
     */
    public static final int[] attrs16842948Count1 = {16842948};
    /**
     * This is the fourth array beginning with 16842960. 16842994 is slot 1 here, slot 0 of
     * attrs16842994Count8 and slot 1 of attrs16842754Count3.
     */
    public static final int[] attrs16842960Count3 = {16842960, 16842994, 16842995};
}
