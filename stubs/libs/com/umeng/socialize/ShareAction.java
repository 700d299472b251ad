/*
 * Stand-in for Umeng share (com.umeng.socialize, not served; its platforms are remote services):
 * open() shows a share board (a dialog titled "分享到") offering the
 * display-list platforms and then the added buttons, and reports the tapped one to the board
 * listener (with a null media for an added button). share() shares nothing: no platform can be
 * reached from here, so the callback hears onStart and then onError for the platform.
 */

package com.umeng.socialize;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private final List<SnsPlatform> platforms = new ArrayList<>();
    private final List<SHARE_MEDIA> medias = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private Dialog board;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        for (SHARE_MEDIA media : list) {
            platforms.add(new SnsPlatform(media.toString(), media.name()));
            medias.add(media);
        }
        return this;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        platforms.add(new SnsPlatform(showWord, keyword));
        medias.add(null);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
            callback.onError(platform, new IllegalStateException("无法连接" + platform + "，未分享"));
        }
    }

    public void open() {
        board = new Dialog(activity);
        board.setTitle("分享到");
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < platforms.size(); i++) {
            SnsPlatform sns = platforms.get(i);
            SHARE_MEDIA media = medias.get(i);
            TextView item = new TextView(activity);
            item.setText(sns.mShowWord);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> {
                board.dismiss();
                if (boardListener != null) {
                    boardListener.onclick(sns, media);
                }
            });
            list.addView(item);
        }
        board.setContentView(list);
        board.show();
    }

    public void close() {
        if (board != null) {
            board.dismiss();
        }
    }
}
