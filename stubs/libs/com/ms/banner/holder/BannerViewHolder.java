/*
 * Stand-in for ms Banner (no public coordinate): makes the view of one banner page. Banner calls
 * createView and then onBind for each page in turn, so a holder may keep the created view in a
 * field for the onBind that follows.
 */
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
