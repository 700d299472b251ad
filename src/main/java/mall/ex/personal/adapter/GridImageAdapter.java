/*
 * Adapter positions 0 to list.size()-1 show the images. While fewer than selectMax are held,
 * position list.size() is an extra add slot, and isAddSlot tells the two kinds of cell apart.
 * Clicks on the add slot go to the add listener and clicks on an image go to the item listener.
 * The delete button removes the image from the held list, redraws every cell and reports the
 * removed index. The list is shared with whoever set it, so both sides see the same images.
 */
package mall.ex.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import mall.ex.R;
import mall.ex.common.utils.GlideUtils;

/**
 * 图片选择器选中图片的网格列表。选中的图片在前；未满 selectMax 张时末尾是“添加”格，点它回调
 * onAddPicClick。deletable 为 true 时每张图片带“删除”，点它从列表移除。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * Called when the add slot is tapped; with no listener set, the tap does nothing.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /** 删掉第 index 张图片后回调。 */
    public interface OnRemovePosition {
        void onRemovePosition(int index);
    }

    protected final Context context;
    private final boolean deletable;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * With 9 images held, the add slot disappears, because getItemCount then returns list.size()
     * alone.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private OnRemovePosition mOnRemovePosition;

    public GridImageAdapter(Context context, boolean deletable) {
        this.context = context;
        this.deletable = deletable;
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, boolean deletable) {
        this(context, deletable);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /** deletable 为 1 时图片可删。 */
    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, int deletable) {
        this(context, mOnAddPicClickListener, deletable == 1);
    }

    public void setmOnRemovePosition(OnRemovePosition onRemovePosition) {
        this.mOnRemovePosition = onRemovePosition;
    }

    public void setmOnAddPicClickListener(onAddPicClickListener mOnAddPicClickListener) {
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // The list is kept by reference, not copied, so deletions here change the caller's list;
        // nothing is redrawn until a notify call.
        this.list = list;
    }

    public List<LocalMedia> getList() {
        return list;
    }

    private boolean isAddSlot(int position) {
        // The add slot is the position just past the last image, and it exists only while
        // list.size() < selectMax.
        return position == list.size();
    }

    @Override
    public int getItemCount() {
        // For example, 3 images with selectMax 9 give 4 items, the fourth being the add slot,
        // while 9 images give 9. A list longer than selectMax is still shown in full.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (isAddSlot(position)) {
            holder.iv_pic.setImageResource(R.mipmap.merchant_upload_pic);
            // A recycled holder may have shown an image with its delete button, so the add slot
            // hides the button and replaces the click handler.
            holder.tv_del.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (mOnAddPicClickListener != null) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        loadImage(list.get(position), holder.iv_pic);
        holder.tv_del.setVisibility(deletable ? View.VISIBLE : View.GONE);
        holder.tv_del.setOnClickListener(v -> {
            // The position is read at click time because earlier removals shift positions after
            // binding; a holder no longer in the adapter gives -1 and is ignored.
            int index = holder.getAdapterPosition();
            if (index >= 0 && index < list.size()) {
                list.remove(index);
                // Rebinding every cell also brings back the add slot once the count drops below
                // selectMax.
                notifyDataSetChanged();
                if (mOnRemovePosition != null) {
                    // The callback gets the index the image had before removal, so the caller can
                    // drop its matching entry.
                    mOnRemovePosition.onRemovePosition(index);
                }
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    /** 本地选中的图片：压缩图，没有时用原图。 */
    protected void loadImage(LocalMedia media, ImageView imageView) {
        // The original path is used only when the compressed path is null; an empty compressed
        // path is still used.
        String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
        GlideUtils.getInstance().displayRectangleImage(context, path, imageView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv_pic;
        final TextView tv_del;

        ViewHolder(View view) {
            super(view);
            iv_pic = view.findViewById(R.id.iv_grid_pic);
            tv_del = view.findViewById(R.id.tv_grid_del);
        }
    }
}
