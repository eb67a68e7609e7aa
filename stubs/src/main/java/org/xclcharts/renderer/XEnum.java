// Stand-in for XCL-Charts' XEnum; written from the app's calls.
package org.xclcharts.renderer;

/** Holder of the chart enums. */
public final class XEnum {

    private XEnum() {
    }

    /** Where a piece of text goes relative to the chart's centre. */
    public enum Location {
        BOTTOM
    }
}
