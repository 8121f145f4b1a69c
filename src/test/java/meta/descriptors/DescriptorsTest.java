/*
 * Reads Visibility's private ENTRIES field by reflection and checks it equals values() as a list,
 * in order.
 */
package meta.descriptors;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

public class DescriptorsTest
{
    @Test
    public void visibilityEntriesAreItsValuesInOrder() throws Exception
    {
        Field entries = Visibility.class.getDeclaredField("ENTRIES");
        entries.setAccessible(true);
        assertEquals(Arrays.asList(Visibility.values()), entries.get(null));
    }

    @Test
    public void emptyArraysAreEmpty()
    {
        // Lengths cannot be negative, so a zero sum means both arrays are empty.
        assertEquals(0, EmptyArrays.EMPTY_FIELDS.length + EmptyArrays.EMPTY_METHODS.length);
    }
}
