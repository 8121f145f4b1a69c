/*
 * Collects named int values in static fields for other code to read by name; nothing here computes
 * or checks them.
 */
package app.resource;

/**
 * Abstract only to block direct construction: it declares no abstract methods, and all of its
 * state is static.
 */
public abstract class StringIds {

    /**
     * Each value is the hex number in its name: 0x7f120123 = 0x7f120000 (2131886080) + 0x123 (291)
     * = 2131886371. The fields are not final, so a write from anywhere changes what every later
     * reader sees.
     */
    public static int string7f120123=2131886371;
    public static int string7f120126=2131886374;
    public static int string7f120127=2131886375;
    public static int string7f120128=2131886376;
    public static int string7f120129=2131886377;
    public static int string7f12012a=2131886378;
    public static int string7f12012b=2131886379;
    public static int string7f12012c=2131886380;
    public static int string7f12012d=2131886381;
    public static int string7f12012f=2131886383;
    public static int string7f120130=2131886384;
    public static int string7f120131=2131886385;
    public static int string7f120138=2131886392;
    public static int string7f12013c=2131886396;
    public static int string7f12013d=2131886397;
    public static int string7f12013e=2131886398;
    public static int string7f12013f=2131886399;
    public static int string7f120140=2131886400;
    public static int string7f120141=2131886401;
    public static int string7f120142=2131886402;
    public static int string7f120143=2131886403;
    public static int string7f120144=2131886404;
    public static int string7f120145=2131886405;
    public static int string7f120154=2131886420;
    public static int string7f120169=2131886441;

    /**
     * The blank line starts a second ascending run whose values all lie below the first run's. It
     * climbs from 0x7f120026 to 0x7f120122, one less than 0x7f120123 at the top, so the file as a
     * whole is not sorted.
     */
    public static int string7f120026=2131886118;
    public static int string7f120054=2131886164;
    public static int string7f120055=2131886165;
    public static int string7f120056=2131886166;
    public static int string7f120057=2131886167;
    public static int string7f120075=2131886197;
    public static int string7f120079=2131886201;
    public static int string7f12009b=2131886235;
    public static int string7f12009d=2131886237;
    public static int string7f1200f7=2131886327;
    public static int string7f1200f8=2131886328;
    public static int string7f1200f9=2131886329;
    public static int string7f1200fa=2131886330;
    public static int string7f1200fb=2131886331;
    public static int string7f120105=2131886341;
    public static int string7f120106=2131886342;
    public static int string7f120107=2131886343;
    public static int string7f12010a=2131886346;
    public static int string7f12010e=2131886350;
    public static int string7f120119=2131886361;
    public static int string7f12011a=2131886362;
    public static int string7f12011b=2131886363;
    public static int string7f12011c=2131886364;
    public static int string7f12011d=2131886365;
    public static int string7f12011e=2131886366;
    public static int string7f120122=2131886370;
}
