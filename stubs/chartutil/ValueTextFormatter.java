// Stand-in for the chart library's value formatter, which is not served here: grouped digits with
// the given number of decimals.
package chartutil;

import java.text.DecimalFormat;

public final class ValueTextFormatter {
    private final DecimalFormat format;

    public ValueTextFormatter(int decimals) {
        format = new DecimalFormat(decimals > 0 ? "#,##0." + "0".repeat(decimals) : "#,##0");
    }

    public String format(float value) {
        return format.format(value);
    }
}
