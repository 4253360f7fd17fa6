/*
 * Value mapper for the countdown bar that turns milliseconds into whole seconds, rounded up.
 */
package com.zenvavik.apmanager.tool.smartconfig;

import com.zenvavik.apmanager.widget.ValueMapper;

class ProgressFormatter implements ValueMapper {
    final SmartConfigSendFragment fragment;

    ProgressFormatter(SmartConfigSendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int map(int v) {
        // 59,001 ms gives 60 and 1 ms gives 1, so the bar shows 0 only when the countdown reaches
        // 0.
        return (int) Math.ceil(v / 1000.0f);
    }
}
