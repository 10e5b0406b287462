// Stand-in for the chart library's legend, which is not served here: how the PieChart stand-in
// draws the labels beside their colours, under the pie. Text size in pixels, shape size in dp.
package chartcomponents;

public final class ChartLegend extends ChartComponent {
    public int shapeStyle;
    public float textSize = 24.0f;
    public float shapeSize = 8.0f;
    public int verticalPosition;
    public int horizontalPosition;
    public float entrySpacing = 6.0f;
}
