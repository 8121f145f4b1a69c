package types.args;

import types.KotlinType;

//Holds a type
public class TypeHolder
{
    //Fields
    private final KotlinType type;

    //Accepts the given type
    public TypeHolder(KotlinType type)
    {
        this.type = type;
    }

    //Returns the held type
    public KotlinType getType()
    {
        return type;
    }
}
