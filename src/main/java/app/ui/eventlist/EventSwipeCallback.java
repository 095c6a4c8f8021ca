/*
 * Turns drag and swipe gestures on the event list into EventMoveListener calls, and highlights the
 * touched row through ItemHighlightable while a gesture is active.
 */
package app.ui.eventlist;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.events.model.Event;

import org.jetbrains.annotations.NotNull;

public final class EventSwipeCallback extends ItemTouchHelper.Callback
{
	public final EventMoveListener moveListener;
	
	public EventSwipeCallback(@NotNull EventMoveListener moveListener)
	{
		super();
		this.moveListener = moveListener;
	}
	
	/** Items are dragged up and down and swiped away to either side. */
	@Override
	public int getMovementFlags(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder)
	{
		return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
	}
	
	@Override
	public boolean onMove(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder,
			@NotNull RecyclerView.ViewHolder target)
	{
		// The listener's answer goes back to ItemTouchHelper as whether the move happened.
		return moveListener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
	}
	
	/** The swiped row's view carries its Event as its tag. */
	@Override
	public void onSwiped(@NotNull RecyclerView.ViewHolder viewHolder, int direction)
	{
		moveListener.onSwipe((Event) viewHolder.itemView.getTag());
	}
	
	/** The dragged or swiped row is highlighted until clearView. */
	@Override
	public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState)
	{
		// viewHolder is null when a gesture ends; instanceof is false for null, so only a newly
		// selected row is highlighted.
		super.onSelectedChanged(viewHolder, actionState);
		if (viewHolder instanceof ItemHighlightable)
		{
			((ItemHighlightable) viewHolder).highlight();
		}
	}
	
	@Override
	public void clearView(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder)
	{
		// Runs once the gesture and its animation finish, restoring the normal card color.
		super.clearView(recyclerView, viewHolder);
		if (viewHolder instanceof ItemHighlightable)
		{
			((ItemHighlightable) viewHolder).unhighlight();
		}
	}
}
