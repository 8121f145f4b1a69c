package core.bytes;

import java.nio.charset.StandardCharsets;

//Subclass for empty byte sources
final class EmptyByteSource extends ByteSource
{
    //Accepts the given Bytes
    EmptyByteSource(byte[] bytes)
    {
        super(bytes);
    }

    //Returns an empty byte array
    @Override
    protected final byte[] getBytes()
    {
        return "".getBytes(StandardCharsets.ISO_8859_1);
    }
}
