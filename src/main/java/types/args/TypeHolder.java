package types.args;

import kotlin.reflect.KType;

//Holds a type
public class TypeHolder
{
    //Fields
    private final KType type;

    //Accepts the given type
    public TypeHolder(KType type)
    {
        this.type = type;
    }

    //Returns the held type
    public KType getType()
    {
        return type;
    }
}
