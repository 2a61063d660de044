package core;

/**
 * Something that handles items of type T.
 */
public interface ItemHandler<T>
{
}
