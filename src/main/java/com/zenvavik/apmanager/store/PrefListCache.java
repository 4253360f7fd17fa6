/*
 * Base for singleton list caches with three tiers: memory, a SharedPreferences string, and a
 * subclass-defined network load. loadAsync answers from memory when it can; otherwise
 * LoadCacheTask runs readFromPrefs through TaskExecutor, and LoadResultTask falls back to
 * loadFromNetwork. Items are stored as Gson JSON objects joined by "###" in a preferences file
 * named after getCacheName(), under the key "key_" plus that name.
 */
package com.zenvavik.apmanager.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenvavik.apmanager.AppLocation;
import com.zenvavik.apmanager.task.TaskExecutor;
import com.zenvavik.apmanager.util.AppLog;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * 基础数据缓存类，实现了本地持久化
 * 注意：子类都是单例的
 */
public abstract class PrefListCache<T> {

    static final String TAG = PrefListCache.class.getSimpleName();

    private List<T> cachedItems;
    /**
     * Resolved only when the concrete class directly extends PrefListCache with a type argument,
     * e.g. LocationCache extends PrefListCache<CascadeItem> gives CascadeItem. Otherwise the
     * failure is logged and the field stays null.
     */
    private Class<T> itemClass;

    public PrefListCache() {
        resolveItemClass();
    }

    @SuppressWarnings("unchecked")
    private void resolveItemClass() {
        try {
            ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
            itemClass = (Class<T>) type.getActualTypeArguments()[0];
        } catch (Exception e) {
            AppLog.error(TAG, "getActualTypeArguments failed", e);
        }
    }

    private String cacheKey() {
        // For example, LocationCache uses preferences file "LocationCache" and key
        // "key_LocationCache".
        return "key_" + getCacheName();
    }

    public Context getContext() {
        return AppLocation.context;
    }

    public void loadAsync(LoadCallback callback) {
        // A null callback makes this a no-op, so nothing is loaded. A memory hit calls back
        // synchronously with -1.
        if (callback != null) {
            if (getItems() != null && getItems().size() > 0) {//内存缓存
                AppLog.debug(TAG, getCacheName() + "从内存读取数据成功");
                callback.onResult(-1);
            } else {
                AppLog.debug(TAG, getCacheName() + "从Pref读取数据");
                //首先尝试从本地缓存中读取，本地缓存失败，从网络读取
                TaskExecutor.execute(new LoadCacheTask(this, callback));
            }
        }
    }

    public void setItems(List<T> cachedItems) {
        this.cachedItems = cachedItems;
    }

    public List<T> getItems() {
        return cachedItems;
    }

    protected abstract void loadFromNetwork(LoadCallback callback);

    public boolean hasCache() {
        SharedPreferences pref = getContext().getSharedPreferences(getCacheName(), Context.MODE_PRIVATE);
        return pref.contains(cacheKey());
    }

    public List<T> readFromPrefs() {
        List<T> items = null;
        try {
            SharedPreferences pref = getContext().getSharedPreferences(getCacheName(), Context.MODE_PRIVATE);
            String json = pref.getString(cacheKey(), "");
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                // Inverse of saveToPrefs: three items stored as "{..}###{..}###{..}" split back
                // into three JSON strings, each parsed as itemClass.
                String[] jsonArray = json.split("###");
                items = new ArrayList<T>();
                for(String j : jsonArray){
                    items.add(gson.fromJson(j, itemClass));
                }
                setItems(items);
            }
        } catch (Exception e) {
            AppLog.warn(TAG, getCacheName() + ":read data from SharedPreferences failed\n" + e.toString());
            // On a read or parse failure the stored entry is deleted in the background and the
            // cache is not updated, so LoadResultTask goes to the network.
            TaskExecutor.execute(new ClearCacheTask(this));
        }
        return items;
    }

    public void saveToPrefs() {
        // A null or empty list is never written, so it cannot overwrite or clear an earlier saved
        // list.
        if (cachedItems == null || cachedItems.size() == 0) {
            return;
        }
        try {
            StringBuilder sb = new StringBuilder();
            Gson gson = new Gson();
            for (int i=0 ;i<cachedItems.size() ;i++) {
                sb.append(gson.toJson(cachedItems.get(i)));
                if(i<cachedItems.size()-1){
                    sb.append("###");
                }
            }
            String json = sb.toString();
            if (!TextUtils.isEmpty(json)) {
                SharedPreferences pref = getContext().getSharedPreferences(getCacheName(), Context.MODE_PRIVATE);
                // apply() writes asynchronously, unlike the commit() calls in the holders.
                pref.edit().putString(cacheKey(), json).apply();
            }
        } catch (Exception e) {
            AppLog.warn(TAG, getCacheName() + ":save data to SharedPreferences failed \n" + e.toString());
        }
    }

    public void clearPrefs() {
        try {
            SharedPreferences pref = getContext().getSharedPreferences(getCacheName(), Context.MODE_PRIVATE);
            pref.edit().remove(cacheKey()).apply();
        } catch (Exception e) {
            AppLog.warn(TAG, getCacheName() + ":delete data from SharedPreferences failed", e);
        }
    }

    protected abstract String getCacheName();

}
