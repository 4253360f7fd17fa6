/* Stand-in for MPAndroidChart's Legend (v2.1 API), which Maven Central does not serve: the colour
 * key a chart draws below its data while it is enabled. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
