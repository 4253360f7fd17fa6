/*
 * Singleton preference-backed cache of shop-type CascadeItems that follows the same network path
 * as LocationCache. loadFromNetwork keeps the callback; the response handler stores the list,
 * schedules SaveShopTypeTask and reports -1, and an ApiError reports 0.
 */
package com.zenvavik.apmanager.store;

import com.zenvavik.apmanager.bean.CascadeItem;
import com.zenvavik.apmanager.http.request.param.GetShopTypeParam;
import com.zenvavik.apmanager.http.request.response.ShopTypeResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.task.TaskExecutor;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopTypeCache extends PrefListCache<CascadeItem>{
    private static ShopTypeCache instance = new ShopTypeCache();


    private LoadCallback listener;

    public static ShopTypeCache getInstance() {
        return instance;
    }

    @Override
    public void loadFromNetwork(LoadCallback listener) {
        this.listener = listener;

        GetShopTypeParam param = new GetShopTypeParam();
        ApiService.create(this).getShopType(param);
    }

    @Override
    protected String getCacheName() {
        return getClass().getSimpleName();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShopTypeResponse response) {
        if (response.getBaseDataList() != null) {
            setItems(response.getBaseDataList());
            TaskExecutor.execute(new SaveShopTypeTask(this));
        }
        if (listener != null) {
            listener.onResult(-1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {
        if (listener != null) {
            listener.onResult(0);
        }
    }
}
