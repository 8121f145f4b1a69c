package types.args;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

//Implementation of the Function0 interface
public final class TypeArgumentGetter implements Function0<KType>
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
    public final KType invoke()
    {
        final KType argType = typeHolder.getType().getArguments().get(argIndex).getType();

        if (argType == null)
        {
            throw new IllegalStateException("Type argument is missing");
        }

        return argType;
    }
}
