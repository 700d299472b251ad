/*
 * Binds each CoinListBean to a coin row: the row container carries the item's scaleAnim value as
 * its view tag and sends clicks to the adapter's child-click callback, the name color follows that
 * value, and the icon is loaded through GlideUtils. A helper plays a 300 ms centered scale
 * animation on the icon between 1.0 and 1.4. It grows the icon when scaleAnim is 1, shrinks it
 * when scaleAnim is 2, and resets the flag to 0 once the shrink ends.
 */
package mall.ex.my.adapter;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mall.ex.R;
import mall.ex.common.utils.GlideUtils;
import mall.ex.my.bean.CoinListBean;

public class CoinListAdapter extends BaseQuickAdapter<CoinListBean,BaseViewHolder> {

    /**
     * 图标比例
     */
    private float scaleFloat=1.4f;
    /**
     * Resting icon scale; each animation runs between this value and scaleFloat in one direction
     * or the other.
     */
    private float oriFloat=1.0f;


    public CoinListAdapter(int layoutResId,  @Nullable List<CoinListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinListBean item) {

        LinearLayout ll_coins=helper.getView(R.id.ll_coins);
        // The tag lets a click handler read the clicked row's current scaleAnim state straight
        // from the view.
        ll_coins.setTag(item.getScaleAnim());
        // Clicks on ll_coins go to the adapter's child-click listener, not to the row's item-click
        // listener.
        helper.addOnClickListener(R.id.ll_coins);

        TextView tv_name=helper.getView(R.id.tv_name);
        // Only state 1 gives the name the white color, and every other value gives black. Setting
        // both branches keeps recycled rows from keeping a stale color.
        if (item.getScaleAnim()==1){
            tv_name.setTextColor(mContext.getResources().getColor(R.color.colorWhiteMain));
        }else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
        }


        ImageView iv_coin=helper.getView(R.id.iv_coin);
        GlideUtils.getInstance().displayCurrencyImage(mContext, item.getUrl(), iv_coin);
        helper.setText(R.id.tv_name, item.getShortName());
    }

    /**
     * 执行动画
     */
    private void scaleCoin(CoinListBean item, ImageView iv_coin, TextView tv_name) {
        // The name is reset to black first, so only state 1 below turns it white.
        tv_name.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
        if (item.getScaleAnim()==0){
        }else if(item.getScaleAnim()==1){
            // Grows the icon from 1.0 to 1.4 about its own center (pivots 0.5, 0.5 relative to
            // itself). Fill-after keeps the 1.4 size after the run instead of snapping back.
            ScaleAnimation scaleAnimation=new ScaleAnimation(oriFloat,scaleFloat,oriFloat,scaleFloat, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setDuration(300);
            iv_coin.startAnimation(scaleAnimation);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.colorWhiteMain));
        }

        // This is a separate check rather than another else-if. It shrinks the icon from 1.4 back
        // to 1.0, and fill-after again holds the end size.
        if (item.getScaleAnim()==2){
            ScaleAnimation scaleAnimation=new ScaleAnimation(scaleFloat,oriFloat,scaleFloat,oriFloat, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The item stays at state 2 until the 300 ms shrink finishes, and then it
                    // returns to state 0.
                    item.setScaleAnim(0);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            scaleAnimation.setDuration(300);
            iv_coin.startAnimation(scaleAnimation);
        }

    }
}
