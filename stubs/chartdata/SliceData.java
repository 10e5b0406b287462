// Stand-in for the chart library's pie data, which is not served here: its data sets and ranges.
package chartdata;

import java.util.List;

public final class SliceData {
    public List<SliceDataSet> dataSets;
    public float maxValue;
    public float minValue;
    public float maxX;
    public float minX;
    public float leftAxisMax;
    public float leftAxisMin;
    public float rightAxisMax;
    public float rightAxisMin;
}
