/*
 * Presents a fixed array of byte strings as a read-only random-access list, keeping alongside it
 * the int array it was built with.
 */
package stream;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;

public final class ByteStringList extends AbstractList implements RandomAccess {
    public final DigestCompanion[] byteStrings;
    public final int[] trie;

    public ByteStringList(DigestCompanion[] bs, int[] trie) {
        // Both arrays are stored as given, so later changes to them show through the list.
        this.byteStrings = bs;
        this.trie = trie;
    }

    @Override
    public final int getSize() {
        return this.byteStrings.length;
    }

    @Override
    public final DigestCompanion get(int index) {
        return this.byteStrings[index];
    }

    @Override
    public final boolean contains(Object element) {
        // Elements of any other type return false, or -1 below, without running the inherited
        // search.
        return element instanceof DigestCompanion ? super.contains((DigestCompanion) element) : false;
    }

    @Override
    public final int indexOf(Object element) {
        return element instanceof DigestCompanion ? super.indexOf((DigestCompanion) element) : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        return element instanceof DigestCompanion ? super.lastIndexOf((DigestCompanion) element) : -1;
    }
}
