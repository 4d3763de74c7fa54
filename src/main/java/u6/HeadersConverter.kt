/*
 * Converts Apollo HTTP headers into OkHttp Headers, keeping their order and any repeated names.
 */
package u6

import com.apollographql.apollo3.api.http.HttpHeader
import okhttp3.Headers

fun List<HttpHeader>.toOkHttpHeaders(): Headers {
  val builder = Headers.Builder()
  forEach {
    builder.add(it.name, it.value)
  }
  return builder.build()
}
