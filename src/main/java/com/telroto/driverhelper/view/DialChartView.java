/*
 * Draws a half-circle dial that shows how far a run of numbered periods has got, using the
 * XCL-Charts DialChart. The constructors set the sweep and the two ring colours. setProgress then
 * adds a two-part stroke ring, a ring of period tick labels and a pointer, and asks for a redraw.
 * onSizeChanged gives the chart its pixel range, and render, called by GraphicalView, draws it.
 */
package com.telroto.driverhelper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.xclcharts.chart.DialChart;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.axis.RoundAxisRender;
import org.xclcharts.renderer.plot.PlotAttrInfo;
import org.xclcharts.view.GraphicalView;

public class DialChartView extends GraphicalView {
	private String tag = "DialChart03View";
	/**
	 * The one chart object that setProgress configures and render draws.
	 */
	private DialChart chart = new DialChart();
	private float ratio = 0.1f;
	/**
	 * Ring segment colours, filled by initChartAngles; the first paints the done part and the
	 * second the remaining part.
	 */
	List<Integer> colors;

	public DialChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initChart();
	}

	public DialChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initChart();
	}

	public DialChartView(Context context) {
		super(context);
		initChart();
	}

	private void addLabels(){
		// 底部标签
		PlotAttrInfo Label = chart.getPlotAttrInfo();
		Paint labelPaint = new Paint();
		labelPaint.setColor(Color.WHITE);
		labelPaint.setTextAlign(Paint.Align.RIGHT);
		labelPaint.setTextSize(35);
		labelPaint.setFakeBoldText(true);
		labelPaint.setAntiAlias(true);//抗锯齿
		Label.addAttributeInfo(XEnum.Location.BOTTOM,"4",0.1f,labelPaint);

		Paint labelPaint1 = new Paint();
		labelPaint1.setColor(Color.WHITE);
		labelPaint1.setTextAlign(Paint.Align.LEFT);
		labelPaint1.setTextSize(30);
		labelPaint1.setFakeBoldText(true);
		labelPaint1.setAntiAlias(true);//抗锯齿
		Label.addAttributeInfo(XEnum.Location.BOTTOM,"/10期",0.1f,labelPaint1);
	}

	private void initChart() {
		initChartAngles();
	}

	/**
	 * A null progress or total returns at once and leaves the chart as it was.
	 */
	public void setProgress(Integer progress, Integer total){
		if(progress == null || total == null){
			return;
		}
		try {
			List<Float> datas = new ArrayList<>();
			// Both values are shifted down by one. For example, progress 4 of 10 gives 3/9 ≈ 0.333
			// done and 6/9 ≈ 0.667 remaining, which always sum to 1. With a total of 1 the divisor
			// stays 1, so the only period shows as all remaining.
			float avg = progress - 1 ;
			float totalf = Math.max(total - 1, 1) ;
			float pavg = avg/totalf;
			datas.add(pavg);
			datas.add((totalf-avg)/totalf);
			// The two fractions pair in order with the two colours, so the done share is drawn in
			// the first colour.
			chart.addStrokeRingAxis(0.9f, 0.75f, datas, colors);
			List<String> labels = new ArrayList<>();
			// One label per period, from "1期" to total; a total of 0 or less adds no labels.
			for (int i = 1; i <=total; ++i) {
				labels.add(i + "期");
			}
			// The styling lines that follow pick this tick axis by position 1 in the axis list, so
			// they rely on it being the second axis, after the stroke ring.
			chart.addInnerTicksAxis(0.85f, labels);
			((RoundAxisRender) chart.getPlotAxis().get(1)).getTickLabelPaint().setTextSize(22);
			((RoundAxisRender) chart.getPlotAxis().get(1)).getTickLabelPaint().setColor(Color.BLACK);
			((RoundAxisRender) chart.getPlotAxis().get(1)).getTickMarksPaint().setColor(Color.WHITE);
			((RoundAxisRender) chart.getPlotAxis().get(1)).hideAxisLine();
			((RoundAxisRender) chart.getPlotAxis().get(1)).setDetailModeSteps(3);
			// The pointer takes the same fraction as the done segment, so it sits on the edge
			// between done and remaining: 4 of 10 puts it a third of the way round.
			chart.getPointer().setPercentage(pavg);
			chart.getPointer().setLength(0.9f);
			chart.getPointer().hideBaseCircle();
			// Requests a redraw, which reaches render with the new axes.
			invalidate();
		} catch (Exception e) {
			// A failure only prints the trace, so any axes added before it stay on the chart.
			e.printStackTrace();
		}
	}


	/**
	 * Start angle and total angle of 180 degrees make the dial a half circle; each call replaces
	 * the colours list.
	 */
	public void initChartAngles() {
		try {
			chart.setTotalAngle(180f);
			chart.setStartAngle(180f);

			colors = new ArrayList<Integer>();
			colors.add(Color.rgb(245,119,85) );
			colors.add(Color.rgb(246,201,90) );

		} catch (Exception e) {
			Log.e(tag, e.toString());
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The chart draws within the view's current pixel size, so it has no range until the first
		// size change.
		chart.setChartRange(w, h);

	}


	@Override
	public void render(Canvas canvas) {
		try {
			// Render errors are logged under tag instead of being thrown out of the draw pass.
			chart.render(canvas);
		} catch (Exception e) {
			Log.e(tag, e.toString());
		}
	}

}
