/*
 * LinearLayout that lists legend rows, each inflated from layout_legend with a coloured
 * GradientDrawable swatch, a label and an optional sub-label. setContent stores the lists and
 * rebuilds every row, and setContentWithColors and setData pass null for the parts they lack.
 * Order and shape are read only during a rebuild, so changing them takes effect at the next
 * setContent.
 */
package com.zenvavik.apmanager.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.util.DensityUtil;

import java.util.List;

public class Legend extends LinearLayout{

    /**
     * Any other order value builds rows from the last label to the first.
     */
    public static final int ORDER_UP = 11;

    /**
     * Shape codes for setShape; any other value leaves GradientDrawable's default rectangle.
     */
    private static final int SHAPE_RECTANGLE = 1;
    private static final int SHAPE_OVAL = 2;
    private static final int SHAPE_LINE = 3;

    private int[] colors;
    private List<String> labels;
    private List<String> subLabels;

    private int shape = SHAPE_RECTANGLE;

    private int order = ORDER_UP;

    public Legend(Context context) {
        this(context, null);
    }

    public Legend(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = DensityUtil.dp2px(15);
        setPadding(padding, padding, padding, padding);
    }

    /**
     * Old rows are cleared first, so null labels leave the legend empty. Null colours fall back to
     * a single red shared by every row.
     */
    private void refresh() {
        removeAllViews();
        if (labels == null) {
            return;
        }
        if (colors == null) {
            colors = new int[]{Color.RED};
        }
        if (order == ORDER_UP) {
            for (int i = 0; i < labels.size(); i++) {
                addItem(i);
            }
        } else {
            for (int i = labels.size()-1; i >= 0; i--) {
                addItem(i);
            }
        }
    }


    private void addItem(int i) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_legend, this, false);
        View shapeView = itemView.findViewById(R.id.shapeView);
        GradientDrawable shapeDrawable = new GradientDrawable();
        // Colours cycle by index: with 3 colours, i = 4 uses colors[1]. An empty colours array
        // fails in this modulo, so at least one entry is required.
        shapeDrawable.setColor(colors[i % colors.length]);
        if (shape == SHAPE_RECTANGLE) {
            shapeDrawable.setShape(GradientDrawable.RECTANGLE);
        } else if (shape == SHAPE_OVAL) {
            shapeDrawable.setShape(GradientDrawable.OVAL);
        } else if (shape == SHAPE_LINE) {
            shapeDrawable.setShape(GradientDrawable.LINE);
        }
        shapeView.setBackground(shapeDrawable);

        TextView label = (TextView) itemView.findViewById(R.id.textView1);
        label.setText(labels.get(i));

        TextView subLabel = (TextView) itemView.findViewById(R.id.textView2);
        // A sub-label shows only when the list has an entry at this index; a shorter or null list
        // hides the rest with GONE, so they take no space.
        if (subLabels != null && i >= 0 && i < subLabels.size()) {
            subLabel.setVisibility(VISIBLE);
            subLabel.setText(subLabels.get(i));
        } else {
            subLabel.setVisibility(GONE);
        }

        addView(itemView);
    }

    public void setContent(List<String> legendLabels, List<String> legendSubLabels, int[] legendColors) {
        labels = legendLabels;
        subLabels = legendSubLabels;
        colors = legendColors;
        refresh();
    }

    public void setContentWithColors(List<String> legendLabels, int[] legendColors) {
        setContent(legendLabels, null, legendColors);
    }

    public void setData(List<String> legendLabels) {
        setContentWithColors(legendLabels, null);
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getShape() {
        return shape;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

}
