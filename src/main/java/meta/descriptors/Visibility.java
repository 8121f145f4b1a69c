package meta.descriptors;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

//Visibility options
public enum Visibility
{
    //Enumeration options
    PUBLIC,
    PRIVATE,
    PROTECTED,
    INTERNAL;

    //Instance of EnumEntries
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
