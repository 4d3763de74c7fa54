package model

/** What a SectionSwitchView row shows: its title and whether its switch starts on. */
data class ShareTitleData(
    val title: String?,
    val checked: Boolean = false
)
