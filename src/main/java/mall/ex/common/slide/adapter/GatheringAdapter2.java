/*
 * Same row binding as GatheringAdapter, but built on the library's BaseItemDraggableAdapter, which
 * calls convert for each item and supplies mContext. There is no footer row here, and the caller
 * passes in the layout id. Taps on delete and on the checkbox pass the position from the view tag
 * to the listeners set through the two setters.
 */
package mall.ex.common.slide.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mall.ex.R;
import mall.ex.my.bean.GatheringBean;

public class GatheringAdapter2 extends BaseItemDraggableAdapter<GatheringBean.DataBean, BaseViewHolder> {

    private OnDeleteClickLister mDeleteClickListener;
    private OnActiviteClickLister mActiviteClickLister;

    public GatheringAdapter2(int layoutResId, @Nullable List<GatheringBean.DataBean> data) {
        super(layoutResId, data);
    }

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        mDeleteClickListener = listener;
    }


    @Override
    protected void convert(BaseViewHolder holder, GatheringBean.DataBean bean) {
        View view = holder.getView(R.id_2.tv_delete);
        // convert is not given a position, so it is read from the holder at bind time and written
        // to both tags below.
        int position = holder.getAdapterPosition();
        view.setTag(position);
        // The listener is added once per recycled view and reads the tag when clicked, so the
        // position from the latest bind is used.
        if (!view.hasOnClickListeners()) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(v, (Integer) v.getTag());
                    }
                }
            });
        }


        CheckBox checkBox = holder.getView(R.id_2.cb_select);
        checkBox.setTag(position);
        // An isActivated value of 1 checks the box; other values clear it, undoing state left by a
        // recycled view.
        checkBox.setChecked(bean.getIsActivated() == 1);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActiviteClickLister != null) {
                    mActiviteClickLister.onActiviteClick(v, (Integer) v.getTag());
                }
            }
        });


        TextView textView1 = holder.getView(R.id_2.tv_type);
        TextView textView2 = holder.getView(R.id_2.tv_user_account);

        TextView tvName = holder.getView(R.id_2.tv_user_name);
        tvName.setText(mContext.getResources().getString(R.string.user_name) + bean.getUserName());

        String id = bean.getId();
        String account = bean.getAccount();
        // A null account becomes empty text, so the label does not end in "null".
        if (account == null) {
            account = "";
        }
        Drawable drawable;
        // The id prefix picks the type: 0 gives bank, 1 gives alipay, anything else gives wechat.
        // For example, "05" gets the bank label, icon and bank_account prefix.
        if (id.startsWith("0")) {
            textView1.setText(mContext.getResources().getText(R.string.bank));
            drawable = mContext.getResources().getDrawable(R.mipmap.bank_icon);
            textView2.setText(mContext.getString(R.string.bank_account) + account);
        } else if (id.startsWith("1")) {
            textView1.setText(mContext.getResources().getText(R.string.alipay));
            drawable = mContext.getResources().getDrawable(R.mipmap.alipay);
            textView2.setText(mContext.getString(R.string.ali_account_mh) + account);
        } else {
            textView1.setText(mContext.getResources().getText(R.string.wechat));
            drawable = mContext.getResources().getDrawable(R.mipmap.wechat);
            textView2.setText(mContext.getString(R.string.wechat_account_mh) + account);
        }

        // Bounds must be set before setCompoundDrawables, so the drawable's minimum size is used.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView1.setCompoundDrawables(drawable, null, null, null);
    }

    public void setOnActiviteClickListener(OnActiviteClickLister listener) {
        mActiviteClickLister = listener;
    }


    public interface OnActiviteClickLister {
        void onActiviteClick(View view, int position);
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);
    }
}
