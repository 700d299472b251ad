/*
 * Shows one banner page: createView inflates a rounded card and keeps its image view in a field,
 * then onBind loads a record's picture into that same view, so createView must run first on each
 * instance.
 */
package mall.ex.home.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.aliyun.player.alivcplayerexpand.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.ms.banner.holder.BannerViewHolder;

import mall.ex.R;

public class BannerHolder implements BannerViewHolder<BannerBean.RecordsBean> {
    /**
     * Corner radius before the dip2px conversion; 10 unless the second constructor sets it.
     */
    float radius = 10;
    private ImageView iv_img;

    public BannerHolder() {
    }

    public BannerHolder(float radius) {
        this.radius = radius;
    }

    @Override
    public View createView(Context context) {
        CardView view = (CardView) LayoutInflater.from(context).inflate(R.layout.banner_item, null);
        view.setRadius(DensityUtil.dip2px(context, radius));
        iv_img = view.findViewById(R.id.iv_img);
        return view;
    }

    @Override
    public void onBind(Context context, int position, BannerBean.RecordsBean bean) {
        // The path from getPicUrl is appended to a fixed host prefix with no separator added, so
        // the path must supply its own.
        Glide.with(context).load("https://cdn.shop.example" + bean.getPicUrl()).into(iv_img);
    }
}
