// Stand-in for the chart library's data point, which is not served here.
package chartdata;

public class ChartPoint {
    public Object data;
    public float x;
}
