package com.telroto.driverhelper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.telroto.driverhelper.bean.ContractEntity;
import com.telroto.driverhelper.bean.IndexCountEntity;
import com.telroto.driverhelper.util.Logger;

import java.util.LinkedList;

import org.xclcharts.chart.DountChart;
import org.xclcharts.chart.PieData;
import org.xclcharts.event.click.ArcPosition;
import org.xclcharts.view.ChartView;

/**
 * Donut chart view over DountChart. Each setter clears the slice list and refills it from index or
 * contract data as percentages. It then hands the list to the chart with inner radius 0.8 and asks
 * for a redraw. Slices have empty labels and fixed colours. onSizeChanged gives the chart its
 * drawing range and render draws it, logging any exception instead of letting it escape the draw.
 */
public class DountChartView extends ChartView {

	private DountChart chart = new DountChart();
	/**
	 * Rebuilt by both setters and given to the chart as its data source; highlightAt indexes it by
	 * the chart's data ID.
	 */
	LinkedList<PieData> slices = new LinkedList<>();

    public DountChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

	public DountChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DountChartView(Context context) {
		super(context);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		chart.setChartRange(w, h);
	}

	@Override
	public void render(Canvas canvas) {
		try{
			chart.render(canvas);
		}catch (Exception e){
			Logger.logError(e.toString());
		}
	}

	/**
	 * Set data to chart.
	 * 
	 * @param data
	 */
	public void setIndexData(IndexCountEntity.Data data) {
        // Clearing first makes each call replace the slices instead of appending to the previous
        // data.
        slices.clear();
        addIndexSlices(data);
        refreshChart();

        invalidate();
    }
	/**
	 * Set data to chart.
	 *
	 * @param data
	 */
	public void setContractData(ContractEntity.Data data) {
        slices.clear();
        addContractSlices(data);
        refreshChart();

        invalidate();
    }

    private void addIndexSlices(IndexCountEntity.Data data) {

        int totalNum = data.getTotalNum();
        // A zero total returns before dividing, leaving no slices.
        if (totalNum == 0) {
            return;
        }
        slices.add(new PieData("", "", data.getScore3() * 100 / totalNum, Color.rgb(245, 119, 85)));
        slices.add(new PieData("", "", data.getScore3_6() * 100 / totalNum, Color.rgb(54, 149, 247)));
        slices.add(new PieData("", "", data.getScore7_10() * 100 / totalNum, Color.rgb(246, 201, 90)));
        slices.add(new PieData("", "", data.getScore11() * 100 / totalNum, Color.rgb(86, 208, 245)));
    }

    private void addContractSlices(ContractEntity.Data data) {
        int totalPeriods = data.getTotalPeriods();
        // With no periods nothing is added, so the chart receives an empty list and draws no
        // slices.
        if (totalPeriods == 0) {
            return;
        }
        // Integer division truncates: 3 of 12 periods gives 25, making slices of 75 and 25; 1 of 3
        // gives 33 and 67, so the two always sum to 100.
        int percent = data.getCurrentPeriods() * 100 / totalPeriods;
        slices.add(new PieData("", "", 100 - percent, Color.rgb(248, 67, 36)));
        slices.add(new PieData("", "", percent, Color.rgb(54, 149, 247)));
    }

    private void refreshChart() {

        try {
            // Called even when the slices are empty, so the chart's old data is replaced rather
            // than kept.
            chart.setDataSource(slices);
            chart.setInnerRadius(0.8f);
        } catch (Exception ex) {
            Logger.logError(ex.toString());
        }
    }

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true claims every gesture, so the later events of a touch keep arriving at
		// this view.
		super.onTouchEvent(event);

        event.getAction();
        return true;
	}

	/**
	 * Marks the slice under (x, y) selected and the others unselected, then redraws. It returns
	 * early when the chart is not listening for clicks, when no slice is under the point, or,
	 * without redrawing, when the hit slice is already selected.
	 */
	private void highlightAt(float x, float y) {
		if (!chart.getListenItemClickStatus()) {
			return;
		}

		// A null record means the point lies on no arc.
		ArcPosition value = chart.getPositionRecord(x, y);
		if (value == null)
			return;

		// Get the slice to be highlighted
		PieData slice = slices.get(value.getDataID());

		// Already highlighted, return
		boolean isChanged = false;
		for (int i = 0; i < slices.size(); i++) {
			PieData s = slices.get(i);
			if (i == value.getDataID()) {
				if (s.getSelected()) {
					return;
				}
				s.setSelected(true);
				isChanged = true;
			} else {
				s.setSelected(false);
				isChanged = true;
			}
		}

		if (isChanged) {
			invalidate();
		}
	}
}
