/*
 * Draws a radar chart: five grid rings and spokes, each added series as a half-transparent fill
 * with an opaque outline and optional value text, then vertex labels with optional icons outside
 * the grid. count() gives the number of vertices: the larger of the label count and the size of
 * the first series. x and y place vertex i at angle 2πi/n, clockwise from straight up. Series
 * accumulate through setData until clearRadarData; every setter triggers a redraw, and nothing is
 * drawn with fewer than three vertices.
 */
package com.torlara.vrfamily.widget.radarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 雷达图：蛛网、数据多边形、顶点文字与图标、数值文字。第一个顶点在正上方，其余按顺时针排列。
 */
public class RadarView extends View {
    private static final int LAYERS = 5;
    /**
     * Values map linearly onto the radius: 10 reaches the outer ring and 5 the middle ring.
     */
    private static final float MAX_VALUE = 10f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mDensity;
    private final List<RadarData> mRadarData = new ArrayList<>();
    private List<String> mVertexText = new ArrayList<>();
    private List<Integer> mVertexIconResid = new ArrayList<>();
    /**
     * Empty by default, so every label uses the 20 dp fallback in onDraw.
     */
    private float[] mVertexTextOffsets = new float[0];

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
    }

    /**
     * 每个顶点文字到蛛网的距离 (dp)
     */
    public void setVertexTextOffsets(float[] offsets) {
        mVertexTextOffsets = offsets;
        invalidate();
    }

    public void setVertexText(List<String> vertexText) {
        mVertexText = vertexText;
        invalidate();
    }

    public void setVertexIconResid(List<Integer> vertexIconResid) {
        mVertexIconResid = vertexIconResid;
        invalidate();
    }

    /**
     * Adds a series rather than replacing one; call clearRadarData first to swap the data.
     */
    public void setData(RadarData data) {
        mRadarData.add(data);
        invalidate();
    }

    public void clearRadarData() {
        mRadarData.clear();
        invalidate();
    }

    private int count() {
        // For example, four labels and a five-value first series give five vertices; later series
        // do not change the count.
        return Math.max(mVertexText.size(), mRadarData.isEmpty() ? 0 : mRadarData.get(0).value.size());
    }

    private float x(int i, float r) {
        // sin for x and a subtracted cos for y put vertex 0 straight up and go clockwise in screen
        // coordinates. With n = 4, vertex 1 is at (cx + r, cy), directly right of the centre.
        return getWidth() / 2f + r * (float) Math.sin(2 * Math.PI * i / count());
    }

    private float y(int i, float r) {
        return getHeight() / 2f - r * (float) Math.cos(2 * Math.PI * i / count());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n < 3) return;
        // The grid radius is 55% of half the shorter side, which leaves room outside it for labels
        // and icons.
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.55f;

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mDensity);
        mPaint.setColor(Color.LTGRAY);
        for (int layer = 1; layer <= LAYERS; layer++) {
            // Rings at 1/5 through 5/5 of the radius; null values make drawPolygon use the given
            // radius for every vertex.
            drawPolygon(canvas, radius * layer / LAYERS, null);
        }
        for (int i = 0; i < n; i++) {
            canvas.drawLine(getWidth() / 2f, getHeight() / 2f, x(i, radius), y(i, radius), mPaint);
        }

        for (RadarData data : mRadarData) {
            mPaint.setColor(data.color);
            mPaint.setStyle(Paint.Style.FILL);
            // setColor also resets alpha, so alpha is set after it: about half opacity for the
            // fill, then restored to full for the outline, so overlapping series and the grid stay
            // visible.
            mPaint.setAlpha(0x80);
            drawPolygon(canvas, radius, data.value);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setAlpha(0xff);
            drawPolygon(canvas, radius, data.value);
            if (!data.valueTextEnable) continue;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(data.valueTextColor);
            mPaint.setTextSize(data.valueTextSize);
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < data.valueText.size() && i < data.value.size(); i++) {
                // The text is centred on the data point itself; for example, a value of 5 sits
                // halfway along its spoke.
                float r = radius * data.value.get(i) / MAX_VALUE;
                canvas.drawText(data.valueText.get(i), x(i, r), y(i, r), mPaint);
            }
        }

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextSize(12 * mDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        int iconSize = (int) (16 * mDensity);
        for (int i = 0; i < mVertexText.size(); i++) {
            // The dp offset is converted to pixels and then halved. The default 20 gives 10 dp
            // beyond the grid, so an offset of 40 is needed for the label to sit 20 dp out.
            float offset = (i < mVertexTextOffsets.length ? mVertexTextOffsets[i] : 20) * mDensity / 2;
            float tx = x(i, radius + offset);
            float ty = y(i, radius + offset);
            // The label's baseline is half an icon below the anchor point, and the icon fills the
            // icon-sized square just above it, so each icon sits over its label.
            canvas.drawText(mVertexText.get(i), tx, ty + iconSize / 2f, mPaint);
            // The drawable is looked up on every draw. Icons are optional per vertex, and indices
            // beyond the icon list are skipped.
            Drawable icon = i < mVertexIconResid.size() ? ContextCompat.getDrawable(getContext(), mVertexIconResid.get(i)) : null;
            if (icon != null) {
                icon.setBounds((int) tx - iconSize / 2, (int) ty - iconSize, (int) tx + iconSize / 2, (int) ty);
                icon.draw(canvas);
            }
        }
    }

    /**
     * values 为 null 时画满半径的正多边形
     */
    private void drawPolygon(Canvas canvas, float radius, List<Float> values) {
        mPath.reset();
        for (int i = 0; i < count(); i++) {
            // Values missing past values.size() count as 0, which pulls that vertex to the centre
            // instead of failing.
            float r = values == null ? radius : radius * (i < values.size() ? values.get(i) : 0) / MAX_VALUE;
            if (i == 0) mPath.moveTo(x(i, r), y(i, r));
            else mPath.lineTo(x(i, r), y(i, r));
        }
        // Closing joins the last vertex back to the first.
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
