package filtermodule

/**
 * What the AI filters library hands back to the app: failures go to the app's log callback.
 */
class FilterModule(val logCallback: (Throwable) -> Unit)
