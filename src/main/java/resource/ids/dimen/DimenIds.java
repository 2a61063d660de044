/*
 * Holds a single compile-time int constant that callers reference by name.
 */
package resource.ids.dimen;

public final class DimenIds {
  public static final int dimenPanelWidth = 2131230819;
}
