/*
 * Stand-in for the Aliyun player SDK (com.aliyun.player, not served): a source by address.
 */

package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public void setUri(String uri) {
        this.uri = uri;
    }
}
