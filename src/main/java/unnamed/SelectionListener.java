/*
 * Callbacks for a selection item changing state or being selected, with its position.
 */
package unnamed;

public interface SelectionListener {
    void onItemChanged(final SelectionItem item, final int position, final boolean selected);
    
    void onItemSelected(final SelectionItem item, final int position);
}
