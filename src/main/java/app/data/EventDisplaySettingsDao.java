/*
 * Writes for per-event display settings, plus removal by event id or of all rows.
 */
package app.data;

import app.events.model.EventDisplaySettings;

public interface EventDisplaySettingsDao extends BaseDao<EventDisplaySettings>
{
	void deleteByEventId(long eventId);
	
	void deleteAll();
}
