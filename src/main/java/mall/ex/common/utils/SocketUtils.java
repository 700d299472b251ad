/*
 * Keeps a socket.io-style WebSocket (EIO=3 in the query) open to GdproApplication.strWebSocket,
 * using the first stored session's user id. It turns "price" events into a CoinListBean list that
 * it keeps and posts as a sticky EventBus event. A Handler created in each constructor drives
 * three messages. HEART_BEAT_RATE sends "2" every 2500 ms after open. RECONNECTION calls
 * sendWebSocket again. DELAYED_RECONNECTION schedules RECONNECTION after mReconnectionTime. A
 * closing socket reconnects at once for its first five closes and after a delay from then on, and
 * a failure reconnects after a delay unless close() was called. instance() lazily creates and
 * starts one shared feed.
 */
package mall.ex.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import mall.ex.GdproApplication;
import mall.ex.common.bean.SessionBean;
import mall.ex.common.db.SessionDaoOpe;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.callback.WebSocketCallBack;
import mall.ex.my.bean.CoinListBean;

import okhttp3.Response;
import okhttp3.WebSocket;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * WebSocket 长链接
 */

public class SocketUtils {

    /**
     * Assigned only in the open callback, so it stays null until the first connection opens.
     */
    private WebSocket mWebSocket;


    private Context context;

    private int sendWebSocketVALUE = 1;

    /**
     * Counts closing callbacks and is never reset in this class, so once it reaches 6 every later
     * close takes the delayed path.
     */
    private int intLoopCount = 0;

    private boolean isOverLoopCount = false;

    /**
     * Delay in milliseconds before a DELAYED_RECONNECTION turns into a RECONNECTION.
     */
    private long mReconnectionTime = 5000;

    /**
     * Volatile so that a write by close() or sendWebSocket is seen by socket callbacks running on
     * another thread.
     */
    private volatile boolean isClosed = false;


    public SocketUtils() {

        mHeartBeatHandler = new MyHandler();

    }

    public SocketUtils(Context context) {


        this.context = context;

        mHeartBeatHandler = new MyHandler();

    }

    /**
     * Returns -1 when no session row exists, and otherwise the id of the first row from
     * SessionDaoOpe.queryAll.
     */
    protected int getUserIdMy() {
        int userId = -1;
        List<SessionBean> datas = SessionDaoOpe.queryAll(GdproApplication.mContext);
        if (datas != null && datas.size() > 0) {
            userId = datas.get(0).getId();
        }

        return userId;

    }


    public void sendWebSocket() {

        // Cleared first so that a failure on this new connection schedules a reconnect again.
        isClosed = false;

        int userId = getUserIdMy();

        String strUrl = GdproApplication.strWebSocket + "/socket.io/?deep=4" +
                "&userId=" + userId +
                "&token=&symbol=&" +
                "EIO=3" +
                "&transport=websocket";

        RequestUtils.getWebSocket().getRequest(strUrl).newWebSocket(new WebSocketCallBack() {
            @Override
            public void onCallBackOpen(WebSocket webSocket, Response response) {
                isOverLoopCount = false;
                mWebSocket = webSocket;
                // Under the socket.io protocol named in the URL, this joins the "/c2c" namespace.
                mWebSocket.send("40/c2c");
                // Starts the heartbeat loop. It posts itself again every 2500 ms until
                // the socket closes or fails, or close() removes it.
                mHeartBeatHandler.sendEmptyMessage(HEART_BEAT_RATE);
                LogUtlis.e("已经连接VIP---");
            }

            @Override
            public void onCallBackMessage(WebSocket webSocket, String s, String s1) throws JSONException {

                // Any incoming message clears the delayed-reconnect flag, but intLoopCount keeps
                // its value.
                isOverLoopCount = false;

                LogUtlis.e("VIPVIP收到连接---haha");


                switch (s) {

                    //实时返回的币种价格
                    case "price":
                        // Replaces the prices reference instead of filling the old list, so a list
                        // obtained earlier from getPrices keeps its old values.
                        List<CoinListBean> tempDatas_1 = RequestUtils.getGson().fromJson(s1, new TypeToken<List<CoinListBean>>() {
                        }.getType());
                        prices = tempDatas_1;
                        // Because the post is sticky, a subscriber that registers later still
                        // receives the most recent list.
                        EventBus.getDefault().postSticky(tempDatas_1);


                        break;


                    default:
                        break;
                }
            }

            @Override
            public void onCallBackClosing(WebSocket webSocket, int i, String s) {

                mHeartBeatHandler.removeMessages(HEART_BEAT_RATE);

                // Example: closes 1 to 5 post RECONNECTION at once. On close 6 the count reaches
                // 6, the flag is set and DELAYED_RECONNECTION reconnects 5000 ms later.
                intLoopCount += 1;
                if (intLoopCount <= 5) {
                    mHeartBeatHandler.sendEmptyMessage(RECONNECTION);
                }

                if (intLoopCount >= 6) {
                    isOverLoopCount = true;
                }

                if (isOverLoopCount) {
                    mHeartBeatHandler.sendEmptyMessage(DELAYED_RECONNECTION);
                }

            }

            @Override
            public void onCallBackFailure(WebSocket webSocket, Throwable throwable, Response response) {
                LogUtlis.e(throwable.toString());
                mHeartBeatHandler.removeMessages(HEART_BEAT_RATE);
                // After close() a failure does not reconnect, and only the heartbeat is stopped.
                if (!isClosed) {
                    mHeartBeatHandler.sendEmptyMessage(DELAYED_RECONNECTION);
                }
            }

            @Override
            public void onRxSubscribe(Disposable d) {

            }

            @Override
            public void onRxError(Throwable e) {

                LogUtlis.e("----vip----" + e.toString());

            }
        });


    }

    /**
     * Sends close code 1000, the normal-closure code, and then cancel() drops the connection
     * immediately without waiting for the peer.
     */
    public void close() {
        isClosed = true;
        mHeartBeatHandler.removeMessages(HEART_BEAT_RATE);
        if (mWebSocket != null) {
            mWebSocket.close(1000, "关闭长连接");
            mWebSocket.cancel();
        }
    }


    /**
     * Message codes for MyHandler; they only need to be distinct from each other.
     */
    private static final int RECONNECTION = 8210;

    private static final int DELAYED_RECONNECTION = 8211;

    private static final int HEART_BEAT_RATE = 6534;

    //设置心跳间隔
    class MyHandler extends Handler {
        /**
         * Runs on the Looper of the thread that built this object. The heartbeat case posts itself
         * again, so it repeats until removeMessages cancels it.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HEART_BEAT_RATE:
                    // The heartbeat is first posted from the open callback after mWebSocket is
                    // assigned, so mWebSocket is set by the time this runs.
                    mWebSocket.send("2");
                    mHeartBeatHandler.sendEmptyMessageDelayed(HEART_BEAT_RATE, 2500);
                    break;
                case RECONNECTION:
                    sendWebSocket();
                    break;

                case DELAYED_RECONNECTION:
                    mHeartBeatHandler.sendEmptyMessageDelayed(RECONNECTION, mReconnectionTime);
                    break;
            }
        }
    }

    //每隔2.5秒发送一次心跳
    private Handler mHeartBeatHandler;

    /** The one price feed that the pages showing prices share; started by the first call. */
    private static SocketUtils instance;

    /** The latest prices that the feed delivered; empty before the first. */
    private List<CoinListBean> prices = new ArrayList<>();

    /**
     * The first call builds the instance with the no-argument constructor and starts connecting.
     * Later calls return that same object, even after close().
     */
    public static SocketUtils instance() {
        if (instance == null) {
            instance = new SocketUtils();
            instance.sendWebSocket();
        }
        return instance;
    }

    /**
     * Returns the held list itself, which is the empty ArrayList until the first price event
     * arrives.
     */
    public List<CoinListBean> getPrices() {
        return prices;
    }
}
