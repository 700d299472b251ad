/*
 * Stand-in for BaseRecyclerViewAdapterHelper v2 (not served): a RecyclerView adapter that inflates
 * one layout per data item and hands it to convert(), with a header row, a footer row, an empty
 * view (shown instead of the items when the data is empty) and a load-more row at the end.
 * Row order: header, items (or the empty view), footer, load-more.
 * openLoadAnimation / setNotDoAnimationCount are kept but rows are not animated.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Animation types accepted by openLoadAnimation (1 to 5). */
    public static final int ALPHAIN = 0x00000001;
    public static final int SLIDEIN_BOTTOM = 0x00000003;

    private static final String TAG = "BaseQuickAdapter";

    // view types of the special rows; data items use 0
    private static final int HEADER_VIEW = 0x10000111;
    private static final int LOADING_VIEW = 0x10000222;
    private static final int FOOTER_VIEW = 0x10000333;
    private static final int EMPTY_VIEW = 0x10000555;

    // load-more row states
    private static final int STATUS_DEFAULT = 1;
    private static final int STATUS_LOADING = 2;
    private static final int STATUS_FAIL = 3;
    private static final int STATUS_END = 4;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private int mEmptyHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    private int mPendingEmptyLayoutResId;
    private boolean mIsUseEmpty = true;

    private RecyclerView mRecyclerView;
    private Class<?> mHolderClass;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    /** Switched by setOnLoadMoreListener / setEnableLoadMore. */
    private boolean mLoadMoreEnable;
    /** Set by disableLoadMoreIfNotFullPage when the items don't fill the list. */
    private boolean mNotFullPage;
    /** False after loadMoreEnd until new data or a new listener. */
    private boolean mNextLoadEnable = true;
    private boolean mLoadMoreEndGone;
    private boolean mLoading;
    private int mLoadMoreStatus = STATUS_DEFAULT;
    private boolean mFullPageCheckPending;
    private ViewTreeObserver.OnGlobalLayoutListener mFullPageListener;

    private int mAnimationType;
    private int mNotDoAnimationCount = -1;

    OnItemClickListener mOnItemClickListener;
    OnItemChildClickListener mOnItemChildClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    // ---------------------------------------------------------------- data

    @NonNull
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        // Unlike the library, which also sets mLoadMoreEnable back to true here, an earlier
        // setEnableLoadMore(false) stays in force; only the short-page flag mNotFullPage is
        // cleared.
        if (mRequestLoadMoreListener != null) {
            // a new first page: load-more starts over
            mNextLoadEnable = true;
            mNotFullPage = false;
            mLoading = false;
            mLoadMoreStatus = STATUS_DEFAULT;
        }
        notifyAllRows();
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            notifyAllRows();
            return;
        }
        // The library calls addAll directly, so a fixed-size list such as one from Arrays.asList
        // makes it throw. Here the rows are copied into a new ArrayList, after which mData is no
        // longer the list the caller handed in. Rows are also refreshed all at once rather than as
        // an inserted range.
        try {
            mData.addAll(newData);
        } catch (UnsupportedOperationException e) {
            // the caller handed in a fixed-size list
            List<T> copy = new ArrayList<>(mData);
            copy.addAll(newData);
            mData = copy;
        }
        notifyAllRows();
    }

    public void remove(int position) {
        // An index outside the data is ignored, while the library's remove goes straight to
        // List.remove and throws.
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        if (mData.isEmpty() || isComputingLayout()) {
            notifyAllRows();
            return;
        }
        int adapterPosition = position + headerCount();
        notifyItemRemoved(adapterPosition);
        notifyItemRangeChanged(adapterPosition, mData.size() - position);
    }

    // ---------------------------------------------------------------- header / footer / empty

    public int addHeaderView(View header) {
        boolean wasShown = headerCount() == 1;
        if (mHeaderLayout == null) {
            mHeaderLayout = newBox(header.getContext());
        }
        // A view that already has a parent is taken out of it first. The library adds it as it is,
        // and Android throws when a view that still has a parent is added.
        detach(header);
        mHeaderLayout.addView(header);
        if (!wasShown) {
            notifyAllRows();
        }
        return mHeaderLayout.indexOfChild(header);
    }

    public int addFooterView(View footer) {
        boolean wasShown = footerCount() == 1;
        if (mFooterLayout == null) {
            mFooterLayout = newBox(footer.getContext());
        }
        detach(footer);
        mFooterLayout.addView(footer);
        if (!wasShown) {
            notifyAllRows();
        }
        return mFooterLayout.indexOfChild(footer);
    }

    public void removeFooterView(View footer) {
        if (mFooterLayout == null || footer == null) {
            return;
        }
        mFooterLayout.removeView(footer);
        if (mFooterLayout.getChildCount() == 0) {
            notifyAllRows();
        }
    }

    public LinearLayout getFooterLayout() {
        return mFooterLayout;
    }

    public void setEmptyView(View emptyView) {
        if (emptyView == null) {
            return;
        }
        mPendingEmptyLayoutResId = 0;
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        mEmptyHeight = lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT;
        int width = lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT;
        detach(emptyView);
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView, new FrameLayout.LayoutParams(width,
                mEmptyHeight == ViewGroup.LayoutParams.MATCH_PARENT
                        ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        notifyAllRows();
    }

    /** Inflated against the bound RecyclerView (or once one is attached). */
    public void setEmptyView(@LayoutRes int layoutResId) {
        if (mRecyclerView != null) {
            setEmptyView(LayoutInflater.from(mRecyclerView.getContext())
                    .inflate(layoutResId, mRecyclerView, false));
        } else {
            // With no RecyclerView yet, the layout id is kept and inflated later in
            // setRecyclerView or onAttachedToRecyclerView. The library throws instead and asks for
            // the RecyclerView to be bound first.
            mPendingEmptyLayoutResId = layoutResId;
        }
    }

    public void setEmptyView(@LayoutRes int layoutResId, ViewGroup viewGroup) {
        if (viewGroup == null) {
            setEmptyView(layoutResId);
            return;
        }
        setEmptyView(LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false));
    }

    /** Whether the empty view replaces the items when the data is empty (default true). */
    public void isUseEmpty(boolean isUseEmpty) {
        int before = emptyCount();
        mIsUseEmpty = isUseEmpty;
        if (before != emptyCount()) {
            notifyAllRows();
        }
    }

    // ---------------------------------------------------------------- RecyclerView

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        setRecyclerView(recyclerView);
        if (recyclerView != null && recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        }
    }

    private void setRecyclerView(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        mRecyclerView = recyclerView;
        if (mContext == null) {
            mContext = recyclerView.getContext();
        }
        if (mPendingEmptyLayoutResId != 0) {
            setEmptyView(mPendingEmptyLayoutResId);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mRecyclerView == null) {
            setRecyclerView(recyclerView);
        } else if (mPendingEmptyLayoutResId != 0) {
            setEmptyView(mPendingEmptyLayoutResId);
        }
        useFullSpanForSpecialRows(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        if (isSpecialType(holder.getItemViewType())) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    // ---------------------------------------------------------------- load more

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = requestLoadMoreListener;
        mLoadMoreEnable = true;
        mNotFullPage = false;
        mNextLoadEnable = true;
        mLoading = false;
        mLoadMoreStatus = STATUS_DEFAULT;
        if (mRecyclerView == null) {
            setRecyclerView(recyclerView);
        }
        notifyAllRows();
    }

    public void setEnableLoadMore(boolean enable) {
        int before = loadMoreCount();
        mLoadMoreEnable = enable;
        mNotFullPage = false;
        int after = loadMoreCount();
        if (before == 0 && after == 1) {
            mLoading = false;
            mLoadMoreStatus = mNextLoadEnable ? STATUS_DEFAULT : STATUS_END;
        }
        if (before != after) {
            notifyAllRows();
        }
    }

    /** The page has been added; the next one is requested when the load-more row shows again. */
    public void loadMoreComplete() {
        if (loadMoreCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = true;
        mLoadMoreStatus = STATUS_DEFAULT;
        notifyLoadMoreRow();
    }

    /** No more pages: the row disappears (gone) or shows "没有更多了". */
    public void loadMoreEnd(boolean gone) {
        if (loadMoreCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = false;
        mLoadMoreEndGone = gone;
        mLoadMoreStatus = STATUS_END;
        if (gone) {
            notifyAllRows();
        } else {
            notifyLoadMoreRow();
        }
    }

    /** The row shows "加载失败，点击重试"; a click asks again. */
    public void loadMoreFail() {
        if (loadMoreCount() == 0) {
            return;
        }
        mLoading = false;
        mLoadMoreStatus = STATUS_FAIL;
        notifyLoadMoreRow();
    }

    /**
     * Turns load-more off when the items don't fill the RecyclerView. Measured after the next
     * layout; with no data there is nothing to measure and load-more stays as it is.
     */
    public void disableLoadMoreIfNotFullPage() {
        // The library turns load-more off at once and turns it back on shortly after if the page
        // proves full. Here load-more stays on: the row holds back its request while
        // mFullPageCheckPending is set. A short page is then marked with mNotFullPage rather than
        // by clearing mLoadMoreEnable, so the next setEnableLoadMore or setNewData (with a
        // listener set) lifts it.
        final RecyclerView rv = mRecyclerView;
        if (rv == null || loadMoreCount() == 0) {
            return;
        }
        mFullPageCheckPending = true;
        if (rv.getAdapter() == this && !rv.isLayoutRequested() && ViewCompat.isLaidOut(rv)
                && !rv.isComputingLayout()) {
            runFullPageCheck(rv);
            return;
        }
        if (mFullPageListener != null) {
            return;
        }
        mFullPageListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (rv.getAdapter() != BaseQuickAdapter.this || rv.isLayoutRequested()) {
                    return; // wait for the list's own layout
                }
                rv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mFullPageListener = null;
                runFullPageCheck(rv);
            }
        };
        rv.getViewTreeObserver().addOnGlobalLayoutListener(mFullPageListener);
    }

    private void runFullPageCheck(RecyclerView rv) {
        if (!mFullPageCheckPending) {
            return;
        }
        mFullPageCheckPending = false;
        if (loadMoreCount() == 0) {
            return;
        }
        if (!isFullPage(rv)) {
            mNotFullPage = true;
            notifyAllRows();
        } else if (mLoadMoreStatus == STATUS_DEFAULT) {
            // the row may have been bound while the check was pending
            notifyLoadMoreRow();
        }
    }

    private boolean isFullPage(RecyclerView rv) {
        int firstData = headerCount();
        int lastData = headerCount() + mData.size() - 1;
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm instanceof LinearLayoutManager && rv.getChildCount() > 0) {
            LinearLayoutManager llm = (LinearLayoutManager) lm;
            int first = llm.findFirstCompletelyVisibleItemPosition();
            int last = llm.findLastCompletelyVisibleItemPosition();
            if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) {
                return true; // a row taller than the list
            }
            return !(first <= firstData && last >= lastData);
        }
        if (lm != null && rv.getChildCount() > 0 && rv.getHeight() > 0) {
            return rv.canScrollVertically(1) || rv.canScrollVertically(-1)
                    || rv.canScrollHorizontally(1) || rv.canScrollHorizontally(-1);
        }
        // not measurable: full unless every row already has a view
        return getItemCount() > rv.getChildCount() || rv.getChildCount() == 0;
    }

    // ---------------------------------------------------------------- animation (kept only)

    public void openLoadAnimation(int animationType) {
        mAnimationType = animationType;
    }

    public void setNotDoAnimationCount(int count) {
        mNotDoAnimationCount = count;
    }

    // ---------------------------------------------------------------- listeners

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    // ---------------------------------------------------------------- adapter

    @Override
    public int getItemCount() {
        // The header and footer rows stay around the empty view. By default the library shows only
        // the empty view and adds them only after setHeaderFooterEmpty turns them on.
        if (emptyCount() == 1) {
            return headerCount() + 1 + footerCount();
        }
        return headerCount() + mData.size() + footerCount() + loadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = headerCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int p = position - headers;
        if (emptyCount() == 1) {
            return p == 0 ? EMPTY_VIEW : FOOTER_VIEW;
        }
        if (p < mData.size()) {
            return 0;
        }
        p -= mData.size();
        if (p < footerCount()) {
            return FOOTER_VIEW;
        }
        return LOADING_VIEW;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (parent instanceof RecyclerView) {
            useFullSpanForSpecialRows((RecyclerView) parent);
        }
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                LinearLayout box = new LinearLayout(mContext);
                box.setOrientation(LinearLayout.VERTICAL);
                box.setLayoutParams(rowParams(viewType == EMPTY_VIEW ? mEmptyHeight
                        : ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = createBaseViewHolder(box);
                break;
            case LOADING_VIEW:
                holder = createBaseViewHolder(newLoadMoreView(mContext));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mLoadMoreStatus == STATUS_FAIL) {
                            mLoadMoreStatus = STATUS_DEFAULT;
                            notifyLoadMoreRow();
                        }
                    }
                });
                break;
            default:
                holder = createBaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
                break;
        }
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        holder.adapter = this;
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                showIn(holder, mHeaderLayout);
                break;
            case FOOTER_VIEW:
                showIn(holder, mFooterLayout);
                break;
            case EMPTY_VIEW:
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp != null && lp.height != mEmptyHeight) {
                    lp.height = mEmptyHeight;
                    holder.itemView.setLayoutParams(lp);
                }
                showIn(holder, mEmptyLayout);
                break;
            case LOADING_VIEW:
                bindLoadMore(holder);
                break;
            default:
                bindItemClick(holder);
                convert(holder, getItem(position - headerCount()));
                break;
        }
    }

    /** Creates K (or BaseViewHolder) for a row view, reading K from the subclass's type arguments. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        if (mHolderClass == null) {
            mHolderClass = findHolderClass(getClass());
        }
        if (mHolderClass != BaseViewHolder.class) {
            try {
                Object holder;
                if (mHolderClass.isMemberClass() && !Modifier.isStatic(mHolderClass.getModifiers())) {
                    Constructor<?> c = mHolderClass.getDeclaredConstructor(mHolderClass.getEnclosingClass(), View.class);
                    c.setAccessible(true);
                    holder = c.newInstance(this, view);
                } else {
                    Constructor<?> c = mHolderClass.getDeclaredConstructor(View.class);
                    c.setAccessible(true);
                    holder = c.newInstance(view);
                }
                return (K) holder;
            } catch (Exception e) {
                Log.w(TAG, "cannot create " + mHolderClass.getName() + ", using BaseViewHolder", e);
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private static Class<?> findHolderClass(Class<?> c) {
        while (c != null && c != BaseQuickAdapter.class && c != Object.class) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) sup).getActualTypeArguments()) {
                    Class<?> raw = null;
                    if (arg instanceof Class) {
                        raw = (Class<?>) arg;
                    } else if (arg instanceof ParameterizedType
                            && ((ParameterizedType) arg).getRawType() instanceof Class) {
                        raw = (Class<?>) ((ParameterizedType) arg).getRawType();
                    }
                    if (raw != null && BaseViewHolder.class.isAssignableFrom(raw)) {
                        return raw;
                    }
                }
            }
            c = c.getSuperclass();
        }
        return BaseViewHolder.class;
    }

    // ---------------------------------------------------------------- internals

    int headerCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int footerCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int emptyCount() {
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0 || !mIsUseEmpty) {
            return 0;
        }
        return mData.isEmpty() ? 1 : 0;
    }

    private int loadMoreCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mNotFullPage || mData.isEmpty()) {
            return 0;
        }
        if (!mNextLoadEnable && mLoadMoreEndGone) {
            return 0;
        }
        return 1;
    }

    /** Data position of a holder, or -1 for special rows / detached holders. */
    int dataPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return -1;
        }
        position -= headerCount();
        return position >= 0 && position < mData.size() ? position : -1;
    }

    private static boolean isSpecialType(int viewType) {
        return viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW
                || viewType == LOADING_VIEW;
    }

    private void bindItemClick(final K holder) {
        if (mOnItemClickListener == null || holder.itemView.hasOnClickListeners()) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener == null) {
                    return;
                }
                int position = dataPosition(holder);
                if (position >= 0) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
    }

    private void bindLoadMore(K holder) {
        TextView text = (TextView) holder.itemView;
        switch (mLoadMoreStatus) {
            case STATUS_FAIL:
                text.setText("加载失败，点击重试");
                break;
            case STATUS_END:
                text.setText("没有更多了");
                break;
            default:
                // STATUS_LOADING falls here too, so a running request shows the same text as an
                // idle row, where the library shows a separate loading view with a progress
                // spinner.
                text.setText("加载更多…");
                break;
        }
        if (mLoadMoreStatus == STATUS_DEFAULT && !mFullPageCheckPending) {
            requestLoadMore();
        }
    }

    /** Asks the listener once (posted), until loadMoreComplete / loadMoreEnd / loadMoreFail. */
    private void requestLoadMore() {
        if (mLoading || mRequestLoadMoreListener == null) {
            return;
        }
        mLoading = true;
        mLoadMoreStatus = STATUS_LOADING;
        post(new Runnable() {
            @Override
            public void run() {
                if (!mLoading || mLoadMoreStatus != STATUS_LOADING) {
                    return;
                }
                if (loadMoreCount() == 0 || mRequestLoadMoreListener == null) {
                    mLoading = false;
                    mLoadMoreStatus = STATUS_DEFAULT;
                    return;
                }
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        });
    }

    private void post(Runnable runnable) {
        if (mRecyclerView != null) {
            mRecyclerView.post(runnable);
        } else {
            // With no RecyclerView the request is still posted, on the main looper. The library
            // calls the listener directly in that case.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    private boolean isComputingLayout() {
        return mRecyclerView != null && mRecyclerView.isComputingLayout();
    }

    private void notifyAllRows() {
        if (isComputingLayout()) {
            post(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        } else {
            notifyDataSetChanged();
        }
    }

    private void notifyLoadMoreRow() {
        if (loadMoreCount() == 0 || isComputingLayout()) {
            notifyAllRows();
            return;
        }
        notifyItemChanged(getItemCount() - 1);
    }

    private boolean isHorizontal() {
        return mRecyclerView != null && mRecyclerView.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) mRecyclerView.getLayoutManager()).getOrientation()
                == RecyclerView.HORIZONTAL;
    }

    private RecyclerView.LayoutParams rowParams(int height) {
        if (isHorizontal()) {
            return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    private LinearLayout newBox(Context context) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(isHorizontal() ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        box.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return box;
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /** Moves the shared header/footer/empty layout into this holder's row. */
    private static void showIn(RecyclerView.ViewHolder holder, View content) {
        ViewGroup row = (ViewGroup) holder.itemView;
        if (content == null) {
            row.removeAllViews();
            return;
        }
        if (content.getParent() != row) {
            detach(content);
            row.removeAllViews();
            row.addView(content);
        }
    }

    private static TextView newLoadMoreView(Context context) {
        TextView text = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                context.getResources().getDisplayMetrics());
        text.setPadding(padding, padding, padding, padding);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setTextColor(Color.parseColor("#999999"));
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setText("加载更多…");
        return text;
    }

    private void useFullSpanForSpecialRows(RecyclerView recyclerView) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (!(lm instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) lm;
        final GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
        if (previous instanceof FullSpanLookup) {
            return;
        }
        // Data rows keep the lookup the grid already had, called with the adapter position. The
        // library replaces the grid's lookup with its own, so one set on the grid beforehand is
        // not consulted there.
        grid.setSpanSizeLookup(new FullSpanLookup(this, grid, previous));
    }

    /** Header, footer, empty and load-more rows take the whole width of a grid. */
    private static final class FullSpanLookup extends GridLayoutManager.SpanSizeLookup {
        private final BaseQuickAdapter<?, ?> adapter;
        private final GridLayoutManager grid;
        private final GridLayoutManager.SpanSizeLookup previous;

        FullSpanLookup(BaseQuickAdapter<?, ?> adapter, GridLayoutManager grid,
                       GridLayoutManager.SpanSizeLookup previous) {
            this.adapter = adapter;
            this.grid = grid;
            this.previous = previous;
        }

        @Override
        public int getSpanSize(int position) {
            if (position >= 0 && position < adapter.getItemCount()
                    && isSpecialType(adapter.getItemViewType(position))) {
                return grid.getSpanCount();
            }
            return previous != null ? previous.getSpanSize(position) : 1;
        }
    }
}
