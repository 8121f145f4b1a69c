package types;

import java.util.List;

//A type with its type arguments
public final class KotlinType
{
    //Fields
    private final List<TypeArgument> arguments;

    //Accepts the given type arguments
    public KotlinType(List<TypeArgument> arguments)
    {
        this.arguments = arguments;
    }

    //Returns the type arguments
    public List<TypeArgument> getArguments()
    {
        return arguments;
    }
}
