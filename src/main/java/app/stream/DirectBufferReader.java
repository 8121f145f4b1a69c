/*
 * Wraps another Reader so that its content can be handed out as one direct ByteBuffer, built
 * lazily and cached in a field for the wrapper's lifetime.
 */
package app.stream;

import com.github.penfeizhou.animation.io.FilterReader;
import com.github.penfeizhou.animation.io.Reader;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class DirectBufferReader extends FilterReader {

    /**
     * Callers all share this one object and its position.
     */
    private ByteBuffer buffer = null;

    public DirectBufferReader(Reader reader) {
        super(reader);
    }

    // Copies the remaining input into a direct buffer once, then rewinds it on every call.
    public ByteBuffer getDirectBuffer() throws IOException {
        if (buffer == null) {
            // The size comes from available(); if that is 0, an empty buffer is cached for good.
            int size = available();
            byte[] bytes = new byte[size];
            read(bytes, 0, size);
            buffer = ByteBuffer.allocateDirect(size);
            buffer.put(bytes);
        }
        ((Buffer) buffer).rewind();
        return buffer;
    }
}
