/*
 * Exposes four views of the signature dialog layout as final fields, set once by a subclass
 * constructor from the mapped views; callers reach the three buttons and the pad container through
 * them.
 */
package uni.diamonds.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views in R.layout.fragment_signature_dialog that the code reads.
 */
public abstract class FragmentSignatureDialogBinding extends ViewDataBinding {
    public final Button btnCancelSign;
    public final Button btnClearSign;
    public final Button btnSaveSign;
    public final FrameLayout flSignPad;

    protected FragmentSignatureDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancelSign, Button btnClearSign, Button btnSaveSign, FrameLayout flSignPad) {
        // The local field count is passed straight through; the subclass supplies 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelSign = btnCancelSign;
        this.btnClearSign = btnClearSign;
        this.btnSaveSign = btnSaveSign;
        this.flSignPad = flSignPad;
    }
}
