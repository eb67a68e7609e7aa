// Stand-in for XCL-Charts' PieData (short name d.a.a.C); written from the app's calls.
package d.a.a;

/** One slice of a pie or donut: a key, a label, its percentage (0-100) and its colour. */
public class C {
    private final String key;
    private final String label;
    private final double percentage;
    private final int color;
    private boolean selected;

    public C(String key, String label, double percentage, int color) {
        this.key = key;
        this.label = label;
        this.percentage = percentage;
        this.color = color;
    }

    /** Whether the slice is selected (drawn pulled out). */
    public boolean h() {
        return selected;
    }

    /** Selects or deselects the slice. */
    public void a(boolean selected) {
        this.selected = selected;
    }

    public double getPercentage() {
        return percentage;
    }

    public int getColor() {
        return color;
    }
}
