/*
 * Provides a nullable view of any KSerializer, reusing the serializer when its descriptor already
 * allows null instead of wrapping it again.
 */
package serialization.ext

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.NullableSerializer
import kotlinx.serialization.internal.StringSerializer

val <T : Any> KSerializer<T>.nullable: KSerializer<T?>
    inline get() = if (descriptor.isNullable) this as KSerializer<T?> else NullableSerializer(this)

val String.Companion.initStringSerializer: StringSerializer
    inline get() = StringSerializer
