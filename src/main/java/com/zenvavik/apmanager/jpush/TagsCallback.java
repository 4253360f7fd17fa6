/*
 * Result callback for the tag registration in JPushHelper. It logs the tag set captured at
 * construction and reads none of the result arguments the SDK passes.
 */
package com.zenvavik.apmanager.jpush;

import cn.jpush.android.api.TagAliasCallback;

import com.zenvavik.apmanager.util.AppLog;

import java.util.Set;

final class TagsCallback implements TagAliasCallback {
    final Set tags;

    TagsCallback(Set set) {
        tags = set;
    }

    @Override
    public void gotResult(int i, String s, Set<String> set) {
        AppLog.debug("TreeBearJPush", String.format("setTags %s success", tags.toString()));
    }
}
