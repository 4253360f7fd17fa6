/* Stand-in for android-wheel's WheelView, which Maven Central does not serve: a View that shows the
 * current item of its adapter in the middle between two lines, with the neighbouring items above
 * and below (fading out), as many rows as setVisibleItems asks. Dragging it up or down moves the
 * current item one row per row dragged; every change of the current item is told to the changing
 * listeners. */
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

public class WheelView extends View {

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint();
    private WheelViewAdapter viewAdapter;
    private int visibleItems = 5;
    private int currentItem;
    /** One item view, reused for every row drawn. */
    private View itemView;
    private int itemHeight;
    /** How far (px) the rows are dragged from their places. */
    private float scrollOffset;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.rgb(0xCC, 0xCC, 0xCC));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
    }

    public void setVisibleItems(int count) {
        this.visibleItems = count;
        requestLayout();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.viewAdapter = adapter;
        invalidateWheel(true);
    }

    /**
     * Only changing listeners exist here; the library's wheel also takes scrolling and clicking
     * listeners.
     */
    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** An index outside the adapter's items is ignored. */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, currentItem);
        }
        invalidate();
    }

    /** Redraws the wheel; with clearCaches the item views are built anew from the adapter. */
    public void invalidateWheel(boolean clearCaches) {
        if (clearCaches) {
            itemView = null;
            itemHeight = 0;
            requestLayout();
        }
        invalidate();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private View getItemView(int index, int width) {
        itemView = viewAdapter.getItem(index, itemView, null);
        itemView.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return itemView;
    }

    private int getItemHeight() {
        if (itemHeight == 0) {
            if (getItemsCount() > 0) {
                itemHeight = getItemView(0, getWidth()).getMeasuredHeight();
            }
            if (itemHeight == 0) {
                itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
            }
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getItemHeight() * visibleItems;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        int rowHeight = getItemHeight();
        float center = getHeight() / 2f;
        int half = visibleItems / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = currentItem + k;
            if (index < 0 || index >= count) {
                continue;
            }
            View view = getItemView(index, getWidth());
            view.layout(0, 0, getWidth(), rowHeight);
            float top = center - rowHeight / 2f + k * rowHeight + scrollOffset;
            float distance = Math.abs(top + rowHeight / 2f - center) / (getHeight() / 2f);
            view.setAlpha(Math.max(0.15f, 1f - distance * 0.85f));
            canvas.save();
            canvas.translate(0, top);
            view.draw(canvas);
            canvas.restore();
        }
        // The middle row is marked by two grey lines here; the library's wheel draws a centre
        // drawable and gradient shadows at top and bottom instead.
        canvas.drawLine(0, center - rowHeight / 2f, getWidth(), center - rowHeight / 2f, linePaint);
        canvas.drawLine(0, center + rowHeight / 2f, getWidth(), center + rowHeight / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        int rowHeight = getItemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down brings the items above into the middle, dragging up those below.
                while (scrollOffset > rowHeight / 2f && currentItem > 0) {
                    scrollOffset -= rowHeight;
                    setCurrentItem(currentItem - 1);
                }
                while (scrollOffset < -rowHeight / 2f && currentItem < getItemsCount() - 1) {
                    scrollOffset += rowHeight;
                    setCurrentItem(currentItem + 1);
                }
                scrollOffset = Math.max(-rowHeight / 2f, Math.min(rowHeight / 2f, scrollOffset));
                invalidate();
                break;
            // The rows jump back to their places at once on release; the library's wheel flings
            // and then scrolls smoothly to the nearest item.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollOffset = 0;
                invalidate();
                break;
        }
        return true;
    }
}
