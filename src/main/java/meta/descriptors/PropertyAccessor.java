/*
 * Declares reading and writing an object's property chosen by an integer field index.
 */
package meta.descriptors;

//Interface for property access
public interface PropertyAccessor
{
    Object __pika$PropertyGet(Object obj, int fieldIndex);

    void __pika$PropertySet(Object obj, int fieldIndex, Object value);
}
