package app.filter;

/**
 * A sequence of items of type T.
 */
public interface ItemSequence<T>
{
}
