package types;

//A type argument; a star projection has no type
public final class TypeArgument
{
    //Fields
    private final KotlinType type;

    //Accepts the given type, null for a star projection
    public TypeArgument(KotlinType type)
    {
        this.type = type;
    }

    //Returns the type, or null for a star projection
    public KotlinType getType()
    {
        return type;
    }
}
