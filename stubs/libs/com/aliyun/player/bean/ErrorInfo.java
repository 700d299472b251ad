/*
 * Stand-in for the Aliyun player SDK (com.aliyun.player, not served): a playback error.
 */

package com.aliyun.player.bean;

public class ErrorInfo {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
