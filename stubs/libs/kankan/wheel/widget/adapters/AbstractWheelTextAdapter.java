/* Stand-in for android-wheel's AbstractWheelTextAdapter, which Maven Central does not serve: shows
 * each item as a centred line of text that the subclass supplies. */
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // No range check is made here; the library's adapter returns null for an index outside 0
        // to getItemsCount() - 1.
        TextView view = convertView instanceof TextView ? (TextView) convertView : null;
        if (view == null) {
            view = new TextView(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.rgb(0x58, 0x58, 0x58));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            view.setLines(1);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                    context.getResources().getDisplayMetrics());
            view.setPadding(0, padding, 0, padding);
        }
        view.setText(getItemText(index));
        return view;
    }
}
