package core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

//Creates the EnumEntries of an enum class
public final class EnumEntriesCreator
{
    private EnumEntriesCreator()
    {
    }

    //Returns the entries of the given enum values, in their order
    public static <E extends Enum<E>> EnumEntries<E> create(E[] entries)
    {
        return EnumEntriesKt.enumEntries(entries);
    }
}
