/*
 * Draws a half-circle gauge across the bottom of the view: a thin outer ring in two colors, a
 * thick blue band inside it, a blue box around the band's oval and six white spokes fanning from
 * the bottom centre. initPaints, called by every constructor, fixes the pixel sizes and builds the
 * paints; onDraw reads the view size on each pass and lays its ovals out from it. The ring's color
 * split and the spoke angles both follow from angleStep.
 */
package com.telroto.driverhelper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcDialView extends View {

    private Context context;

    Path path;

    /**
     * 基本笔刷
     */
    Paint borderPaint;

    /**
     * 刻度尺画笔
     */
    Paint tickPaint;

    /**
     * 弧的画笔
     */
    Paint arcPaint;

    /**
     * 填充的画笔
     */
    Paint fillPaint;

    /**
     * 进度条画笔
     */
    Paint progressPaint;

    /**
     * 指针的画笔
     */
    Paint pointerPaint;

    /**
     * 高亮
     */
    Paint highlightPaint;

    /**
     * view的宽属性
     */
    private int drawWidth;

    /**
     * view的高属性
     */
    private int drawHeight;

    /**
     * 每次画刻度旋转的角度
     */
    private int angleStep;

    /**
     * 弧的宽度
     */
    private int arcStrokeWidth;

    /**
     * Half the band stroke (20 px); the inner oval is inset by it so the band's outer edge stays
     * clear of the ring.
     */
    private int radius;

    /**
     * 画大弧的时候长出来的长度
     */
    private int padding;

    /**
     * 进度弧的宽度和两个弧之间的距离
     */
    private int margin;

    public ArcDialView(Context context) {
        super(context);
        initPaints(context);
    }

    public ArcDialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public ArcDialView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context);
    }

    /**
     * 初始化画笔
     * @param context
     */
    private void initPaints(Context context) {
        this.context = context;//将Context传入将变量
        // All sizes are in pixels and fixed here; margin also serves as the stroke width of the
        // progress and highlight ring.
        arcStrokeWidth = 40;
        radius = arcStrokeWidth / 2;
        padding = 10;
        margin = 6;
        // Six steps of 30 degrees span the 180-degree half dial.
        this.angleStep = 30; //每次旋转的角度
        // 创建画笔
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true); //是否去除线的锯齿
        borderPaint.setColor(Color.BLUE);
        borderPaint.setStyle(Paint.Style.STROKE); //划线类型 设置Style 为空心
        borderPaint.setStrokeWidth(1); //设置线宽

        //刻度尺画笔
        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setColor(Color.WHITE);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(2);

        //弧的画笔
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(Color.parseColor("#3695F7"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(arcStrokeWidth);

        //填充的画笔
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.parseColor("#F57755"));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(1);

        //指针的画笔
        pointerPaint = new Paint();
        pointerPaint.setAntiAlias(true);
        pointerPaint.setColor(Color.RED);
        pointerPaint.setStyle(Paint.Style.FILL);
        pointerPaint.setStrokeWidth(2);

        //进度条画笔
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(Color.parseColor("#F57755"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(margin);

        //高亮画笔
        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(Color.parseColor("#F6C95A"));
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(margin);
    }

    /**
     * 画仪表盘
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawWidth = getWidth();
        // Each oval below starts near the top and reaches about twice the view's height, so only
        // its upper half shows; the outer oval spans y 6 to 2h + 12, with its centre at h + 9,
        // just under the bottom edge.
        drawHeight = getHeight();

        //Rect:原数组 矩形 的宽是整数， RectF:原数组 矩形 的宽是浮点数
        //生成弧外圈矩形坐标点
        RectF oval = new RectF(
                margin, margin, //左边和顶部起始点
                drawWidth - margin, //右边的起始点
                (drawHeight + margin) * 2); //弧作外接矩形的底部


        //生成弧内圈矩形坐标点
        RectF ovalInner = new RectF(
                margin + radius + padding + margin, margin + radius + padding + margin,
                drawWidth - (margin + radius + padding + margin),
                (drawHeight + margin+radius + padding + margin) * 2);

        //生成弧外圈矩形坐标点
        RectF ovalOuter = new RectF(
                margin + padding, margin + padding,
                drawWidth - (margin + padding),
                (drawHeight + margin + padding) * 2);


        // 画圆弧
        canvas.drawArc(
                oval, //第一个是图形周围的矩形坐标点
                3 * angleStep - 180, // 圆弧开始的位置
                6 * angleStep, //圆弧的角度，负进正出
                false, //False 表示不显示圆心 true 显示圆心
                highlightPaint); //第五个是 Paint 画笔，笔的参数意义上面已说明

        // With angleStep 30 this covers -180 (left end) to -90 (top); the highlight arc above
        // starts at -90 and sweeps 180 degrees clockwise, so the left quarter takes the progress
        // color and the right side the highlight color.
        canvas.drawArc(
                oval, //第一个是图形周围的矩形坐标点
                -180, // 圆弧开始的位置
                3 * angleStep, //圆弧的角度，负进正出
                false, //False 表示不显示圆心 true 显示圆心
                progressPaint); //第五个是 Paint 画笔，笔的参数意义上面已说明

        //画填充弧，在大弧上面画了一个小弧
        canvas.drawArc(ovalInner, -180, 180, true, arcPaint);


        // 旋转后直接恢复，不绘制任何内容
        canvas.save();
        canvas.rotate(angleStep * 2, drawWidth / 2, drawHeight);
        canvas.restore();

        //画刻度尺2
        canvas.save();
        // ovalInner is inset 6 + 20 + 10 + 6 = 42 px on the left, top and right, so the 40 px band
        // drawn on it has its outer edge at 22 px.
        canvas.drawRect(ovalInner,borderPaint);

        //第一步，确定基准点
        //第二步旋转
        int lineLength = drawWidth / 2;
        // The canvas is not restored inside the loop, so rotations add up and the spokes land at
        // 30, 60, ... 180 degrees around (drawWidth / 2, drawHeight); each line runs from the left
        // edge to that pivot, so at 90 it points straight up and at 180 it lies along the bottom
        // toward the right.
        for (int i = 0; i < 6; i++) {

            //绕基准点旋转
            canvas.rotate(angleStep,drawWidth/2,drawHeight);
            //旋转之后，画线
            canvas.drawLine(0,drawHeight,lineLength,drawHeight,tickPaint);
        }
        canvas.restore();
    }


    private void drawPlaceholder(Canvas canvas) {
    }
}
