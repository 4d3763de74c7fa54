/*
 * Abstract type marked @Singleton that joins AppInjector with nk, qk and sk interfaces.
 */
package cosplay.ai.art.generator.app;

import javax.inject.Singleton;

@Singleton
public abstract class SingletonComponentBase implements AppInjector, nk.a_2.a_3, qk.c_2.a_2, qk.h_2.a_2, sk.a_2 {
}
