/*
 * Stand-in for the Aliyun player SDK (com.aliyun.player, not served): one piece of player
 * information: its kind and value.
 */

package com.aliyun.player.bean;

public class InfoBean {
    private InfoCode code;
    private long extraValue;

    public InfoCode getCode() {
        return code;
    }

    public long getExtraValue() {
        return extraValue;
    }
}
