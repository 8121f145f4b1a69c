package core.bytes;

//Base class for sources of bytes
public abstract class ByteSource
{
    //Fields
    protected final byte[] bytes;

    //Accepts the given Bytes
    protected ByteSource(byte[] bytes)
    {
        this.bytes = bytes;
    }

    //Returns the bytes of this source
    protected abstract byte[] getBytes();
}
