/*
 * Sorts gallery media items in descending getDateAdded order by comparing o2's value against o1's;
 * elements of any other type fail the cast.
 */
package app.gallery;

import java.util.Comparator;

import gallery.GalleryMediaItem;

public final class DescendingScoreComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ((GalleryMediaItem) o2).getDateAdded().compareTo(((GalleryMediaItem) o1).getDateAdded());
    }
}
