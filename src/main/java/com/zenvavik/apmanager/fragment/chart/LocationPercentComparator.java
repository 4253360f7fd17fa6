/*
 * Orders DistributionStat items by percent, smallest first, for the location chart.
 */
package com.zenvavik.apmanager.fragment.chart;

import com.zenvavik.apmanager.bean.DistributionStat;

import java.util.Comparator;

/**
 * Function:按各个区域的占比从小到大比较
 */

class LocationPercentComparator implements Comparator {
    final HisStatLocationChartFragment fragment;

    LocationPercentComparator(HisStatLocationChartFragment fragment) {
        this.fragment = fragment;
    }

    public int compareByPercent(DistributionStat stat1, DistributionStat stat2) {
        // Returns only 1, -1 or 0 rather than a difference; for percents 0.2 and 0.5 it gives -1,
        // so the smaller sorts first.
        return stat1.getPercent() > stat2.getPercent() ? 1 : stat1.getPercent() < stat2.getPercent() ? -1 : 0;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        DistributionStat stat1 = (DistributionStat) lhs;
        DistributionStat stat2 = (DistributionStat) rhs;
        return compareByPercent(stat1, stat2);
    }
}
