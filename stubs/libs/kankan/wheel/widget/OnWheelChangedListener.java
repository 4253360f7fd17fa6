/* Stand-in for android-wheel's OnWheelChangedListener, which Maven Central does not serve: told
 * when the current item of a wheel changes. */
package kankan.wheel.widget;

public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
