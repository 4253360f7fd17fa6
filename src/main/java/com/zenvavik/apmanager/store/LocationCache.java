/*
 * Singleton preference-backed cache of a three-level CascadeItem tree, used to turn province, city
 * and county names into the realValue of the matching leaf. When memory and preferences are both
 * empty, loadFromNetwork keeps the callback. The EventBus handlers then store the response list,
 * schedule a save through TaskExecutor and report -1, or report 0 on an ApiError.
 */
package com.zenvavik.apmanager.store;

import com.zenvavik.apmanager.bean.CascadeItem;
import com.zenvavik.apmanager.http.request.param.GetLocationParam;
import com.zenvavik.apmanager.http.request.response.LocationResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.task.TaskExecutor;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationCache extends PrefListCache<CascadeItem> {

    private static LocationCache instance = new LocationCache();

    private LoadCallback listener;

    /**
     * 查找匹配的区域，找到则返回该区域；未找到时返回列表最后一项，列表为空则返回null
     */
    private static CascadeItem findCascadeItem(String values,List<CascadeItem> children){
        // Entries are tried in list order and the first hit wins. Only the equality test ignores
        // case; the two contains tests are case-sensitive. For example, values "Guangdong
        // Province" matches a showValue of "Guangdong".
        CascadeItem c = null;
        if(children != null && children.size() != 0){
            for(int i=0; i<children.size(); i++){
                c = children.get(i);
                String showValue = c.getShowValue();
                // A null values or a null showValue never matches.
                if((values != null && values.equalsIgnoreCase(showValue)) || (values != null && showValue != null && values.contains(showValue))
                        || (showValue != null && values != null && showValue.contains(values))){
                    return c;
                }
            }
        }
        return c;
    }

    public static LocationCache getInstance() {
        return instance;
    }

    /**
     * Walks province, then city among its children, then county. Because findCascadeItem falls
     * back to the last entry, unmatched names still yield a value; "" comes back only when a
     * level's list is null or empty.
     */
    public String resolveRealValue(String province, String city, String county){
        String realValue = "";
        CascadeItem cascadeItem1 = findCascadeItem(province,getItems());
        if(cascadeItem1 != null){
            CascadeItem cascadeItem2 = findCascadeItem(city, cascadeItem1.getChildren());
            if(cascadeItem2 != null){
                CascadeItem cascadeItem3 = findCascadeItem(county,cascadeItem2.getChildren());
                if(cascadeItem3 != null){
                    realValue = cascadeItem3.getRealValue();
                }
            }
        }
        return realValue;
    }

    @Override
    public void loadFromNetwork(LoadCallback listener) {
        this.listener = listener;
        GetLocationParam param = new GetLocationParam();
        ApiService.create(this).getLocation(param);
    }

    @Override
    protected String getCacheName() {
        return getClass().getSimpleName();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationResponse response) {
        if (response.getBaseDataList() != null) {
            setItems(response.getBaseDataList());
            TaskExecutor.execute(new SaveLocationTask(this));
        }
        // -1 is reported even when the response had no list, so the caller then sees the earlier
        // items or none.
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
