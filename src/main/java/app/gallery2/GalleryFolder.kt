/*
 * Holds one media bucket along with its newest file's path and that file's added time. The two var
 * fields are updated in place while rows are grouped.
 */
package app.gallery2

data class GalleryFolder(
    var lastModified: Long,
    val folderId: String,
    val folderName: String,
    var previewFileUri: String // Path of the most recently added file in this folder
) {
    /**
     * Combines all four constructor fields, which is the same set the generated equals compares.
     */
    override fun hashCode(): Int {
        var result = folderId.hashCode()
        result = 31 * result + folderName.hashCode()
        result = 31 * result + previewFileUri.hashCode()
        result = 31 * result + lastModified.hashCode()
        return result
    }

    override fun toString(): String =
        "GalleryFolderItem(folderId=$folderId, folderName=$folderName, previewFileUri=$previewFileUri, lastModified=$lastModified)"
}
