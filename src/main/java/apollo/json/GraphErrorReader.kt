/*
 * Parses the errors value of a GraphQL response from a streaming JsonReader into a list of Error
 * objects. A JSON null gives an empty list. Otherwise each array element is read as an object: the
 * message, locations, path and extensions keys fill the matching Error fields, and any other key
 * is read with readAny into nonStandardFields. The reader must sit on the errors value, and on
 * return that whole value has been consumed.
 */
package apollo.json

import com.apollographql.apollo3.annotations.ApolloInternal
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonReader.Token.LONG
import com.apollographql.apollo3.api.json.JsonReader.Token.NULL
import com.apollographql.apollo3.api.json.JsonReader.Token.NUMBER
import com.apollographql.apollo3.api.json.readAny
import java.io.IOException

/**
 * Read GraphError list.
 *
 */
@OptIn(ApolloInternal::class)
object GraphErrorReader {
    /**
     * Each array element is opened with beginObject without peeking first, so every element must
     * be a JSON object.
     */
    @Throws(IOException::class)
    fun readErrors(reader: com.apollographql.apollo3.api.json.JsonReader): List<Error> {
        val keyMessage = "message"
        val keyLocations = "locations"
        val keyColumn = "column"
        val keyLine = "line"
        val keyPath = "path"
        val keyExtensions = "extensions"

        val list = mutableListOf<Error>()
        // Only a top-level null takes this early return; an empty array also yields an empty list,
        // through the loop below.
        if (reader.peek() == NULL) {
            reader.nextNull()
            return emptyList<Error>()
        }
        reader.beginArray()
        while (reader.hasNext()) {
            reader.beginObject()
            // These reset for each error, so an absent key leaves its Error field null, and
            // message falls back to the empty string, also used when nextString returns null.
            var message = ""
            var locations: MutableList<Error.Location>? = null
            var path: MutableList<Any>? = null
            var extensions: Map<String, Any?>? = null
            var otherEntries: MutableMap<String, Any?>? = null
            while (reader.hasNext()) {
                val name = reader.nextName();
                if (name == keyMessage) {
                    message = reader.nextString() ?: ""
                } else if (name == keyLocations) {
                    // An explicit null resets locations to null, and continue moves on to the next
                    // key.
                    if (reader.peek() == NULL) {
                        reader.nextNull()
                        locations = null
                        continue
                    } else {
                        locations = mutableListOf<Error.Location>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            reader.beginObject()
                            // A value of -1 marks a coordinate missing from the location object;
                            // for example, {"line":3} gives Location(3, -1).
                            var line = -1
                            var column = -1
                            while (reader.hasNext()) {
                                val locationName = reader.nextName();
                                if (locationName == keyLine) {
                                    line = reader.nextInt()
                                } else if (locationName == keyColumn) {
                                    column = reader.nextInt()
                                } else {
                                    reader.skipValue()
                                }
                            }
                            reader.endObject()
                            locations.add(Error.Location(line, column))
                        }
                        reader.endArray()
                    }
                } else if (name == keyPath) {
                    if (reader.peek() == NULL) {
                        reader.nextNull()
                        path = null
                        continue
                    } else {
                        path = mutableListOf<Any>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // Segments keep their JSON kind: numbers become Int indexes and
                            // anything else is read as a string, so ["hero", 0, "name"] yields
                            // "hero", the Int 0 and "name".
                            when (reader.peek()) {
                                NUMBER, LONG -> path.add(reader.nextInt())
                                else -> path.add(reader.nextString()!!)
                            }
                        }
                        reader.endArray()
                    }
                } else if (name == keyExtensions) {
                    // An extensions value that is not a JSON object becomes null through the safe
                    // cast.
                    extensions = reader.readAny() as? Map<String, Any?>
                } else{
                    // The map is created lazily, so an error with only standard keys passes null
                    // nonStandardFields, and LinkedHashMap keeps the keys in reading order.
                    if (otherEntries == null) {
                        otherEntries = LinkedHashMap()
                    }
                    otherEntries[name] = reader.readAny()
                }
            }
            reader.endObject()
            list += Error(
                message = message,
                locations = locations,
                path = path,
                extensions = extensions,
                nonStandardFields = otherEntries
            )
        }
        reader.endArray()
        return list
    }
}
