/*
 * Holds back a fragment's data load until four conditions hold: the user can see it, its view
 * exists, the subclass has called markPrepared, and no load has run since loaded was last cleared.
 * Each lifecycle callback and setUserVisibleHint updates its flag and retries tryLoadData. That
 * method calls the abstract loadData at most once per cycle, and it passes true only on the first
 * load after onCreate.
 */
package com.zenvavik.apmanager.fragment;

import android.os.Bundle;
import android.view.View;

public abstract class LazyLoadFragment extends com.zenvavik.apmanager.BaseFragment2 {
    private boolean userVisible ;       //是否对用户可见
    private boolean viewCreated ;       //视图是否已创建
    protected boolean prepared ;        //布局是否加载完毕
    private boolean loaded ;            //数据是否加载完毕
    private boolean firstLoad ;         //是否为第一次加载


    /**
     * Example: the view is created and marked prepared while hidden, so nothing loads; a later
     * setUserVisibleHint(true) supplies the last flag and the load runs.
     */
    private void tryLoadData(){
        if(userVisible && viewCreated && prepared && !loaded){
            loadData(firstLoad);
            loaded = true;
            firstLoad = false;
        }
    }

    protected abstract void loadData(boolean on);


    protected final void markPrepared(){
        prepared = true;
        tryLoadData();
    }


    protected final boolean isPrepared(){
        return prepared;
    }


    protected void resetLoaded(){
        loaded = false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firstLoad = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        loaded = false;
        prepared = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if(!userVisible){
            loaded = false;
        }
        tryLoadData();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if(userVisible){
            tryLoadData();
        }else {
            // Clearing loaded when the fragment is hidden makes the next time it becomes visible
            // load the data again.
            loaded = false;
        }
    }

}
