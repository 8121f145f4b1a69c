package meta.descriptors;

//Introspection data of a class
public final class IntrospectionInfo
{
}
