/*
 * Keeps the cascading province, city and district wheels in step. Changing an upper wheel reloads
 * the lists below it and resets those wheels to their first entry.
 */
package com.zenvavik.apmanager.activity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class ShopAddressWheelListener implements OnWheelChangedListener {
    final ShopAddressActivity activity;

    ShopAddressWheelListener(ShopAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // For the province wheel, the children of its current entry go into selectedProvince and
        // provinceAdapter.
        if (wheel == this.activity.provinceWheelView) {

            this.activity.selectedProvince = this.activity.childrenAt(this.activity.provinces, this.activity.provinceWheelView.getCurrentItem());
            this.activity.provinceAdapter.setItems(this.activity.selectedProvince);
            // The city wheel is reset to 0 before it is read, so selectedCity comes from the first
            // entry of the new list; reading it first would use the previous province's index.
            // E.g. moving the province wheel to 3 loads the children of province entry 3, then the
            // children of their entry 0.
            this.activity.cityWheelView.setCurrentItem(0);
            this.activity.cityWheelView.invalidateWheel(true);
            this.activity.selectedCity = this.activity.childrenAt(this.activity.selectedProvince, this.activity.cityWheelView.getCurrentItem());
            this.activity.cityAdapter.setItems(this.activity.selectedCity);
            this.activity.districtWheelView.setCurrentItem(0);
            this.activity.districtWheelView.invalidateWheel(true);
            return;
        }
        // A city change refreshes only the district list; changes to the district wheel match
        // neither branch and do nothing.
        if (wheel == this.activity.cityWheelView) {
            this.activity.selectedCity = this.activity.childrenAt(this.activity.selectedProvince, this.activity.cityWheelView.getCurrentItem());
            this.activity.cityAdapter.setItems(this.activity.selectedCity);
            this.activity.districtWheelView.setCurrentItem(0);
            this.activity.districtWheelView.invalidateWheel(true);
            return;
        }
    }
}
