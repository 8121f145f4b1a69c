package meta.descriptors;

//Describes a field
public final class FieldInfo
{
}
