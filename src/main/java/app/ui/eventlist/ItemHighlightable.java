/*
 * Lets a row switch between a selected look and its normal look.
 */
package app.ui.eventlist;

public interface ItemHighlightable
{
	void highlight();
	
	void unhighlight();
}
