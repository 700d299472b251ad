/*
 * Fills a home-page block of two video cards from a VideoProductBean. The first record fills card
 * 1 and reveals the block, and a second record fills card 2. Each card shows the seller name and a
 * cover image from the CDN. Tapping its image opens /mall/AlivcPlayerActivityMy with the video id,
 * the record id and the record itself as a Parcelable.
 */
package mall.ex.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.utils.GlideUtils;
import mall.ex.home.bean.VideoProductBean;

public class HomeVideoUtils {

    ImageView v1;
    ImageView v2;
    TextView tv_video_title1;
    TextView tv_video_title2;
    Context context;
    LinearLayout ll_root;
    LinearLayout ll_video1;
    LinearLayout ll_video2;
    public HomeVideoUtils(ImageView v1, ImageView v2, TextView tv_video_title1, TextView tv_video_title2, Context context, LinearLayout ll_root) {
        this.v1=v1;
        this.v2=v2;
        this.tv_video_title1=tv_video_title1;
        this.tv_video_title2=tv_video_title2;
        this.context=context;
        this.ll_root=ll_root;
        // ll_root must contain both video rows; otherwise these are null, and fillData throws when
        // it tries to show them.
        ll_video1=ll_root.findViewById(R.id_2.ll_video1);
        ll_video2=ll_root.findViewById(R.id_2.ll_video2);
    }
    public void fillData(VideoProductBean videoProductBean){
        List<VideoProductBean.RecordsBean> records = videoProductBean.getRecords();
        // fillData only ever makes views visible. With null or empty records, or a later, shorter
        // list, cards shown earlier stay visible with their old content.
        if (records!=null){
           if (records.size()>0){
               ll_root.setVisibility(View.VISIBLE);
               ll_video1.setVisibility(View.VISIBLE);
               VideoProductBean.RecordsBean recordsBean1 = records.get(0);
               fillItemData(recordsBean1,v1,tv_video_title1);
           }
           if (records.size()>1){
               ll_video2.setVisibility(View.VISIBLE);
               VideoProductBean.RecordsBean recordsBean1 = records.get(1);
               fillItemData(recordsBean1,v2,tv_video_title2);
           }

        }
    }

    private void fillItemData(VideoProductBean.RecordsBean recordsBean,ImageView imageView,TextView tv_title){
        tv_title.setText(recordsBean.getSellerName());
        // The CDN host is always prefixed, unlike the new-product cards, which keep full http URLs
        // as they are.
        GlideUtils.getInstance().displayImage(context,"https://cdn.mall.example"+ recordsBean.getVideoCoverUrl(),imageView);
        // A refill replaces this listener, so a tap opens the latest record bound to that image.
        // context must be a BaseAppCompatActivity, or the tap throws ClassCastException.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    ((BaseAppCompatActivity)context).baseStartActivityWith("/mall/AlivcPlayerActivityMy")
                            .withString("videoId",recordsBean.getVideoId())
                            .withInt("id",recordsBean.getId())
                            .withParcelable("videoBean",recordsBean)
                            .navigation();
            }

        });
    }
}
