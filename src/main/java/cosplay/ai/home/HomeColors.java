/*
 * The colours the home rows name.
 */
package cosplay.ai.home;

public final class HomeColors {
  public static final int transparent = R.color.transparent;
}
