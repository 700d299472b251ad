/*
 * Shows a list of image paths using the same cell layout and ViewHolder as GridImageAdapter, but
 * with no add slot and no click callbacks.
 */
package mall.ex.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mall.ex.R;
import mall.ex.common.utils.GlideUtils;

/**
 * 已上传图片（服务器上的相对路径，显示时加图片域名）的网格，只看不改；deletable 为 true 时每张带“删除”。
 */
public class GridImageAdapter2 extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private final Context context;
    private final boolean deletable;
    private List<String> list = new ArrayList<>();

    public GridImageAdapter2(Context context, boolean deletable) {
        this.context = context;
        this.deletable = deletable;
    }

    public void setList(List<String> list) {
        // Kept by reference and not redrawn here, so a notify call must follow.
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public GridImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GridImageAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GridImageAdapter.ViewHolder holder, int position) {
        String url = list.get(position);
        // A path starting with "http" is used as is; any other path is appended to the image host,
        // e.g. "/a.jpg" becomes the host followed by "/a.jpg".
        GlideUtils.getInstance().displayRectangleImage(context, url.startsWith("http") ? url : "https://cdn.mall.example" + url, holder.iv_pic);
        holder.tv_del.setVisibility(deletable ? View.VISIBLE : View.GONE);
        holder.tv_del.setOnClickListener(v -> {
            // Read at click time so earlier removals do not shift the target; no listener is told,
            // so the caller sees the removal only through its own list.
            int index = holder.getAdapterPosition();
            if (index >= 0 && index < list.size()) {
                list.remove(index);
                notifyDataSetChanged();
            }
        });
    }
}
