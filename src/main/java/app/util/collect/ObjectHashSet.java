package app.util.collect;

import items.Item;

/**
 * Open addressing with linear probing; table length must be a power of two and mask must equal
 * length minus one.
 */
public final class ObjectHashSet {

  public Object[] table;
  public int mask;
  public int size;
  public int threshold;

  public final void add(Item o) {
    Object[] tab = table;
    // Multiplicative hash, then fold the high bits into the low ones
    int h = o.hashCode() * 0x9E3779B9;
    int index = (h ^ h >>> 16) & mask;
    Object k = tab[index];

    // Equal items are never added twice; probing stops at the first empty slot.
    if (k != null) {
      if (k.equals(o)) {
        return;
      }

      while ((k = tab[index = (++index & mask)]) != null) {
        if (k.equals(o)) {
          return;
        }
      }
    }
    tab[index] = o;
    if (++size >= threshold) {
      Object[] arr = table;
      int c = arr.length;
      // This size is the new table length, shadowing the field; 16 slots become 32 with threshold
      // 24.
      int size = c << 1;
      int mask = size - 1;
      Object[] newTable = new Object[size];

      int sz = this.size;
      // Exactly this.size entries are moved, scanning the old table from the end and skipping
      // empty slots.
      while (sz-- != 0) {
        Object e;
        do {
          e = arr[--c];
        } while (e == null);

        int h2 = e.hashCode() * 0x9E3779B9;
        int index2 = (h2 ^ h2 >>> 16) & mask;
        if (newTable[index2] != null) {
          while (newTable[index2 = (++index2 & mask)] != null) {
          }
        }
        newTable[index2] = arr[c];
      }
      this.mask = mask;
      threshold = (int) (size * .75f);
      table = newTable;
    }
  }

  /**
   * Clears the slot at {@code last} and moves later entries of the same probe run back.
   *
   * @param last the index being cleared.
   * @param mask the table mask.
   * @param tab the current table.
   */
  public final void shiftBack(int last, int mask, Object[] tab) {
    --size;
    Object goingTo;
    int current = last + 1;
    Object node;

    for ( ; ;) {
      current = (current & mask);
      goingTo = tab[current];
      if (goingTo == null) {
        break;
      }

      // Compute the home slot of the entry at 'current'
      int h = (node = goingTo).hashCode() * 0x9E3779B9;
      int startPoint = (h ^ h >>> 16) & mask;

      // The entry stays where it is if its home slot lies in ]last, current] (cyclically).
      if (last <= current) {
        if (startPoint > last && startPoint <= current) {
          ++current;
          continue;
        }
      } else {
        if (startPoint > last || startPoint <= current) {
          ++current;
          continue;
        }
      }

      tab[last] = node;
      last = current;
      ++current;
    }
    tab[last] = null;
  }
}
