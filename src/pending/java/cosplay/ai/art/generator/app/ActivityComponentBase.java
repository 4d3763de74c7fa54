/*
 * Abstract supertype joining mk, qk and sk interfaces. SingletonComponentImpl extends it.
 */
package cosplay.ai.art.generator.app;

public abstract class ActivityComponentBase implements mk.a_2, qk.a_2.a_3, qk.c_2.c_3, sk.a_2 {
}
