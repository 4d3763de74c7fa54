/*
 * Holds the modern paywall's state, which is either the Idle or Loading singleton or a Restored
 * result carrying the user's pro flag. Two Restored values are equal exactly when their flags
 * match. The singletons rely on identity equality, so a freshly built Idle never equals INSTANCE.
 */
package com.elvalia.paywalllib.paywalls.modern;

public abstract class ModernPaywallState {

  public static final class Idle extends ModernPaywallState {

    @org.jetbrains.annotations.NotNull
    public static final Idle INSTANCE = new Idle();
  }

  public static final class Loading extends ModernPaywallState {

    @org.jetbrains.annotations.NotNull
    public static final Loading INSTANCE = new Loading();
  }

  public static final class Restored extends ModernPaywallState {
    public final boolean isUserPro;

    public Restored(boolean isUserPro) {
      this.isUserPro = isUserPro;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if ((obj instanceof Restored) == false) {
        return false;
      }
      return this.isUserPro == ((Restored) obj).isUserPro;
    }

    @Override
    public int hashCode() {
      // Uses Boolean.hashCode, so a true flag hashes to 1231 and a false one to 1237, and equal
      // values always share a hash.
      return Boolean.hashCode(this.isUserPro);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
      return "Restored(isUserPro=" + this.isUserPro + ")";
    }
  }
}
