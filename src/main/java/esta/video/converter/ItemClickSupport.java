/*
 * Routes taps on a RecyclerView's child views to a per-RecyclerView item listener. get() returns
 * the instance kept in the view's tag under R.id.item_click_support, and creates one only when
 * that tag is empty; the constructor stores itself there and registers the attach listener. As
 * each child view is attached to the window, it receives the shared click and long-click handlers,
 * but only for item listeners already set at that moment. Those handlers look up the child's view
 * holder and pass the RecyclerView, its adapter position and the view to the item listener.
 */
package esta.video.converter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemClickSupport {

    private final RecyclerView recyclerView;
    private ItemClickSupport.OnItemClickListener itemClickListener;
    private ItemClickSupport.OnItemLongClickListener itemLongClickListener;
    private View.OnClickListener viewClickListener = new ItemClickSupport.ClickListener();
    private View.OnLongClickListener viewLongClickListener = new ItemClickSupport.LongClickListener();
    private RecyclerView.OnChildAttachStateChangeListener childAttachListener = new ItemClickSupport.AttachListener();

    private ItemClickSupport(RecyclerView view) {
        this.recyclerView = view;
        // The tag is what get() checks, so repeated get() calls reuse this instance instead of
        // registering a second attach listener.
        this.recyclerView.setTag(R.id.item_click_support, this);
        this.recyclerView.addOnChildAttachStateChangeListener(this.childAttachListener);
    }

    public static ItemClickSupport get(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport)view.getTag(R.id.item_click_support);
        return support == null?new ItemClickSupport(view):support;
    }


    public ItemClickSupport setOnItemClickListener(ItemClickSupport.OnItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }


    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView recyclerView, int position, View view);
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, int position, View view);
    }

    class LongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // With no long-click item listener this returns false, leaving the long press
            // unconsumed. The position can be RecyclerView.NO_POSITION when the adapter has
            // pending updates.
            return ItemClickSupport.this.itemLongClickListener == null?false:ItemClickSupport.this.itemLongClickListener.onItemLongClick(ItemClickSupport.this.recyclerView, ItemClickSupport.this.recyclerView.getChildViewHolder(view).getAdapterPosition(), view);
        }
    }

    class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if(ItemClickSupport.this.itemClickListener != null) {
                ItemClickSupport.this.itemClickListener.onItemClick(ItemClickSupport.this.recyclerView, ItemClickSupport.this.recyclerView.getChildViewHolder(view).getAdapterPosition(), view);
            }

        }
    }

    class AttachListener implements RecyclerView.OnChildAttachStateChangeListener {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            if(ItemClickSupport.this.itemClickListener != null) {
                view.setOnClickListener(ItemClickSupport.this.viewClickListener);
            }

            if(ItemClickSupport.this.itemLongClickListener != null) {
                view.setOnLongClickListener(ItemClickSupport.this.viewLongClickListener);
            }

        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
        }
    }
}
