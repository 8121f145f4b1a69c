package types.args;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import types.KotlinType;
import types.TypeArgument;

public class TypeArgumentGetterTest
{
    private final KotlinType string = new KotlinType(Collections.emptyList());
    private final TypeHolder holder =
            new TypeHolder(new KotlinType(Arrays.asList(new TypeArgument(null), new TypeArgument(string))));

    @Test
    public void returnsTheTypeOfTheArgumentAtItsIndex()
    {
        assertSame(string, new TypeArgumentGetter(holder, 1).invoke());
    }

    @Test
    public void failsOnAStarProjection()
    {
        IllegalStateException e =
                assertThrows(IllegalStateException.class, () -> new TypeArgumentGetter(holder, 0).invoke());
        assertEquals("Type argument is missing", e.getMessage());
    }
}
