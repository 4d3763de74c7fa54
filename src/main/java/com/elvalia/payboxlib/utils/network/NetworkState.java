/*
 * Three field-less network states with no equals override, so each instance equals only itself and
 * the states are told apart by type.
 */
package com.elvalia.payboxlib.utils.network;

public abstract class NetworkState {

  public static final class Offline extends NetworkState {
  }

  public static final class Online extends NetworkState {
  }

  public static final class Unknown extends NetworkState {
  }
}
