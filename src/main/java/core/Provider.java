package core;

//Interface for lazily provided values
public interface Provider
{
    Object invoke();
}
