/*
 * Subclasses the library's ItemDragAndSwipeCallback and passes the adapter straight through. Its
 * move and swipe overrides only delegate to the superclass, so dragging and swiping behave exactly
 * as the base callback does.
 */
package mall.ex.my.adapter.callback;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;

public class MyItemDragAndSwipeCallback extends ItemDragAndSwipeCallback {

    public MyItemDragAndSwipeCallback(BaseItemDraggableAdapter adapter) {
        super(adapter);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        return super.onMove(recyclerView, source, target);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
        super.onSwiped(viewHolder, pos);
    }

}
