package app.ui.eventlist;

import androidx.recyclerview.widget.DiffUtil;

import app.events.model.Event;

/**
 * DiffUtil item callback Realization
 */
public final class EventDiffCallback extends DiffUtil.ItemCallback<Event>
{}
