package types.args;

import java.util.List;

import core.Provider;
import types.KotlinType;
import types.TypeArgument;

//Implementation of the Provider interface
public final class TypeArgumentGetter implements Provider
{
    //Fields
    final TypeHolder typeHolder;
    final int argIndex;

    //Accepts the given TypeHolder and argument index
    public TypeArgumentGetter(TypeHolder holder, int argIndex)
    {
        this.typeHolder = holder;
        this.argIndex = argIndex;
    }

    //Returns the type of the argument at argIndex, failing when it has none
    @Override
    public final KotlinType invoke()
    {
        final List<?> arguments = typeHolder.getType().getArguments();
        final TypeArgument argument = (TypeArgument) arguments.get(argIndex);
        final KotlinType argType = argument.getType();

        if (argType == null)
        {
            throw new IllegalStateException("Type argument is missing");
        }

        return argType;
    }
}
