/*
 * Copies the given extras' entries once at construction, then stores and fetches values by key; a
 * missing key reads as null.
 */
package app.viewmodel

class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.EmptyExtras) :
    CreationExtras() {
    init {
        data.putAll(initialExtras.data)
    }

    operator override fun <T> get(key: ExtrasKey<T>): T? {
        return data[key] as? T
    }

    operator fun <T> set(key: ExtrasKey<T>, t: T) {
        data[key] = t
    }
}
