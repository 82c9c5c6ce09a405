/*
 * Asks for the next page of a LinearLayoutManager-backed RecyclerView as the user nears the end of
 * the list. Each scroll waits until the item count has grown past the last recorded total, then
 * calls onLoadMore with the next page number once the end is within five items. An optional
 * counter layout has its first child labelled "Scroll to top" and is shown only while the list is
 * scrolled away from the top. Subclasses implement onLoadMore to append the new items.
 */
package uni.diamonds.utils;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private int previousTotal = 0;
    /**
     * Starts true so the first scroll only records the current item count.
     */
    private boolean loading = true;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Starts at 1 unless a page is passed in, so the first onLoadMore call gets 2.
     */
    private int current_page = 1;
    private int totalRecords;
    private RelativeLayout llCounter;

    public EndlessRecyclerOnScrollListener(RelativeLayout llCounter, int totalRecords, LinearLayoutManager mLinearLayoutManager) {
        this.llCounter = llCounter;
        this.totalRecords = totalRecords;
        this.mLinearLayoutManager = mLinearLayoutManager;
    }

    public EndlessRecyclerOnScrollListener(RelativeLayout llCounter, int totalRecords, LinearLayoutManager mLinearLayoutManager, int current_page) {
        this.llCounter = llCounter;
        this.totalRecords = totalRecords;
        this.mLinearLayoutManager = mLinearLayoutManager;
        this.current_page = current_page;
    }

    protected EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.mLinearLayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        if (llCounter != null) {

            TextView tvCounter = (TextView) llCounter.getChildAt(0);
            // with a counter, the load threshold below also counts the visible items
            firstVisibleItem += visibleItemCount;
            String counterString = " Scroll to top ";
            tvCounter.setText(counterString);

            // After the addition above, equality means the first visible position is 0, i.e. the
            // list is at the top; the counter is also hidden when there is no vertical movement.
            if (visibleItemCount == firstVisibleItem || dy == 0) {
                llCounter.setVisibility(View.GONE);
            } else {
                llCounter.setVisibility(View.VISIBLE);
            }
        }


        if (loading) {
            if (totalItemCount > previousTotal) {

                // Loading clears only when the count grows, so if a page adds no items, no further
                // pages are requested.
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // End has been reached
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + 5)) {

            // Example without a counter: 50 items, 10 visible and first visible position 35 gives
            // 40 <= 40, so page 2 is requested; with a counter, position 45 is used and the
            // request comes sooner.
            current_page++;
            onLoadMore(current_page);
            // Set again so later scroll events don't request the same page before its items
            // arrive.
            loading = true;
        }
    }

    public abstract void onLoadMore(int current_page);
}
