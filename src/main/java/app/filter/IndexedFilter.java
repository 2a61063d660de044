/*
 * Joins IndexMapper and StreamHandle into one type and adds no members.
 */
package app.filter;

import streams.StreamHandle;

public interface IndexedFilter<T> extends IndexMapper<T>, StreamHandle
{
}
