/*
 * Provides named int values through public static fields that other code reads directly.
 */
package app.resource;

public abstract class StyleIds {

    /**
     * Mutable, and equal to the hex number in its name: 0x7f1304ad = 0x7f130000 (2131951616) +
     * 0x4ad (1197) = 2131952813.
     */
    public static int style7f1304ad=2131952813;
    public static int style7f1304b1=2131952817;
    public static int style7f1304b2=2131952818;
    public static int style7f1304ca=2131952842;
    public static int style7f1304eb=2131952875;
    public static int style7f1304ed=2131952877;
    public static int style7f1304f5=2131952885;

    /**
     * The second group ascends from 0x7f13014e to 0x7f1304aa, entirely below the first group's
     * lowest value 0x7f1304ad, so declaration order is not value order.
     */
    public static int style7f13014e=2131951950;
    public static int style7f13019e=2131952030;
    public static int style7f130207=2131952135;
    public static int style7f13024e=2131952206;
    public static int style7f130254=2131952212;
    public static int style7f13028d=2131952269;
    public static int style7f130293=2131952275;
    public static int style7f13029b=2131952283;
    public static int style7f13029d=2131952285;
    public static int style7f1302a1=2131952289;
    public static int style7f1302a3=2131952291;
    public static int style7f1302a9=2131952297;
    public static int style7f1303a9=2131952553;
    public static int style7f1303aa=2131952554;
    public static int style7f1303ab=2131952555;
    public static int style7f1303ac=2131952556;
    public static int style7f1303b2=2131952562;
    public static int style7f1303b3=2131952563;
    public static int style7f130425=2131952677;
    public static int style7f13045a=2131952730;
    public static int style7f130488=2131952776;
    public static int style7f130489=2131952777;
    public static int style7f130491=2131952785;
    public static int style7f13049f=2131952799;
    public static int style7f1304a9=2131952809;
    public static int style7f1304aa=2131952810;
}
