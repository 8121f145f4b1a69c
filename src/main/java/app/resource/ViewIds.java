/*
 * Exposes named int values as public static fields for other code to read by name. The class holds
 * no logic, and each field depends only on its own initialiser.
 */
package app.resource;

/**
 * Abstract with no abstract members. Every field is static, so the values are reached through the
 * class rather than through an instance.
 */
public abstract class ViewIds {

    /**
     * Each value matches the hex number in its name: 0x7f090160 = 0x7f090000 (2131296256) + 0x160
     * (352) = 2131296608. Being non-final, the field is not inlined into readers and can be
     * reassigned.
     */
    public static int view7f090160=2131296608;
    public static int view7f090162=2131296610;
    public static int view7f090163=2131296611;
    public static int view7f090164=2131296612;
    public static int view7f090165=2131296613;
    public static int view7f090167=2131296615;
    public static int view7f090168=2131296616;
    public static int view7f090169=2131296617;
    public static int view7f09016a=2131296618;
    public static int view7f09016b=2131296619;
    public static int view7f09016e=2131296622;
    public static int view7f090175=2131296629;
    public static int view7f090177=2131296631;
    public static int view7f090178=2131296632;
    public static int view7f09017b=2131296635;
    public static int view7f09017e=2131296638;
    public static int view7f09017f=2131296639;
    public static int view7f090180=2131296640;
    public static int view7f090181=2131296641;
    public static int view7f090182=2131296642;
    public static int view7f090183=2131296643;
    public static int view7f090184=2131296644;
    public static int view7f090185=2131296645;
    public static int view7f090187=2131296647;
    /**
     * After a nearly consecutive run, the first group ends with two larger jumps: 0x7f090187 to
     * 0x7f0901f1, then to 0x7f090208.
     */
    public static int view7f0901f1=2131296753;
    public static int view7f090208=2131296776;

    /**
     * The second group interleaves two ascending runs. Its lower values go from 0x7f09008d up to
     * 0x7f09015a, all below the first group, and its upper values go from 0x7f090209, the
     * successor of 0x7f090208, up to 0x7f090266.
     */
    public static int view7f09008d=2131296397;
    public static int view7f090209=2131296777;
    public static int view7f090098=2131296408;
    public static int view7f09023e=2131296830;
    public static int view7f09009a=2131296410;
    public static int view7f09023f=2131296831;
    public static int view7f0900a5=2131296421;
    public static int view7f090241=2131296833;
    public static int view7f0900c1=2131296449;
    public static int view7f090242=2131296834;
    public static int view7f0900c2=2131296450;
    public static int view7f090243=2131296835;
    public static int view7f090104=2131296516;
    public static int view7f090244=2131296836;
    public static int view7f09010e=2131296526;
    public static int view7f090245=2131296837;
    public static int view7f090127=2131296551;
    public static int view7f090246=2131296838;
    public static int view7f090149=2131296585;
    public static int view7f09025e=2131296862;
    public static int view7f09014a=2131296586;
    public static int view7f090266=2131296870;
    /**
     * With the upper run finished at 0x7f090266, the rest are lower-run values from 0x7f09014b to
     * 0x7f09015a, skipping only 0x7f090156.
     */
    public static int view7f09014b=2131296587;
    public static int view7f09014c=2131296588;
    public static int view7f09014d=2131296589;
    public static int view7f09014e=2131296590;
    public static int view7f09014f=2131296591;
    public static int view7f090150=2131296592;
    public static int view7f090151=2131296593;
    public static int view7f090152=2131296594;
    public static int view7f090153=2131296595;
    public static int view7f090154=2131296596;
    public static int view7f090155=2131296597;
    public static int view7f090157=2131296599;
    public static int view7f090158=2131296600;
    public static int view7f090159=2131296601;
    public static int view7f09015a=2131296602;
}
