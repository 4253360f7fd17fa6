/* Stand-in for MPAndroidChart's Chart (v2.1 API), which Maven Central does not serve: the base of
 * every chart view. It holds the data that is set and draws it in onDraw through the subclass (or
 * the "no data" text when there is none), then the marker view of the highlighted entry, the
 * description and the legend. A tap highlights the entry under it. */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {

    /** Paint of the "no data" text. */
    public static final int PAINT_INFO = 7;

    protected T data;
    protected Highlight highlight;
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final ChartAnimator animator;
    protected boolean touchEnabled = true;
    protected boolean highlightPerDrag;

    private final Legend legend = new Legend();
    private final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint descPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint legendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String description = "";
    private String noDataText = "No chart data available.";
    private String noDataTextDescription;
    private final float[] extraOffsets = new float[4];
    private boolean highlightPerTap = true;
    private MarkerView markerView;
    private boolean drawMarkerViews = true;
    private float downX;
    private float downY;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(dp(12f));
        descPaint.setColor(Color.BLACK);
        descPaint.setTextAlign(Paint.Align.RIGHT);
        descPaint.setTextSize(dp(9f));
        animator = new ChartAnimator(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                postInvalidate();
            }
        });
    }

    public void setData(T data) {
        this.data = data;
        this.highlight = null;
        invalidate();
    }

    /** Drops the data; the chart shows the "no data" text again. */
    public void clear() {
        this.data = null;
        this.highlight = null;
        invalidate();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionColor(int color) {
        descPaint.setColor(color);
    }

    /** Size in dp. */
    public void setDescriptionTextSize(float size) {
        // Taken as given here, with no limit; the library clamps the description size to 6–16 dp
        // before converting it to pixels.
        descPaint.setTextSize(dp(size));
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setNoDataTextDescription(String text) {
        this.noDataTextDescription = text;
    }

    public Paint getPaint(int which) {
        // Every constant other than PAINT_INFO gives null in this stub, while the library also
        // returns its description paint for PAINT_DESCRIPTION.
        return which == PAINT_INFO ? infoPaint : null;
    }

    /** Extra room (dp) kept free around the drawing. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTap = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /** For flings, which this stand-in has not. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setMarkerView(MarkerView markerView) {
        this.markerView = markerView;
    }

    public void setDrawMarkerViews(boolean enabled) {
        this.drawMarkerViews = enabled;
    }

    public Legend getLegend() {
        return legend;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public void animateX(int durationMillis) {
        animator.animateX(durationMillis);
    }

    public void animateY(int durationMillis) {
        animator.animateY(durationMillis);
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Adds to offsets (left, top, right, bottom; px) the room the subclass needs for its labels. */
    protected abstract void calculateOffsets(float[] offsets);

    protected abstract void drawData(Canvas canvas);

    /** Point (px) the marker of the highlighted entry points at. */
    protected abstract float[] getMarkerPosition(Entry e, Highlight h);

    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Legend rows: by default one per data set, with the set's first colour. */
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (DataSet<?> set : data.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor(0));
        }
    }

    protected String formatValue(DataSet<?> set, Entry e, float value, int dataSetIndex) {
        ValueFormatter formatter = set.getValueFormatter();
        if (formatter != null) {
            return formatter.getFormattedValue(value, e, dataSetIndex, viewPortHandler);
        }
        return new DecimalFormat("###,###,##0.0").format(value);
    }

    protected Entry getEntry(Highlight h) {
        if (data == null || h.getDataSetIndex() >= data.getDataSets().size()) {
            return null;
        }
        for (Entry e : data.getDataSets().get(h.getDataSetIndex()).getYVals()) {
            if (e.getXIndex() == h.getXIndex()) {
                return e;
            }
        }
        return null;
    }

    /**
     * The body is empty here, so child views are never laid out, while the library lays each child
     * out over the whole chart.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (data == null) {
            canvas.drawText(noDataText, width / 2f, height / 2f, infoPaint);
            if (noDataTextDescription != null && noDataTextDescription.length() > 0) {
                canvas.drawText(noDataTextDescription, width / 2f, height / 2f - infoPaint.ascent() * 1.5f, infoPaint);
            }
            return;
        }

        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        if (legend.isEnabled()) {
            collectLegend(labels, colors);
            legendPaint.setTextSize(dp(legend.getTextSize()));
            legendPaint.setColor(legend.getTextColor());
        }
        float[] offsets = new float[4];
        for (int i = 0; i < 4; i++) {
            offsets[i] = dp(extraOffsets[i]);
        }
        if (!labels.isEmpty()) {
            offsets[3] += legendPaint.getTextSize() * 2f;
        }
        viewPortHandler.setChartDimens(width, height);
        calculateOffsets(offsets);
        viewPortHandler.restrainViewPort(offsets[0], offsets[1], offsets[2], offsets[3]);

        drawData(canvas);

        if (highlight != null && markerView != null && drawMarkerViews) {
            Entry e = getEntry(highlight);
            if (e != null) {
                markerView.refreshContent(e, highlight);
                float[] pos = getMarkerPosition(e, highlight);
                markerView.draw(canvas, pos[0], pos[1]);
            }
        }

        if (description != null && description.length() > 0) {
            canvas.drawText(description, width - offsets[2] - dp(10f), height - offsets[3] - dp(10f), descPaint);
        }

        float x = offsets[0];
        float y = height - offsets[3] + legendPaint.getTextSize() * 1.5f;
        float form = legendPaint.getTextSize() * 0.8f;
        for (int i = 0; i < labels.size(); i++) {
            legendPaint.setColor(colors.get(i));
            canvas.drawRect(x, y - form, x + form, y, legendPaint);
            x += form + dp(4f);
            String label = labels.get(i) == null ? "" : labels.get(i);
            legendPaint.setColor(legend.getTextColor());
            canvas.drawText(label, x, y, legendPaint);
            x += legendPaint.measureText(label) + dp(10f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        boolean tap = Math.abs(x - downX) < ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && Math.abs(y - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (highlightPerDrag && !tap) {
                    highlight = getHighlightByTouchPoint(x, y);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (tap && highlightPerTap) {
                    Highlight h = getHighlightByTouchPoint(x, y);
                    if (h != null && highlight != null && h.getXIndex() == highlight.getXIndex()
                            && h.getDataSetIndex() == highlight.getDataSetIndex()) {
                        h = null;
                    }
                    highlight = h;
                    invalidate();
                    performClick();
                }
                break;
        }
        return true;
    }
}
