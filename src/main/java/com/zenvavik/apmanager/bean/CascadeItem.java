/*
 * Node of a serializable tree of choices. Each node has a display text, a separate real value, a
 * checked flag and an optional list of child nodes.
 */
package com.zenvavik.apmanager.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 类用途  级联数据
 */

public class CascadeItem implements Serializable{
    private String showValue;
    private String realValue;
    private boolean isChecked;
    private List<CascadeItem> children;

    /**
     * Starts with an empty display text and an empty real value, so neither string is null.
     */
    public CascadeItem() {
       this("", "");
    }

    public CascadeItem(String showValue, String realValue) {
        this.showValue = showValue;
        this.realValue = realValue;
    }

    /**
     * Returns null until setChildren is called, so callers must handle a node with no list as well
     * as an empty list.
     */
    public List<CascadeItem> getChildren() {
        return children;
    }

    public String getRealValue() {
        return realValue;
    }

    public String getShowValue() {
        return showValue;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setChildren(List<CascadeItem> children) {
        this.children = children;
    }

    public void setRealValue(String realValue) {
        this.realValue = realValue;
    }

    public void setShowValue(String showValue) {
        this.showValue = showValue;
    }
}
