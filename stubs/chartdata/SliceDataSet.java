// Stand-in for the chart library's pie data set, which is not served here: the slices and how they
// are drawn, as public fields.
package chartdata;

import chartutil.ValueTextFormatter;

import java.util.List;

public final class SliceDataSet {
    public List<ChartPoint> entries;
    public List<Integer> colors;
    public List<Integer> valueColors;
    public String label;
    public int axisSide;
    public boolean highlightEnabled;
    public int formStyle;
    public float formSize;
    public float formLineWidth;
    public boolean drawValues;
    public ValueTextFormatter valueFormatter;
    public float valueTextSize;
    public boolean visible;
    public float maxValue;
    public float minValue;
    public float maxX;
    public float minX;
    public float selectionShift;
    public int xValuePosition;
    public int yValuePosition;
    public int lineColor;
    public float lineWidth;
    public float lineOffsetPercent;
    public float firstLineLength;
    public float secondLineLength;
    public boolean variableLineLength;
}
