/*
 * Holds a flat table of named int values in public static fields that other code reads directly as
 * AttrIds.name. No method touches them, and the fields share nothing but a common numeric range.
 */
package app.resource;

/**
 * Abstract with no abstract members, so it cannot be created with new. Every field is static, so
 * there is one copy of each value however the class is reached.
 */
public abstract class AttrIds {

    /**
     * Each field is static but not final, so it is a mutable variable rather than a compile-time
     * constant: readers fetch it at run time instead of having it inlined, and it cannot be a
     * switch case label. Its value equals the hex number in its name: 0x7f04012c = 0x7f040000
     * (2130968576) + 0x12c (300) = 2130968876.
     */
    public static int attr7f04012c=2130968876;
    /**
     * Declarations alternate between a lower run starting at 0x7f04012c and a higher run starting
     * at 0x7f0403d0. Source order is therefore not numeric order, so code that needs the values
     * sorted must sort them itself.
     */
    public static int attr7f0403d0=2130969552;
    public static int attr7f04012d=2130968877;
    public static int attr7f0403d1=2130969553;
    public static int attr7f04012e=2130968878;
    public static int attr7f0403d3=2130969555;
    public static int attr7f04012f=2130968879;
    public static int attr7f0403d4=2130969556;
    public static int attr7f040131=2130968881;
    public static int attr7f0403d7=2130969559;
    public static int attr7f040133=2130968883;
    public static int attr7f0403e7=2130969575;
    public static int attr7f040134=2130968884;
    public static int attr7f0403f8=2130969592;
    public static int attr7f040135=2130968885;
    public static int attr7f040477=2130969719;
    public static int attr7f040137=2130968887;
    public static int attr7f040482=2130969730;
    public static int attr7f040139=2130968889;
    public static int attr7f0404a5=2130969765;
    public static int attr7f04013a=2130968890;
    public static int attr7f0404c8=2130969800;
    public static int attr7f04013b=2130968891;
    public static int attr7f0404c9=2130969801;
    public static int attr7f04013c=2130968892;
    public static int attr7f0404cb=2130969803;
    public static int attr7f04013e=2130968894;
    public static int attr7f0404cc=2130969804;
    public static int attr7f04013f=2130968895;
    public static int attr7f0404cd=2130969805;
    public static int attr7f040140=2130968896;
    public static int attr7f0404ce=2130969806;
    public static int attr7f040141=2130968897;
    public static int attr7f040534=2130969908;
    public static int attr7f040142=2130968898;
    public static int attr7f040556=2130969942;
    public static int attr7f040143=2130968899;
    public static int attr7f0405d9=2130970073;
    /**
     * The higher run has ended, and the lower run goes on alone, consecutively from 0x7f040144 up
     * to 0x7f04014b.
     */
    public static int attr7f040144=2130968900;
    public static int attr7f040145=2130968901;
    public static int attr7f040146=2130968902;
    public static int attr7f040147=2130968903;
    public static int attr7f040149=2130968905;
    public static int attr7f04014a=2130968906;
    public static int attr7f04014b=2130968907;

    /**
     * The second group interleaves the same way. Its lower run climbs from 0x7f04003e (2130968576
     * + 62 = 2130968638) to 0x7f04012b, just below the first group's 0x7f04012c.
     */
    public static int attr7f04003e=2130968638;
    /**
     * The higher run of this group starts at 0x7f04014c, the successor of the first group's last
     * value 0x7f04014b, and climbs to 0x7f0403cb.
     */
    public static int attr7f04014c=2130968908;
    public static int attr7f040066=2130968678;
    public static int attr7f040182=2130968962;
    public static int attr7f04008b=2130968715;
    public static int attr7f0401fa=2130969082;
    public static int attr7f04008e=2130968718;
    public static int attr7f0401fb=2130969083;
    public static int attr7f0400e4=2130968804;
    public static int attr7f0401fc=2130969084;
    public static int attr7f040107=2130968839;
    public static int attr7f0402d0=2130969296;
    public static int attr7f040108=2130968840;
    public static int attr7f0402d1=2130969297;
    public static int attr7f040109=2130968841;
    public static int attr7f0402e1=2130969313;
    public static int attr7f04010a=2130968842;
    public static int attr7f040371=2130969457;
    public static int attr7f040117=2130968855;
    public static int attr7f040372=2130969458;
    public static int attr7f040118=2130968856;
    public static int attr7f040376=2130969462;
    public static int attr7f04011c=2130968860;
    public static int attr7f040380=2130969472;
    public static int attr7f04011d=2130968861;
    public static int attr7f040381=2130969473;
    public static int attr7f04011e=2130968862;
    public static int attr7f040388=2130969480;
    public static int attr7f04011f=2130968863;
    public static int attr7f04038b=2130969483;
    public static int attr7f040120=2130968864;
    public static int attr7f040395=2130969493;
    public static int attr7f040121=2130968865;
    public static int attr7f04039c=2130969500;
    public static int attr7f040123=2130968867;
    public static int attr7f04039d=2130969501;
    public static int attr7f040124=2130968868;
    public static int attr7f04039e=2130969502;
    public static int attr7f040125=2130968869;
    public static int attr7f0403b3=2130969523;
    public static int attr7f040126=2130968870;
    public static int attr7f0403c1=2130969537;
    public static int attr7f040127=2130968871;
    public static int attr7f0403c5=2130969541;
    public static int attr7f040128=2130968872;
    public static int attr7f0403c7=2130969543;
    public static int attr7f040129=2130968873;
    public static int attr7f0403c9=2130969545;
    public static int attr7f04012a=2130968874;
    public static int attr7f0403ca=2130969546;
    public static int attr7f04012b=2130968875;
    public static int attr7f0403cb=2130969547;
}
