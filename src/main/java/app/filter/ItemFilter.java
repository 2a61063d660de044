/*
 * Makes an ItemHandler that can also test single items through accepts.
 */
package app.filter;

import core.ItemHandler;

public interface ItemFilter<T> extends ItemHandler<T>
{

  boolean accepts(T item);
}
