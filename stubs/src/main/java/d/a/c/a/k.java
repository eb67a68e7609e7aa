// Stand-in for XCL-Charts' ArcPosition (short name d.a.c.a.k); written from the app's calls.
package d.a.c.a;

/** Where a touch fell on a pie or donut: the index of the slice in the data source. */
public class k {
    private final int dataId;

    public k(int dataId) {
        this.dataId = dataId;
    }

    /** The index of the touched slice. */
    public int b() {
        return dataId;
    }
}
