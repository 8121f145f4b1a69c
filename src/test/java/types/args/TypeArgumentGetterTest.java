/*
 * Checks TypeArgumentGetter on a holder of Map<*, String>: index 1 gives back the same String
 * KType instance, and index 0, a star projection, fails with IllegalStateException.
 */
package types.args;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Map;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

import org.junit.Test;

public class TypeArgumentGetterTest
{
    private final KType string = Reflection.typeOf(String.class);
    /**
     * A star projection carries no type, which is the case the failing test relies on.
     */
    private final TypeHolder holder = new TypeHolder(Reflection.typeOf(
            Map.class, KTypeProjection.Companion.getSTAR(), KTypeProjection.Companion.invariant(string)));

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
