/*
 * Shows events as data-bound cards in a RecyclerView, diffing list updates with EventDiffCallback.
 * Each bound row gets its Event as the view tag, which EventSwipeCallback reads on swipe, and its
 * view holder changes card color when EventSwipeCallback highlights or unhighlights it.
 */
package app.ui.eventlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.datecalc.R;
import app.databinding.EventItemBinding;
import app.events.model.Event;
import app.events.model.TimestampCounters;

import org.jetbrains.annotations.NotNull;

public final class EventListAdapter extends ListAdapter<Event, RecyclerView.ViewHolder>
{
	/**
	 * Holds one row's binding and switches its card background between the selected and normal
	 * colors.
	 */
	public static final class EventViewHolder extends RecyclerView.ViewHolder implements ItemHighlightable
	{
		public final EventItemBinding binding;
		
		public EventViewHolder(EventItemBinding binding)
		{
			super(binding.getRoot());
			this.binding = binding;
		}
		
		@Override
		public void highlight()
		{
			Context context = this.itemView.getContext();
			int color = ContextCompat.getColor(context, R.color.colorSelectedCardViewBackground);
			
			binding.cardView.setCardBackgroundColor(color);
		}
		
		@Override
		public void unhighlight()
		{
			Context context = this.itemView.getContext();
			int color = ContextCompat.getColor(context, R.color.colorCardViewBackground);
			
			binding.cardView.setCardBackgroundColor(color);
		}
	}
	
	@Override
	public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position)
	{
		// Every holder comes from onCreateViewHolder, which only builds EventViewHolder, so the
		// cast holds.
		EventViewHolder viewHolder = (EventViewHolder) holder;
		
		Event event = getItem(position);
		
		// The listener is read at bind time, so rows bound before clickListener is set keep the
		// old value until they are bound again.
		View.OnClickListener listener = this.clickListener;
		EventItemBinding binding = viewHolder.binding;
		binding.setEventItem(event);
		binding.setDateInfo(TimestampCounters.calculate(event.base, event.displaySettings.countingMethods));
		binding.setClickListener(listener);
		// Applies the bindings now instead of on the next frame, so a recycled row does not
		// briefly show the previous event.
		binding.executePendingBindings();
		
		/* Setting tag to item view */
		View itemView = viewHolder.itemView;
		itemView.setTag(event);
	}
	
	public View.OnClickListener clickListener;
	
	@NotNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType)
	{
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		EventItemBinding binding = EventItemBinding.inflate(inflater, parent, false);
		return new EventViewHolder(binding);
	}
	
	public EventListAdapter()
	{
		super(new EventDiffCallback());
	}
}
