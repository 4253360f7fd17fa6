/* Stand-in for android-wheel's WheelViewAdapter, which Maven Central does not serve: the items a
 * WheelView shows. */
package kankan.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {

    /**
     * The library's interface also has getEmptyItem and methods to register and unregister a data
     * set observer.
     */
    int getItemsCount();

    /** The view of one item; convertView is an earlier view that may be reused. */
    View getItem(int index, View convertView, ViewGroup parent);
}
