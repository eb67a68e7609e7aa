// Stand-in for XCL-Charts' ArcPosition; written from the app's calls.
package org.xclcharts.event.click;

/** Where a touch fell on a pie or donut: the index of the slice in the data source. */
public class ArcPosition {
    private final int dataId;

    public ArcPosition(int dataId) {
        this.dataId = dataId;
    }

    /** The index of the touched slice. */
    public int getDataID() {
        return dataId;
    }
}
