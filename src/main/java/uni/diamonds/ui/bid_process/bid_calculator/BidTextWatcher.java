package uni.diamonds.ui.bid_process.bid_calculator;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches one price field of the bid (or memo) calculator and reports its new text, together
 * with the id of the field, once the edit is done.
 */
public class BidTextWatcher implements TextWatcher {

    public interface BidChangeListener {
        void onBidUpdate(int viewId, String field);
    }

    private final int viewId;
    private final BidChangeListener listener;

    public BidTextWatcher(int viewId, BidChangeListener listener) {
        this.viewId = viewId;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (listener != null) {
            listener.onBidUpdate(viewId, s.toString());
        }
    }
}
