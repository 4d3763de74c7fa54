/*
 * Models the outcome of an acknowledge call as one of three subtypes: a shared Success or
 * AlreadyAcknowledged instance, or a Failed value carrying an error code. Callers tell the cases
 * apart by type, and two Failed values compare by their code.
 */
package com.elvalia.payboxlib.client.acknowledge;

public abstract class AcknowledgeResult {

  public static final class AlreadyAcknowledged extends AcknowledgeResult {

    /**
     * Created once in the static block. The class still has a public default constructor, but
     * equals treats every AlreadyAcknowledged as equal to any other.
     */
    @org.jetbrains.annotations.NotNull
    public static final AlreadyAcknowledged instance;

    static {
      instance = new AlreadyAcknowledged();
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      return (other instanceof AlreadyAcknowledged);
    }

    @Override
    public int hashCode() {
      // A fixed hash keeps hashCode consistent with equals, since any two instances of this type
      // are equal.
      return -592567847;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
      return "AlreadyAcknowledged";
    }
  }

  public static final class Failed extends AcknowledgeResult {
    public final int errorCode;

    public Failed(int errorCode) {
      this.errorCode = errorCode;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if ((other instanceof Failed) == false) {
        return false;
      }
      // Equal exactly when the error codes match, so Failed(3) equals another Failed(3) but not
      // Failed(4).
      return this.errorCode == ((Failed) other).errorCode;
    }

    @Override
    public int hashCode() {
      return Integer.hashCode(this.errorCode);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
      return new StringBuilder("Failed(errorCode=").append(this.errorCode).append(")").toString();
    }
  }

  public static final class Success extends AcknowledgeResult {

    @org.jetbrains.annotations.NotNull
    public static final Success instance;

    static {
      instance = new Success();
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      return other instanceof Success;
    }

    @Override
    public int hashCode() {
      return -303542884;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
      return "Success";
    }
  }
}
