/*
 * Checks that EmptyByteSource returns an empty array even when built from non-empty bytes.
 */
package core.bytes;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class EmptyByteSourceTest
{
    @Test
    public void givesNoBytesWhateverItWasGiven()
    {
        assertArrayEquals(new byte[0], new EmptyByteSource(new byte[] {1, 2}).getBytes());
    }
}
