/*
 * Generic RecyclerView adapter that shows one row per data item plus an extra footer row at the
 * end. The footer is a loading view or an empty view, depending on isLoading. Normal rows are
 * inflated from the subclass's layout and use the adapter itself as their click listener. The
 * position stored as the view tag is passed on to OnItemClickListener. Subclasses fill rows
 * through onBindData.
 */
package mall.ex.common.slide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mall.ex.R;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> implements View.OnClickListener {

    protected static final int NORMAL_VIEW = 0x000;

    protected static final int FOOT_VIEW_LOADING = 0x001;

    protected static final int FOOT_NO_DATA = 0x002;

    private int mLayoutId;

    protected Context mContext;

    private List<T> mData;

    private OnItemClickListener mListener;
    private boolean isLoading = false;

    BaseRecyclerViewAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data;
        mLayoutId = layoutId;
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer. With 3 items, getItemCount is 4 and position 3
        // is the footer.
        if (position == getItemCount() - 1) {
            return isLoading ? FOOT_VIEW_LOADING : FOOT_NO_DATA;
        } else {
            return NORMAL_VIEW;
        }
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == NORMAL_VIEW) {
            view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            // Only normal rows get the click listener, so footer taps never reach
            // OnItemClickListener.
            view.setOnClickListener(this);
        } else if (viewType == FOOT_VIEW_LOADING) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_loading, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_empty, parent, false);
        }
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        T t = null;
        if (getItemViewType(position) == NORMAL_VIEW) {
            // Footer rows skip this step, so onBindData receives null for t there. The tag set
            // here is what onClick later reads as the position.
            t = mData.get(position);
            holder.itemView.setTag(position);
        }
        onBindData(holder, t, position);
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer, so an empty list still shows one row.
        return mData.size() + 1;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onItemClick(this, v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 绑定数据的方法
     *
     * @param holder   {@link RecyclerViewHolder}
     * @param t        数据模板
     * @param position 数据位置
     */
    protected abstract void onBindData(RecyclerViewHolder holder, T t, int position);

    /**
     * 列表项点击监听事件接口
     *
     */
    public interface OnItemClickListener {
        /**
         * 列表点击的回调函数
         *
         * @param adapter  适配器本身
         * @param view     点击的item
         * @param position item的位置
         */
        void onItemClick(RecyclerView.Adapter adapter, View view, int position);
    }
}
