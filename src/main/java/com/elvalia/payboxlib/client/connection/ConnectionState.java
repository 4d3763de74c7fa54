/*
 * Describes a client connection's lifecycle as a closed set of subtypes. Idle, Connecting and
 * Connected hold no data and are exposed as shared instances. Retrying, Disconnected and
 * Unavailable carry ints and compare by value. The data-free subtypes keep Object's identity
 * equals, so two separately built Connected objects are not equal.
 */
package com.elvalia.payboxlib.client.connection;

public abstract class ConnectionState {

  public static final class Connected extends ConnectionState {

    @org.jetbrains.annotations.NotNull
    public static final Connected instance;

    static {
      instance = new Connected();
    }
  }

  public static final class Connecting extends ConnectionState {

    @org.jetbrains.annotations.NotNull
    public static final Connecting instance;

    static {
      instance = new Connecting();
    }
  }

  public static final class Disconnected extends ConnectionState {
    public final int code;
    /**
     * Both fields take part in equals, so Disconnected(5, true) and Disconnected(5, false) are
     * different states.
     */
    public final boolean reachedMaxRetry;

    public Disconnected(int code, boolean reachedMaxRetry) {
      this.code = code;
      this.reachedMaxRetry = reachedMaxRetry;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if ((other instanceof Disconnected) == false) {
        return false;
      }
      Disconnected disconnected = (Disconnected) other;
      return this.code == disconnected.code && this.reachedMaxRetry == disconnected.reachedMaxRetry;
    }

    @Override
    public int hashCode() {
      // For example, code 2 with reachedMaxRetry true gives 1231 + 2 * 31 = 1293, because
      // Boolean.hashCode(true) is 1231 and false would give 1237.
      return Boolean.hashCode(this.reachedMaxRetry) + (Integer.hashCode(this.code) * 31);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
      return "Disconnected(code=" + this.code + ", reachedMaxRetry=" + this.reachedMaxRetry + ")";
    }
  }

  public static final class Idle extends ConnectionState {

    @org.jetbrains.annotations.NotNull
    public static final Idle instance;

    static {
      instance = new Idle();
    }
  }

  public static final class Retrying extends ConnectionState {
    /**
     * Stored as given with no range check, and equals and hashCode depend only on this count.
     */
    public final int retries;

    public Retrying(int retries) {
      this.retries = retries;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if ((other instanceof Retrying) == false) {
        return false;
      }
      return this.retries == ((Retrying) other).retries;
    }

    @Override
    public int hashCode() {
      return Integer.hashCode(this.retries);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
      return new StringBuilder("Retrying(retries=").append(this.retries).append(")").toString();
    }
  }

  public static final class Unavailable extends ConnectionState {
    public final int code;

    public Unavailable(int code) {
      this.code = code;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if ((other instanceof Unavailable) == false) {
        return false;
      }
      // Equal only to another Unavailable with the same code, so an Unavailable and a Disconnected
      // with the same code never compare equal.
      return this.code == ((Unavailable) other).code;
    }

    @Override
    public int hashCode() {
      return Integer.hashCode(this.code);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
      return new StringBuilder("Unavailable(code=").append(this.code).append(")").toString();
    }
  }
}
