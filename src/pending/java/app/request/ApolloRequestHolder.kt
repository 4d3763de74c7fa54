/*
 * Holds one typed Apollo request so it can travel as an Operation.
 */
package app.request

import com.apollographql.apollo3.api.e_2
import com.apollographql.apollo3.api.u_2

class ApolloRequestHolder<D : u_2.a_2>(val request: e_2<D>) : Operation
