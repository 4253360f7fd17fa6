/*
 * Maps one int value to another; implementations define how.
 */
package com.zenvavik.apmanager.widget;

public interface ValueMapper {

    int map(int value);

}
