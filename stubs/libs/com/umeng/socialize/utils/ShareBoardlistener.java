/*
 * Stand-in for Umeng share (com.umeng.socialize, not served; its platforms are remote services):
 * the share board's choice listener (media is null for an added button).
 */

package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA media);
}
