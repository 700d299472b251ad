/*
 * Shows one product banner page: createView inflates the item layout and keeps its image view,
 * which onBind then fills from the bean's URL, so createView must run first on each instance.
 */
package mall.ex.home.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ms.banner.holder.BannerViewHolder;

import mall.ex.R;

public class BannerProductHolder implements BannerViewHolder<BannerProductBean> {
    private ImageView iv_img;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item_product, null);
        iv_img = view.findViewById(R.id.iv_img);
        return view;
    }

    @Override
    public void onBind(Context context, int position, BannerProductBean bean) {
        // getUrl is loaded as given, with no host prefix added as in BannerHolder.
        Glide.with(context).load(bean.getUrl()).into(iv_img);
    }
}
