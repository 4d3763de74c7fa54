package com.elvalia.adlib.formats.appopen;

import org.jetbrains.annotations.NotNull;

/**
 * Each state is a single shared instance per subclass, so states can be compared by reference or
 * by type; the class names the app open ad's lifecycle stages.
 */
public abstract class AppOpenState {
  /**
   * Idle state for app open ad.
   */
  public static final class IdleState extends AppOpenState {

    /**
     * Shared instance; the class holds no data, so one object serves every idle transition.
     */
    @NotNull public static final IdleState instance = new IdleState();
  }

  /**
   * Loading state for app open ad.
   */
  public static final class LoadingState extends AppOpenState {

    @NotNull public static final LoadingState instance = new LoadingState();
  }

  /**
   * Loaded state for app open ad.
   */
  public static final class LoadedState extends AppOpenState {

    @NotNull public static final LoadedState instance = new LoadedState();
  }

  /**
   * Showing state for app open ad.
   */
  public static final class ShowingState extends AppOpenState {

    @NotNull public static final ShowingState instance = new ShowingState();
  }

  /**
   * Failed state for app open ad.
   */
  public static final class FailedState extends AppOpenState {

    @NotNull public static final FailedState instance = new FailedState();
  }

  /**
   * Dismissed state for app open ad.
   */
  public static final class DismissedState extends AppOpenState {

    /**
     * Dismissed and Closed are separate states, so code switching on state must handle both.
     */
    @NotNull public static final DismissedState instance = new DismissedState();
  }

  /**
   * Closed state for app open ad.
   */
  public static final class ClosedState extends AppOpenState {

    @NotNull public static final ClosedState instance = new ClosedState();
  }
}
