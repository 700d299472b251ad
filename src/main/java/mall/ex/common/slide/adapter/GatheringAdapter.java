/*
 * Binds account rows on top of BaseRecyclerViewAdapter using the item_gathering layout. Each
 * normal row shows the holder name, a type label with an icon, the account number, a checkbox for
 * getIsActivated and a delete control. Taps on delete and on the checkbox pass the row position,
 * read from the view tag, to the listeners set through the two setters. Footer rows are left
 * unbound.
 */
package mall.ex.common.slide.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

import mall.ex.R;
import mall.ex.my.bean.GatheringBean;

public class GatheringAdapter extends BaseRecyclerViewAdapter<GatheringBean.DataBean> {

    private OnDeleteClickLister mDeleteClickListener;
    private OnActiviteClickLister mActiviteClickLister;

    public GatheringAdapter(Context context, List<GatheringBean.DataBean> data) {
        super(context, data, R.layout.item_gathering);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, GatheringBean.DataBean dataBean, int position) {
        // onBindData is also called for the footer with a null bean, so everything that uses
        // dataBean must stay inside this check.
        if (getItemViewType(position) == NORMAL_VIEW) {
            View view = holder.getView(R.id_2.tv_delete);
            // The tag is refreshed on every bind because the holder is recycled. The listener is
            // attached only once and reads the current tag when clicked.
            view.setTag(position);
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


            CheckBox checkBox = (CheckBox) holder.getView(R.id_2.cb_select);
            checkBox.setTag(position);
            // Only an isActivated value of 1 checks the box. Any other value unchecks it, which
            // also clears state left by a recycled row.
            checkBox.setChecked(dataBean.getIsActivated() == 1);
            // Unlike delete, this listener is replaced on each bind. It also reads the tag when
            // clicked.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActiviteClickLister != null) {
                        mActiviteClickLister.onActiviteClick(v, (Integer) v.getTag());
                    }
                }
            });


            TextView textView1 = (TextView) holder.getView(R.id_2.tv_type);
            TextView textView2 = (TextView) holder.getView(R.id_2.tv_user_account);

            TextView tvName = (TextView) holder.getView(R.id_2.tv_user_name);
            tvName.setText(mContext.getResources().getString(R.string.user_name) + dataBean.getUserName());

            String id = dataBean.getId();
            String account = dataBean.getAccount();
            // A null account becomes empty text, so the label does not end in "null".
            if (account == null) {
                account = "";
            }
            Drawable drawable;
            // The first character of the id picks the type: 0 gives bank, 1 gives alipay, anything
            // else gives wechat. For example, id "12" gets the alipay label, icon and account
            // prefix.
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

            // setCompoundDrawables needs bounds, so the icon gets its own minimum size before it
            // is placed left of the type label.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView1.setCompoundDrawables(drawable, null, null, null);
        } else if (getItemViewType(position) == FOOT_VIEW_LOADING) {

        }
    }

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        mDeleteClickListener = listener;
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
