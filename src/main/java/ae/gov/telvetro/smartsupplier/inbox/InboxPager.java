/*
 * Requests the open inbox work list one window at a time, with pageNumber as the first index and
 * endIndex as the last, starting at 1 to 20. Each successful load sets hasMore from the reply size
 * and then moves the window forward by pageSize, so the second call asks for 21 to 40. Once
 * hasMore is false, loadInbox returns without calling the repository or the callback.
 */
package ae.gov.telvetro.smartsupplier.inbox;

import ae.gov.telvetro.http.result.ApiError;
import ae.gov.telvetro.http.result.ApiResult;
import ae.gov.telvetro.http.result.ResultCallback;
import ae.gov.telvetro.smartsupplier.appbase.network.InboxRepository;
import ae.gov.telvetro.smartsupplier.model.InboxItem;

import java.util.ArrayList;

public final class InboxPager {
    private int endIndex;
    private boolean hasMore;
    private int pageNumber;
    private final int pageSize;

    public InboxPager() {
        this.endIndex = 20;
        this.pageSize = 20;
        this.pageNumber = 1;
        this.hasMore = true;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    protected final int remaining() {
        return this.endIndex - this.pageNumber;
    }

    public final void loadInbox(final ResultCallback<ArrayList<InboxItem>> callback) {
        if (this.hasMore) {
            new InboxRepository().getInboxWorkList("OPEN", this.pageNumber + "", (this.endIndex) + "", new ResultCallback<ArrayList<InboxItem>>() {
                @Override
                public void onSuccess(ApiResult<ArrayList<InboxItem>> result) {
                    InboxPager pager = InboxPager.this;
                    ArrayList<InboxItem> value = result.getValue();
                    // Must run before advancePage(). remaining() is 20 - 1 = 19 here, so only a
                    // full window of more than 19 items keeps paging on.
                    pager.setHasMore(value.size() > InboxPager.this.remaining());
                    InboxPager.this.advancePage();
                    callback.onSuccess(result);
                }

                @Override
                public void onFailure(ApiError apiError) {
                    // A failure leaves the window and hasMore unchanged, so the next call asks for
                    // the same range again.
                    callback.onFailure(apiError);
                }
            });
        }
    }

    protected final void advancePage() {
        // The new start is one past the old end: an end of 20 gives start 21 and end 40.
        this.pageNumber = this.endIndex + 1;
        this.endIndex += this.pageSize;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final void setPageNumber(int pageNumber) {
        // Only the start moves; endIndex stays, so remaining() and the next requested range follow
        // the new value.
        this.pageNumber = pageNumber;
    }
}
