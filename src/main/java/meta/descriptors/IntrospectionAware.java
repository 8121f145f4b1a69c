package meta.descriptors;

//Interface for introspection support
public interface IntrospectionAware
{
    IntrospectionInfo getIntrospectionData();
}
