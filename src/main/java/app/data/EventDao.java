package app.data;

import androidx.lifecycle.LiveData;

import app.events.model.EventBase;

import java.util.List;

/**
 * Room DAO for the events table, adding bulk read and delete.
 */
public interface EventDao extends BaseDao<EventBase>
{
	public LiveData<List<EventBase>> getAllEvents();
	
	public void insertAllConflictIgnore(List<EventBase> list);
	
	public void deleteAll();
}
