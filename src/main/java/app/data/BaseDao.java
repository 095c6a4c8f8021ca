/*
 * Common write operations that each entity DAO, such as EventDao and EventDisplaySettingsDao,
 * provides for its entity type T.
 */
package app.data;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface BaseDao<T>
{
	void insertAll(@NotNull List<? extends T> entities);
	
	void delete(T entity);
	
	long insertAndReturnId(T entity);
	
	void update(T entity);
	
	void updateAll(@NotNull List<? extends T> entities);
}
