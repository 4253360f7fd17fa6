/*
 * Receives the accepted start and end dates, together with the menu that produced them.
 */
package com.zenvavik.apmanager.menu;

import java.util.Date;

public interface DateRangeListener {
    void onDateRangeSelected(DateRangeMenu menu, Date startDate, Date endDate);

}
