package meta.descriptors;

//Describes a method
public final class MethodInfo
{
}
