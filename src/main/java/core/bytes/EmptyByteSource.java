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
    protected final byte[] getBytes2()
    {
        final String string = "";

        return string.getBytes(StandardCharsets.ISO_8859_1);
    }
}
