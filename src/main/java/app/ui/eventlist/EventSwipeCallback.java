package app.ui.eventlist;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class EventSwipeCallback extends ItemTouchHelper.Callback
{
	public final EventMoveListener moveListener;
	
	public EventSwipeCallback(@NotNull EventMoveListener adapter)
	{
		super();
		this.moveListener = adapter;
	}
	
	@Override
	public void clearView(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder)
	{
		super.clearView(recyclerView, viewHolder);
		// Runs after a drag or swipe ends. Holders that are not ItemHighlightable are left
		// unchanged.
		if (viewHolder instanceof ItemHighlightable)
		{
			((ItemHighlightable) viewHolder).unhighlight();
		}
	}
}
