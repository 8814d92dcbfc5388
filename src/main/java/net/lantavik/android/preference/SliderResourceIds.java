package net.lantavik.android.preference;

/**
 * Resource identifiers used by the slider preference.
 */
public final class SliderResourceIds {

  /**
   * Compile-time constants are inlined into callers, so changing one requires recompiling them.
   */
  public static final int slider_preference_layout = 2131296541;
  public static final int slider_preference_seekbar = 2131296542;

}
