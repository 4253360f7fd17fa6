/*
 * Serializable holder for the statistics, visit counts and shop that ProbeStatDataFragment reads
 * from its arguments or saved state.
 */
package com.zenvavik.apmanager.fragment;

import com.zenvavik.apmanager.bean.Shop;
import com.zenvavik.apmanager.bean.StatData;
import com.zenvavik.apmanager.bean.VisitData;

import java.io.Serializable;

public class ProbeStatDataFragment$StatVisitData implements Serializable{
    public StatData statData;
    public VisitData visitData;
    public Shop shop;
}
