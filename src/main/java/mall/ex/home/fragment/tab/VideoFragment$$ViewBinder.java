/*
 * Butter Knife binder for VideoFragment. bind returns an InnerUnbinder whose constructor looks up
 * the player view, the cover container and the cover image in the source and assigns them to the
 * fragment's fields. unbind sets those fields and its own target back to null.
 */
package mall.ex.home.fragment.tab;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;

import mall.ex.R;

public class VideoFragment$$ViewBinder<T extends VideoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends VideoFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: Butter Knife throws if the id is missing or the view is not of
      // the given class, and the quoted field name goes into that error message.
      target.mAliyunVodPlayerView = finder.findRequiredViewAsType(source, R.id.video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
      target.rl_cover = finder.findRequiredViewAsType(source, R.id.rl_cover, "field 'rl_cover'", RelativeLayout.class);
      target.iv_cover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is cleared at the end of this method, so a second unbind call reaches this check
      // and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mAliyunVodPlayerView = null;
      target.rl_cover = null;
      target.iv_cover = null;

      this.target = null;
    }
  }
}
