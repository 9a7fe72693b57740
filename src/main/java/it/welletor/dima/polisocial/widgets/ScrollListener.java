/*
 * Turns list scroll callbacks into scroll-up, scroll-down and load-more events. Direction comes
 * from comparing the first visible position with the last one seen. Load-more fires once near the
 * end, then stays blocked until setLoading(false) is called.
 */
package it.welletor.dima.polisocial.widgets;

import android.widget.AbsListView;

public abstract class ScrollListener implements AbsListView.OnScrollListener{
  
  private int lastFirstVisible = 0;
  /**
   * Starts true, so no load-more fires until setLoading(false) is first called.
   */
  private boolean loading = true;
  private int threshold = 2;
  
    public ScrollListener() {
    }
    
    public ScrollListener(int threshold) {
        this.threshold = threshold;
    }
  
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
  
        if(lastFirstVisible < firstVisibleItem){
            onScrollDown();
        }
        if(lastFirstVisible > firstVisibleItem){
            onScrollUp();
        }
        lastFirstVisible = firstVisibleItem;
    
        // With threshold 2, 20 items and 8 visible, this fires once firstVisibleItem reaches 10,
        // because 12 <= 2 + 10. A list that fits on screen never triggers it.
        if(!loading && (totalItemCount - visibleItemCount) <= (threshold + firstVisibleItem) && totalItemCount > visibleItemCount) {
            onLoadMore();
            loading = true;
        }
    }
  
    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
      
    }
    
    public void setLoading(boolean loading){
        this.loading = loading;
    }
    
    public abstract void onScrollUp();
  
    public abstract void onScrollDown();
    
    public abstract void onLoadMore();
}
