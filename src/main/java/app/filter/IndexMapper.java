/*
 * Declares an item sequence that can also translate an index through mapIndex.
 */
package app.filter;

public interface IndexMapper<T> extends ItemSequence<T>
{

  int mapIndex(int index);
}
