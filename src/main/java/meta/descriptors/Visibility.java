package meta.descriptors;

import kotlin.enums.EnumEntries;

//Visibility options
public enum Visibility
{
    //Enumeration options
    PUBLIC,
    PRIVATE,
    PROTECTED,
    INTERNAL;

    //Instance of EnumEntries
    private static final EnumEntries ENTRIES = core.EnumEntriesCreator.create(values());
}
