/*
 * Shows a loan's split between principal and simple interest as a two-slice pie chart. onCreate
 * reads the loan amount, yearly rate and term in months from the "paremeter" intent extra,
 * computes interest as rate times amount times whole years, and builds SliceEntry objects, a
 * SliceDataSet and a SliceData by setting their fields directly. Along the way it scans the
 * entries for min and max bounds. The finished data goes to the PieChart from the layout, and the
 * chart's center text, value sizes and legend are configured after that. The resource locale is
 * switched to English before the layout is inflated.
 */
package com.garlatix.CarLoanCalculator;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;

import chartcomponents.ChartLegend;

import chartdata.ChartPoint;
import chartdata.SliceData;
import chartdata.SliceDataSet;
import chartdata.SliceEntry;

import chartutil.ColorPalette;
import chartutil.DisplayUtils;
import chartutil.ValueTextFormatter;

import com.github.mikephil.charting.charts.PieChart;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import validation.InputValidator;

public class CarLoanCalculatorChart extends Activity {
    /**
     * Principal at index 0 and interest at index 1, matching amountLabels, so each slice gets the
     * label at the same index.
     */
    public final double[] amounts = new double[2];
    public DecimalFormat currencyFormat;
    public final String[] amountLabels = {"Principal", "Interest"};
    public String parameterString;
    public String[] parameterParts;
    /**
     * Loan amount plus simple interest; this is the figure shown in the chart's center text.
     */
    public double totalPayment;
    public PieChart pieChart;
    public final InputValidator utilHelper = new InputValidator();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context baseContext = getBaseContext();
        utilHelper.getClass();
        // Switch the resources to the English locale
        Resources resources = baseContext.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = Locale.ENGLISH;
        resources.updateConfiguration(configuration, displayMetrics);
        // Inflated after the locale change so the layout's strings and the getString call further
        // down resolve against English resources.
        setContentView(R.layout.activity_carloancalculatorchart);

        // Expects amount, yearly rate in percent and months joined by "~#~", e.g.
        // "10000~#~5~#~36"; a missing extra, fewer than three parts or unparseable numbers throw
        // here or in the parsing below.
        parameterString = getIntent().getExtras().getString("paremeter");
        currencyFormat = new DecimalFormat("#,##0.00");

        parameterParts = parameterString.split("~#~");
        int months = Integer.parseInt(parameterParts[2]);
        double interestRate = Double.parseDouble(parameterParts[1]);
        double loanAmount = Double.parseDouble(parameterParts[0]);
        // Simple interest over whole years, because months / 12 is integer division: the example
        // gives 0.05 × 10000 × 3 = 1500, and a 30-month term counts as 2 years.
        double totalInterest = interestRate / 100.0 * loanAmount * (months / 12);
        totalPayment = loanAmount + totalInterest;

        // Equals the loan amount again, 10000 in the example, while amounts[1] holds 1500; these
        // become the two slice values.
        amounts[0] = totalPayment - totalInterest;
        amounts[1] = totalInterest;

        pieChart = (PieChart) findViewById(R.id.piechart);
        ArrayList<ChartPoint> entries = new ArrayList<ChartPoint>();
        // One SliceEntry per amount, all at x 0, with the value narrowed to float.
        for (int i = 0; i < amounts.length; i++) {
            SliceEntry pieEntry = new SliceEntry();
            pieEntry.data = null;
            pieEntry.value = (float) amounts[i];
            pieEntry.x = 0.0f;
            pieEntry.label = amountLabels[i];
            entries.add(pieEntry);
        }

        // The data set is filled field by field; colors and valueColors start as null and get
        // fresh lists before anything is added to them.
        SliceDataSet dataSet = new SliceDataSet();
        dataSet.colors = null;
        dataSet.valueColors = null;
        dataSet.label = "DataSet";
        dataSet.axisSide = 1;
        dataSet.highlightEnabled = true;
        dataSet.formStyle = 3;
        dataSet.formSize = Float.NaN;
        dataSet.formLineWidth = Float.NaN;
        dataSet.drawValues = true;
        dataSet.valueFormatter = new ValueTextFormatter(0);
        dataSet.valueTextSize = 17.0f;
        dataSet.visible = true;
        dataSet.colors = new ArrayList();
        dataSet.valueColors = new ArrayList();
        dataSet.colors.add(Integer.valueOf(Color.rgb(140, 234, 255)));
        dataSet.valueColors.add(Integer.valueOf(Color.BLACK));
        dataSet.label = "";
        // -3.4028235E38f is -Float.MAX_VALUE; paired with Float.MAX_VALUE for the minimum, these
        // sentinels let the first real value replace both bounds.
        dataSet.maxValue = -3.4028235E38f;
        dataSet.minValue = Float.MAX_VALUE;
        dataSet.maxX = -3.4028235E38f;
        dataSet.minX = Float.MAX_VALUE;
        dataSet.entries = entries;
        // Only the value bounds are scanned here; null entries are skipped and the x bounds keep
        // their sentinels. For the example the set ends with minValue 1500 and maxValue 10000.
        if (!entries.isEmpty()) {
            dataSet.maxValue = -3.4028235E38f;
            dataSet.minValue = Float.MAX_VALUE;
            dataSet.maxX = -3.4028235E38f;
            dataSet.minX = Float.MAX_VALUE;
            Iterator<ChartPoint> iterator = entries.iterator();
            while (iterator.hasNext()) {
                ChartPoint entry = iterator.next();
                if ((SliceEntry) entry == null) {
                    continue;
                } else {
                    float value = ((SliceEntry) entry).value;
                    if (value < dataSet.minValue) {
                        dataSet.minValue = value;
                    }
                    if (value > dataSet.maxValue) {
                        dataSet.maxValue = value;
                    }
                }
            }
        }
        dataSet.selectionShift = 18.0f;
        dataSet.xValuePosition = 1;
        dataSet.yValuePosition = 1;
        dataSet.lineColor = Color.BLACK;
        dataSet.lineWidth = 1.0f;
        dataSet.lineOffsetPercent = 75.0f;
        dataSet.firstLineLength = 0.3f;
        dataSet.secondLineLength = 0.4f;
        dataSet.variableLineLength = true;
        int[] colorPalette = ColorPalette.defaultColors;
        ArrayList<Integer> colors = new ArrayList<Integer>();
        for (int color : colorPalette) {
            colors.add(Integer.valueOf(color));
        }
        // Replaces the single light-blue color added above, so the slices take their colors from
        // ColorPalette.defaultColors.
        dataSet.colors = colors;

        SliceDataSet[] dataSets = new SliceDataSet[] { dataSet };
        // The chart data holds just this one set, and every bound starts at the same sentinels
        // before the scans below.
        SliceData combinedData = new SliceData();
        combinedData.maxValue = -3.4028235E38f;
        combinedData.minValue = Float.MAX_VALUE;
        combinedData.maxX = -3.4028235E38f;
        combinedData.minX = Float.MAX_VALUE;
        combinedData.leftAxisMax = -3.4028235E38f;
        combinedData.leftAxisMin = Float.MAX_VALUE;
        combinedData.rightAxisMax = -3.4028235E38f;
        combinedData.rightAxisMin = Float.MAX_VALUE;
        ArrayList<SliceDataSet> dataSetList = new ArrayList<SliceDataSet>();
        dataSetList.add(dataSets[0]);
        combinedData.dataSets = dataSetList;
        // Overall value range over all data sets
        combinedData.maxValue = -3.4028235E38F;
        combinedData.minValue = Float.MAX_VALUE;
        combinedData.maxX = -3.4028235E38F;
        combinedData.minX = Float.MAX_VALUE;
        // Widens the overall bounds with each set's bounds; sets with axisSide 1 feed the
        // left-axis pair and any other side feeds the right-axis pair, so here the right pair
        // keeps its sentinels.
        Iterator<SliceDataSet> iterator2 = dataSetList.iterator();
        while (iterator2.hasNext()) {
            SliceDataSet set = iterator2.next();
            if (combinedData.maxValue < set.maxValue) {
                combinedData.maxValue = set.maxValue;
            }
            if (combinedData.minValue > set.minValue) {
                combinedData.minValue = set.minValue;
            }
            if (combinedData.maxX < set.maxX) {
                combinedData.maxX = set.maxX;
            }
            if (combinedData.minX > set.minX) {
                combinedData.minX = set.minX;
            }
            if (set.axisSide == 1) {
                if (combinedData.leftAxisMax < set.maxValue) {
                    combinedData.leftAxisMax = set.maxValue;
                }
                if (combinedData.leftAxisMin > set.minValue) {
                    combinedData.leftAxisMin = set.minValue;
                }
            } else {
                if (combinedData.rightAxisMax < set.maxValue) {
                    combinedData.rightAxisMax = set.maxValue;
                }
                if (combinedData.rightAxisMin > set.minValue) {
                    combinedData.rightAxisMin = set.minValue;
                }
            }
        }
        // Per-side value ranges, seeded from the first data set of each side
        combinedData.leftAxisMax = -3.4028235E38F;
        combinedData.leftAxisMin = Float.MAX_VALUE;
        combinedData.rightAxisMax = -3.4028235E38F;
        combinedData.rightAxisMin = Float.MAX_VALUE;
        // The first set with axisSide 1 supplies the starting left bounds, and the loop then
        // widens them with every axisSide 1 set; the example again gives 1500 to 10000.
        SliceDataSet leftSet = null;
        Iterator<SliceDataSet> iterator3 = dataSetList.iterator();
        while (iterator3.hasNext()) {
            SliceDataSet candidateSet = iterator3.next();
            if (candidateSet.axisSide == 1) {
                leftSet = candidateSet;
                break;
            }
        }
        if (leftSet != null) {
            combinedData.leftAxisMax = leftSet.maxValue;
            combinedData.leftAxisMin = leftSet.minValue;
            Iterator<SliceDataSet> iterator4 = dataSetList.iterator();
            while (iterator4.hasNext()) {
                SliceDataSet set2 = iterator4.next();
                if (set2.axisSide == 1) {
                    if (set2.minValue < combinedData.leftAxisMin) {
                        combinedData.leftAxisMin = set2.minValue;
                    }
                    if (set2.maxValue > combinedData.leftAxisMax) {
                        combinedData.leftAxisMax = set2.maxValue;
                    }
                }
            }
        }
        // The same search for axisSide 2 finds no set here, so the right-axis bounds stay at their
        // sentinels.
        SliceDataSet rightSet = null;
        Iterator<SliceDataSet> iterator5 = dataSetList.iterator();
        while (iterator5.hasNext()) {
            SliceDataSet candidateRightSet = iterator5.next();
            if (candidateRightSet.axisSide == 2) {
                rightSet = candidateRightSet;
                break;
            }
        }
        if (rightSet != null) {
            combinedData.rightAxisMax = rightSet.maxValue;
            combinedData.rightAxisMin = rightSet.minValue;
            Iterator<SliceDataSet> iterator6 = dataSetList.iterator();
            while (iterator6.hasNext()) {
                SliceDataSet set3 = iterator6.next();
                if (set3.axisSide == 2) {
                    if (set3.minValue < combinedData.rightAxisMin) {
                        combinedData.rightAxisMin = set3.minValue;
                    }
                    if (set3.maxValue > combinedData.rightAxisMax) {
                        combinedData.rightAxisMax = set3.maxValue;
                    }
                }
            }
        }
        // setData receives the fully built SliceData, and invalidate asks the view to redraw.
        pieChart.setData(combinedData);
        pieChart.invalidate();
        // The center text is the label resource above totalPayment, formatted by currencyFormat
        // with digit grouping and two decimals.
        pieChart.setCenterText(getString(R.string.chartMonthlyPaymentLabel) + "\n" + currencyFormat.format(totalPayment));
        pieChart.setDrawEntryLabels(false);
        pieChart.setContentDescription("Car Loan Pie Chart");
        pieChart.setCenterTextSizePixels(40.0f);
        pieChart.setDrawMarkers(false);
        pieChart.setMaxHighlightDistance(34.0f);
        pieChart.setEntryLabelTextSize(40.0f);
        pieChart.getDescription().enabled = false;
        // Replaces the 17.0f value text size set on the data set with 20 dp converted to pixels by
        // DisplayUtils.dpToPx.
        Iterator<SliceDataSet> iterator7 = combinedData.dataSets.iterator();
        while (iterator7.hasNext()) {
            iterator7.next().valueTextSize = DisplayUtils.dpToPx(20.0f);
        }
        pieChart.setHoleRadius(50.0f);
        ChartLegend legend = pieChart.getLegend();
        legend.shapeStyle = 5;
        // The legend text uses the same 20 dp size as the slice values.
        legend.textSize = DisplayUtils.dpToPx(20.0f);
        legend.shapeSize = 20.0f;
        legend.verticalPosition = 3;
        legend.horizontalPosition = 2;
        legend.entrySpacing = 2.0f;
    }
}
