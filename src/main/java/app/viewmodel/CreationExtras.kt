/*
 * Base type for extras fetched by typed key; EmptyExtras answers null for every key.
 */
package app.viewmodel

abstract class CreationExtras {
    object EmptyExtras : CreationExtras() {
        override fun <T> get(key: ExtrasKey<T>): T? = null
    }

    interface ExtrasKey<T>

    val data = mutableMapOf<ExtrasKey<*>, Any?>()
    abstract operator fun <T> get(key: ExtrasKey<T>): T?
}
