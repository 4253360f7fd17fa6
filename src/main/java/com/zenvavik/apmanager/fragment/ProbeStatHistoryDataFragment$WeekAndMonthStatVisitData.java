/*
 * Serializable bundle of week and month detection statistics and visitor counts.
 * ProbeStatHistoryDataFragment receives it as a sticky event and keeps it in saved state.
 */
package com.zenvavik.apmanager.fragment;

import com.zenvavik.apmanager.bean.StatData;
import com.zenvavik.apmanager.bean.VisitData;

import java.io.Serializable;

public class ProbeStatHistoryDataFragment$WeekAndMonthStatVisitData implements Serializable{
    public StatData weekStatData;
    public StatData monthStatData;

    public VisitData weekVisitData;
    public VisitData monthVisitData;

    /**
     * Any of the four parts may be null. The fragment handles each period on its own and shows the
     * empty state only when all four are null.
     */
    public ProbeStatHistoryDataFragment$WeekAndMonthStatVisitData(StatData weekStatData, StatData monthStatData, VisitData weekVisitData, VisitData monthVisitData) {
        this.weekStatData = weekStatData;
        this.monthStatData = monthStatData;
        this.weekVisitData = weekVisitData;
        this.monthVisitData = monthVisitData;
    }
}
