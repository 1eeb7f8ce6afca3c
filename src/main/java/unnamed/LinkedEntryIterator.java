/*
 * Walks linked entries from first to last inclusive; subclasses pick the direction through forward
 * and backward, and onEntryRemoved keeps the range valid when an entry goes away mid-walk.
 */
package unnamed;

import java.util.Iterator;

public abstract class LinkedEntryIterator extends LinkedEntryMap.RemovalSupport implements Iterator {
  public LinkedEntry last;
  public LinkedEntry first;

  @Override
  public final boolean hasNext() {
    return this.first != null;
  }

  @Override
  public final Object next() {
    // Iteration covers first through last inclusive. Reaching last, or having a null last, ends
    // it.
    LinkedEntry current = this.first;
    LinkedEntry end = this.last;
    this.first = current != end && end != null ? this.forward(current) : null;
    return current;
  }

  public abstract LinkedEntry backward(LinkedEntry entry);

  public abstract LinkedEntry forward(LinkedEntry entry);

  @Override
  public final void onEntryRemoved(LinkedEntry entry) {
    // A removed entry at both ends empties the range, so hasNext turns false.
    if (this.last == entry && entry == this.first) {
      this.first = null;
      this.last = null;
    }

    // Last is moved back before first is checked, so the test below compares against the new end.
    if (this.last == entry) {
      this.last = this.backward(this.last);
    }

    if (this.first == entry) {
      // If the removed first was also the end, iteration stops.
      this.first = this.first != this.last && this.last != null ? this.forward(this.first) : null;
    }
  }
}
