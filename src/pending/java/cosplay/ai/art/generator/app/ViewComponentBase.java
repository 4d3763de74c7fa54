/*
 * Abstract type joining pk.b_2.d_2 and sk.a_2 into a single supertype.
 */
package cosplay.ai.art.generator.app;

public abstract class ViewComponentBase implements pk.b_2.d_2, sk.a_2 {
}
