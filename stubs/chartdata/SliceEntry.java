// Stand-in for the chart library's pie entry, which is not served here: one slice's size and label.
package chartdata;

public class SliceEntry extends ChartPoint {
    public float value;
    public String label;
}
