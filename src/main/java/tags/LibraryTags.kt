/*
 * Tags of the start-up libraries: each descriptor lists the tag groups of what it sets up.
 */
package tags

object LibraryTags {
    @JvmField val ERROR_REPORTER = arrayOf("error_reporter")
    @JvmField val ERROR_LOGGER = arrayOf("error_logger")
    @JvmField val EVENT_BOX = arrayOf("event_box")
    @JvmField val ANALYTICS = arrayOf("analytics")
    @JvmField val REMOTE_CONFIG = arrayOf("remote_config")
    @JvmField val ADLIB = arrayOf("adlib")
    @JvmField val PAY_BOX = arrayOf("pay_box")
    @JvmField val APP_CHECK = arrayOf("app_check")
    @JvmField val ACQUISITION = arrayOf("acquisition")
    @JvmField val WEB2APP = arrayOf("web2app")
    @JvmField val CORE = arrayOf("core")
    @JvmField val COMMON = arrayOf("common")
}
