/*
 * Stand-in for the ipaynow payment plugin, which no registry serves. It is a billing service, so
 * it takes no money: every pay() answers the receiver, on the main thread, "not paid" (respCode
 * "01"). Only a test may make it answer otherwise, through the package-private `answer` (set from
 * test code in this package).
 */
package com.ipaynow.plugin.api;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.plugin.view.IpaynowLoading;

public class IpaynowPlugin {
    private static final IpaynowPlugin INSTANCE = new IpaynowPlugin();
    /** The answer of the next payments; null answers "not paid". Set by tests only. */
    static ResponseParams answer;

    private Context context;
    private IpaynowLoading loading;
    private ReceivePayResult receiver;

    public static IpaynowPlugin getInstance() {
        return INSTANCE;
    }

    public IpaynowPlugin init(Context context) {
        this.context = context;
        return this;
    }

    public IpaynowPlugin unCkeckEnvironment() {
        return this;
    }

    public IpaynowLoading getDefaultLoading() {
        final Context owner = context;
        return new IpaynowLoading() {
            private String msg = "";
            private AlertDialog dialog;

            @Override
            public void setLoadingMsg(String msg) {
                this.msg = msg;
            }

            @Override
            public void show() {
                dialog = new AlertDialog.Builder(owner).setMessage(msg).setCancelable(false).show();
            }

            @Override
            public void dismiss() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        };
    }

    public IpaynowPlugin setCustomLoading(IpaynowLoading loading) {
        this.loading = loading;
        return this;
    }

    public IpaynowPlugin setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
        return this;
    }

    public void pay(String prePayStr) {
        final ReceivePayResult to = receiver;
        final ResponseParams result;
        if (answer != null) {
            result = answer;
        } else {
            result = new ResponseParams();
            result.respCode = "01";
            result.errorCode = "NOT_PAID";
            result.respMsg = "未支付";
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (to != null) {
                    to.onIpaynowTransResult(result);
                }
            }
        });
    }

    public void onActivityDestroy() {
        context = null;
        loading = null;
        receiver = null;
    }
}
