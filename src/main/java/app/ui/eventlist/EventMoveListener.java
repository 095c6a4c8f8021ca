/*
 * Receives drag moves by adapter position and swiped-away events from EventSwipeCallback.
 */
package app.ui.eventlist;

import app.events.model.Event;

public interface EventMoveListener
{
	boolean onMove(int fromPosition, int toPosition);
	
	void onSwipe(Event event);
}
