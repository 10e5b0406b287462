// Stand-in for the chart library's colour templates, which are not served here.
package chartutil;

public final class ColorPalette {
    /** Blue, orange, green, red, purple: told apart easily, and dark text stays readable on each. */
    public static final int[] defaultColors = { 0xFF6FA8DC, 0xFFF6B26B, 0xFF93C47D, 0xFFE06666, 0xFFB4A7D6 };

    private ColorPalette() {
    }
}
