/*
 * Binds AreaCodeActivity's RecyclerView field. bind looks up rv_public_recyclerview in the source
 * and assigns it to the activity, and the returned InnerUnbinder later clears that field.
 */
package mall.ex.login.register;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mall.ex.R;

public class AreaCodeActivity$$ViewBinder<T extends AreaCodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new AreaCodeActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AreaCodeActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.rvPublicRecyclerview = finder.findRequiredViewAsType(source, R.id.rv_public_recyclerview, "field 'rvPublicRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind may run only once; a second call finds target already null and throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rvPublicRecyclerview = null;

      // Nulling target is what marks the bindings as cleared for the check above.
      this.target = null;
    }
  }
}
