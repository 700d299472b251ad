/*
 * Stand-in for the Aliyun player SDK (com.aliyun.player, not served): the kinds of player
 * information.
 */

package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition, BufferedPosition
}
