/*
 * Wraps a Kotlin function so each accept call forwards its argument.
 */
package cosplay.ai.art.generator.app

internal class LambdaConsumer<T>(val action: (T) -> Unit) : io.reactivex.functions.Consumer<T> {
  override fun accept(t: T) = action(t)
}
