/*
 * Sets folder scope: every folder except excludedFolderNames, or just one folder.
 */
package gallery

sealed class FolderConfig {
    data class All(val excludedFolderNames: List<String>) : FolderConfig()
    data class Single(val folderName: String) : FolderConfig()
}
