/*
 * Shows a product's detail pictures as a vertical stack of image views in ll_root. refresh reads a
 * comma-separated path list from the detail bean. For each path it adds a full-width,
 * centre-cropped ImageView and has GlideUtils load that path with a fixed prefix. initView only
 * copies the id argument into a field.
 */
package mall.ex.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import mall.ex.R;
import mall.ex.common.base.BaseFragment;
import mall.ex.common.utils.GlideUtils;
import mall.ex.home.bean.ProductDetailBean;

public class ProductPicFragment extends BaseFragment {
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    public static ProductPicFragment newInstance(int id) {
        Bundle data = new Bundle();
        data.putInt("id", id);
        ProductPicFragment rightFragment = new ProductPicFragment();
        rightFragment.setArguments(data);
        return rightFragment;
    }

    @Override
    protected void initData() {
    }

    int id;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle args = this.getArguments();
        if (args != null) {
            id = args.getInt("id");
        }
    }

    public void refresh(ProductDetailBean data) {
        // Any exception, such as a null product in data, is printed and ends the loop, and the
        // image views added so far stay in place.
        try {
            String pics = data.getProduct().getDetailPicUrl();
            if (!TextUtils.isEmpty(pics)) {
                // For example "a.jpg,b.jpg" gives two image views in that order. Each call appends
                // to ll_root and removes none of the views an earlier call added.
                String[] picUrls = pics.split(",");
                for (int i = 0; i < picUrls.length; i++) {
                    ImageView imageView = new ImageView(mContext);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ll_root.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    GlideUtils.getInstance().displayImageFillWidth(mContext, "https://cdn.example" + picUrls[i], imageView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_pic;
    }

}
