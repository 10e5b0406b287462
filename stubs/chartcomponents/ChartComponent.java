// Stand-in for a part of the chart library, which is not served here: a part that can be turned
// off.
package chartcomponents;

public class ChartComponent {
    public boolean enabled = true;
}
