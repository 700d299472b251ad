/*
 * Stand-in for ms Banner (no public coordinate): a tap on a page, with the list given to
 * Banner.setPages and the page's index in it.
 */
package com.ms.banner.listener;

import java.util.List;

public interface OnBannerClickListener {

    void onBannerClick(List datas, int position);
}
