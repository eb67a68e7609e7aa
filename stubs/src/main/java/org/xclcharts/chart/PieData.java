// Stand-in for XCL-Charts' PieData; written from the app's calls.
package org.xclcharts.chart;

/** One slice of a pie or donut: a key, a label, its percentage (0-100) and its colour. */
public class PieData {
    private final String key;
    private final String label;
    private final double percentage;
    private final int color;
    private boolean selected;

    public PieData(String key, String label, double percentage, int color) {
        this.key = key;
        this.label = label;
        this.percentage = percentage;
        this.color = color;
    }

    /** Whether the slice is selected (drawn pulled out). */
    public boolean getSelected() {
        return selected;
    }

    /** Selects or deselects the slice. */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public double getPercentage() {
        return percentage;
    }

    public int getColor() {
        return color;
    }
}
