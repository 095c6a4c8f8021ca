package app.ui.eventlist;

import androidx.recyclerview.widget.DiffUtil;

import app.events.model.Event;

/**
 * DiffUtil item callback Realization
 */
public final class EventDiffCallback extends DiffUtil.ItemCallback<Event>
{
	/** The same event, by its id. */
	@Override
	public boolean areItemsTheSame(Event oldItem, Event newItem)
	{
		return oldItem.base.id == newItem.base.id;
	}
	
	@Override
	public boolean areContentsTheSame(Event oldItem, Event newItem)
	{
		return oldItem.equals(newItem);
	}
}
