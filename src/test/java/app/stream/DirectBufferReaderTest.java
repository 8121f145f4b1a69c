/*
 * Checks that DirectBufferReader turns what is left of its source, here the three bytes after the
 * skipped one, into a direct buffer that each later call hands back again, rewound.
 */
package app.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.github.penfeizhou.animation.io.ByteBufferReader;

import java.nio.ByteBuffer;

import org.junit.Test;

public class DirectBufferReaderTest
{
    @Test
    public void copiesTheRemainingBytesIntoADirectBufferRewoundOnEachCall() throws Exception
    {
        ByteBufferReader source = new ByteBufferReader(ByteBuffer.wrap(new byte[] {1, 2, 3, 4}));
        source.skip(1);
        DirectBufferReader reader = new DirectBufferReader(source);

        ByteBuffer buffer = reader.getDirectBuffer();
        assertTrue(buffer.isDirect());
        assertEquals(ByteBuffer.wrap(new byte[] {2, 3, 4}), buffer);
        assertEquals(ByteBuffer.wrap(new byte[] {2, 3, 4}), reader.getDirectBuffer());

        // ByteBuffer equality compares only the remaining bytes, so a buffer read to its limit
        // would compare empty unless the next call resets its position.
        buffer.position(buffer.limit());
        assertSame(buffer, reader.getDirectBuffer());
        assertEquals(ByteBuffer.wrap(new byte[] {2, 3, 4}), buffer);
    }
}
