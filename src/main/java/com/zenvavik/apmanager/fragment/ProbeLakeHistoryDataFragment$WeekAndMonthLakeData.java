/*
 * Serializable pair of week and month LakeData that the history fragment receives as a sticky
 * event and keeps in saved state. Either half may be null.
 */
package com.zenvavik.apmanager.fragment;

import com.zenvavik.apmanager.bean.LakeData;

import java.io.Serializable;

public class ProbeLakeHistoryDataFragment$WeekAndMonthLakeData implements Serializable {
        public LakeData weekLakeData;
        public LakeData monthLakeData;

        public ProbeLakeHistoryDataFragment$WeekAndMonthLakeData(LakeData week, LakeData month) {
            this.weekLakeData = week;
            this.monthLakeData = month;
        }
    }
