// Stand-in for the chart library's pie chart, which is not served here. It draws from its data: a
// slice per entry sized by its value, in the data set's colours, each value through the formatter,
// the hole with the centre text, and the legend's labels beside their colours under the pie.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import chartcomponents.ChartComponent;
import chartcomponents.ChartLegend;

import chartdata.ChartPoint;
import chartdata.SliceData;
import chartdata.SliceDataSet;
import chartdata.SliceEntry;

import chartutil.DisplayUtils;

public class PieChart extends View {
    public SliceData data;
    public CharSequence centerText;
    public float centerTextSize = 24.0f;
    public boolean drawEntryLabels = true;
    public boolean drawMarkers = true;
    public float maxHighlightDistance;
    public float entryLabelTextSize = 24.0f;
    public float holeRadius = 50.0f;
    private final ChartComponent description = new ChartComponent();
    private final ChartLegend legend = new ChartLegend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(SliceData data) {
        this.data = data;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public void setCenterTextSizePixels(float size) {
        centerTextSize = size;
    }

    public void setDrawEntryLabels(boolean draw) {
        drawEntryLabels = draw;
    }

    public void setDrawMarkers(boolean draw) {
        // Only stored, since this stub handles no touch or highlighting and never draws a marker,
        // unlike the library.
        drawMarkers = draw;
    }

    public void setMaxHighlightDistance(float distance) {
        maxHighlightDistance = distance;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public ChartComponent getDescription() {
        // Kept but never drawn, whereas the library draws an enabled description in a corner of
        // the chart.
        return description;
    }

    public ChartLegend getLegend() {
        return legend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.dataSets == null) {
            return;
        }
        float legendHeight = legend.enabled ? legend.textSize * 2 : 0;
        float cx = getWidth() / 2f;
        float cy = (getHeight() - legendHeight) / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextAlign(Paint.Align.CENTER);
        float legendX = 0;
        for (SliceDataSet set : data.dataSets) {
            if (!set.visible || set.entries == null) {
                continue;
            }
            float total = 0;
            for (ChartPoint point : set.entries) {
                total += ((SliceEntry) point).value;
            }
            float angle = -90;
            for (int i = 0; i < set.entries.size(); i++) {
                float sweep = total == 0 ? 0 : ((SliceEntry) set.entries.get(i)).value / total * 360;
                paint.setColor(set.colors.get(i % set.colors.size()));
                canvas.drawArc(oval, angle, sweep, true, paint);
                angle += sweep;
            }
            // Texts come after every slice, so that no later slice covers them.
            for (int i = 0; i < set.entries.size(); i++) {
                SliceEntry entry = (SliceEntry) set.entries.get(i);
                float sweep = total == 0 ? 0 : entry.value / total * 360;
                double middle = Math.toRadians(angle + sweep / 2);
                // Values and labels always sit midway across the ring, because the stub ignores
                // the set's value positions and value-line fields, which the library uses to place
                // values outside the slice.
                float textRadius = radius * (1 + holeRadius / 100) / 2;
                float x = cx + (float) Math.cos(middle) * textRadius;
                float y = cy + (float) Math.sin(middle) * textRadius;
                if (set.drawValues) {
                    paint.setColor(set.valueColors.isEmpty() ? Color.BLACK : set.valueColors.get(i % set.valueColors.size()));
                    paint.setTextSize(set.valueTextSize);
                    canvas.drawText(set.valueFormatter.format(entry.value), x, y, paint);
                }
                if (drawEntryLabels) {
                    paint.setTextSize(entryLabelTextSize);
                    canvas.drawText(entry.label, x, y + entryLabelTextSize, paint);
                }
                if (legend.enabled) {
                    legendX = drawLegendEntry(canvas, legendX, set.colors.get(i % set.colors.size()), entry.label);
                }
                angle += sweep;
            }
        }
        paint.setColor(Color.WHITE);
        // A plain white disc, with none of the library's default translucent ring around the hole.
        canvas.drawCircle(cx, cy, radius * holeRadius / 100, paint);
        if (centerText != null) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(centerTextSize);
            String[] lines = centerText.toString().split("\n");
            float top = cy - (lines.length - 1) * centerTextSize / 2 + centerTextSize / 3;
            for (int i = 0; i < lines.length; i++) {
                canvas.drawText(lines[i], cx, top + i * centerTextSize, paint);
            }
        }
    }

    /** Draws one legend square and its label from x along the bottom, and returns where the next starts. */
    private float drawLegendEntry(Canvas canvas, float x, int color, String label) {
        float shape = DisplayUtils.dpToPx(legend.shapeSize);
        float spacing = DisplayUtils.dpToPx(legend.entrySpacing);
        // The legend is always one unwrapped row along the bottom, ignoring its position and
        // shape-style fields, unlike the library.
        float bottom = getHeight() - legend.textSize / 2;
        x += spacing;
        paint.setColor(color);
        canvas.drawRect(x, bottom - shape, x + shape, bottom, paint);
        x += shape + spacing;
        paint.setColor(Color.BLACK);
        paint.setTextSize(legend.textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(label, x, bottom, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        return x + paint.measureText(label) + spacing * 2;
    }
}
