/*
 * Keeps ten mutable static int fields that ascend in declaration order, each equal to the hex
 * number in its name, for example 0x7f08009f = 2131230720 + 159 = 2131230879.
 */
package app.resource;

public abstract class DrawableIds {

    public static int drawable7f08009f=2131230879;
    public static int drawable7f0800cf=2131230927;
    public static int drawable7f0800d1=2131230929;
    public static int drawable7f0800d9=2131230937;
    public static int drawable7f0800da=2131230938;
    public static int drawable7f0800db=2131230939;
    public static int drawable7f0800e4=2131230948;
    public static int drawable7f0800e7=2131230951;
    public static int drawable7f0800ed=2131230957;
    public static int drawable7f0800fd=2131230973;
}
