package app.gallery2

/**
 * Orders folders by their newest item, newest folder first.
 */
class FolderComparator : Comparator<GalleryFolder> {
    override fun compare(o1: GalleryFolder, o2: GalleryFolder): Int = o2.lastModified.compareTo(o1.lastModified)
}
