package app.resourceids;

/**
 * Style resource ids, each named after its own hex value.
 */
public final class StyleIds {

  /**
   * The name is the hex form of the value: 0x7f130006 is 2131951622. Change both together.
   */
  public static final int style_7f130006 = 2131951622;

  public static final int style_7f13021c = 2131952156;

  public static final int style_7f130228 = 2131952168;

  public static final int style_7f130229 = 2131952169;
}
