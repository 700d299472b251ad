/*
 * Stand-in for the ipaynow payment plugin, which no registry serves: the "please wait" view shown
 * while a payment is prepared.
 */
package com.ipaynow.plugin.view;

public interface IpaynowLoading {
    void setLoadingMsg(String msg);

    void show();

    void dismiss();
}
