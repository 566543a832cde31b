/*
 * Holds fixed int tables and nothing else: two int arrays, each paired with index constants whose
 * names use the array's name as a prefix, and a nested set of named int values. The int fields are
 * compile-time constants. The arrays are static final references. No member has behavior.
 */
package android.support.a;

public final class a_2
{
  public static final class b
  {
    /**
     * The six constants below are positions in this array, 0 through 5 in declaration order. So
     * FontFamily[FontFamily_fontProviderQuery] reads the last element, 2130968735.
     */
    public static final int[] FontFamily = { 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735 };
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    /**
     * The constants below do not follow declaration order: android_fontWeight is 1 and
     * android_fontStyle is 2. So FontFamilyFont[FontFamilyFont_android_fontStyle] reads the third
     * element, 16844095, not the second.
     */
    public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 2130968728, 2130968736, 2130968737 };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_font = 3;
    public static final int FontFamilyFont_fontStyle = 4;
    public static final int FontFamilyFont_fontWeight = 5;
  }
  
  public static final class a_3
  {
    /**
     * Unlike the indexes above, these are standalone values rather than positions. They rise with
     * the alphabetical field names, from 2131296271 to 2131296512, and no two are equal.
     */
    public static final int action_container = 2131296271;
    public static final int action_divider = 2131296273;
    public static final int action_image = 2131296274;
    public static final int action_text = 2131296280;
    public static final int actions = 2131296281;
    public static final int async = 2131296292;
    public static final int blocking = 2131296297;
    public static final int chronometer = 2131296312;
    public static final int forever = 2131296364;
    public static final int icon = 2131296373;
    public static final int icon_group = 2131296374;
    public static final int info = 2131296379;
    public static final int italic = 2131296381;
    public static final int line1 = 2131296410;
    public static final int line3 = 2131296411;
    public static final int normal = 2131296431;
    public static final int notification_background = 2131296432;
    public static final int notification_main_column = 2131296433;
    public static final int notification_main_column_container = 2131296434;
    public static final int right_icon = 2131296456;
    public static final int right_side = 2131296457;
    public static final int tag_transition_group = 2131296501;
    public static final int text = 2131296503;
    public static final int text2 = 2131296504;
    public static final int time = 2131296511;
    public static final int title = 2131296512;
  }
}
