/*
 * Adapts OkHttp WebSocket events to subclass hooks. Each text message is logged and moved to the
 * Android main thread through a one-item RxJava Observable. There it is parsed as a JSON array
 * whose first element names a channel, and known channels are forwarded to onCallBackMessage with
 * their content as a string. Open, closing, closed and failure events are forwarded directly on
 * the thread OkHttp calls the listener on, so only message dispatch is guaranteed to run on the
 * main thread.
 */
package mall.ex.common.network.callback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mall.ex.common.utils.LogUtlis;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONArray;
import org.json.JSONException;

/**
 *用于监听服务器推送的消息，并按消息类型分发给子类处理
 */

public abstract class WebSocketCallBack extends WebSocketListener {

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);

        onCallBackOpen(webSocket,response);

    }


    @Override
    public void onMessage(final WebSocket webSocket, final String text) {
        super.onMessage(webSocket, text);

        LogUtlis.e("----上游消息----" + text);

        // A new Observable is created for each message; trampoline subscribes on the calling
        // thread, and observeOn then delivers onNext, and with it the parsing and
        // onCallBackMessage, on the main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {

                e.onNext(text);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The subclass receives a separate Disposable for each message and can use
                        // it to drop that message's pending delivery.
                        onRxSubscribe(d);
                    }

                    @Override
                    public void onNext(@NonNull String s) {

                        // Everything before the first ",[" is skipped and the JSON array starts at
                        // its bracket. Example: x,["price",[1,2]] gives index 1, temp
                        // ["price",[1,2]], channel "price" and value "[1,2]". Text without ",[" is
                        // dropped silently.
                        int index = s.indexOf(",[");
                        String temp;
                        if (index != -1) {

                            temp = s.substring(index + 1);
                            JSONArray jsonArray = null;
                            try {
                                jsonArray = new JSONArray(temp);
                                String action = (String) jsonArray.get(0);

                                // Element 1 must be a string for every channel except "price",
                                // whose payload is a nested array rendered back to JSON text; a
                                // wrong type throws ClassCastException. Unknown channels are
                                // ignored.
                                switch (action) {
                                    case "real": {
                                        String content = (String) jsonArray.get(1);
                                        onCallBackMessage(webSocket, action, content);
                                        break;
                                    }
                                    case "entrust-buy": {
                                        String content = (String) jsonArray.get(1);
                                        onCallBackMessage(webSocket, action, content);
                                        break;
                                    }
                                    case "entrust-sell": {
                                        String content = (String) jsonArray.get(1);
                                        onCallBackMessage(webSocket, action, content);
                                        break;
                                    }
                                    case "entrust-update": {
                                        String content = (String) jsonArray.get(1);
                                        onCallBackMessage(webSocket, action, content);
                                        break;
                                    }
                                    case "notification": {
                                        String content = (String) jsonArray.get(1);
                                        onCallBackMessage(webSocket, action, content);
                                        break;
                                    }
                                    case "price": {

                                        String string = ((JSONArray) jsonArray.get(1)).toString();
                                        onCallBackMessage(webSocket,action,string);

                                        break;
                                    }
                                    default:

                                        break;
                                }
                            } catch (Exception e) {
                                // Parse errors, a missing element 1, cast failures and exceptions
                                // from onCallBackMessage, including its JSONException, are all
                                // wrapped and passed to onRxError.
                                onRxError(new Throwable(e));
                                e.printStackTrace();
                            }


                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onRxError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        // Both the closing and the closed event call onCallBackClosing, so a close that passes
        // through both states reaches it twice with the same webSocket.
        onCallBackClosing(webSocket,code,reason);

    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);

        onCallBackClosing(webSocket, code, reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);

        // Failure is reported separately; OkHttp allows response to be null when no HTTP response
        // was received.
        onCallBackFailure(webSocket, t, response);

    }

    /**
     * Called once per incoming message with that message's subscription.
     */
    public abstract void onRxSubscribe(Disposable disposable);

    public abstract void onRxError(Throwable disposable);

    /**
     * websocket连接成功返回内容
     * @param webSocket
     * @param response
     */
    public abstract void onCallBackOpen(WebSocket webSocket, Response response);

    /**
     * 连接即将关闭或已关闭
     *
     * @param webSocket websocket
     * @param code      状态码
     * @param reason    关闭原因
     */
    public abstract void onCallBackClosing(WebSocket webSocket, int code, String reason);

    /**
     * 返回后台返回的内容
     * @param webSocket
     * @param channel 消息类型
     * @param value  消息内容
     * @throws JSONException
     */
    public abstract void onCallBackMessage(WebSocket webSocket,String channel,String value) throws JSONException;

    /**
     * websocket连接失败
     * @param webSocket
     * @param t
     * @param response
     */
    public abstract void onCallBackFailure(WebSocket webSocket, Throwable t, Response response);

}
