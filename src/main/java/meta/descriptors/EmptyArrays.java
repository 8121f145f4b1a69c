/*
 * Holds zero-length FieldInfo and MethodInfo arrays for sharing, plus one instance; the private
 * constructor stops any other instances.
 */
package meta.descriptors;

//Shared empty arrays
public final class EmptyArrays
{
    public static final EmptyArrays INSTANCE = new EmptyArrays();
    public static final FieldInfo[] EMPTY_FIELDS = new FieldInfo[0];
    public static final MethodInfo[] EMPTY_METHODS = new MethodInfo[0];

    private EmptyArrays()
    {
    }
}
