/*
 * Gives typed entry points for the chat_msg_received layout. The inflate overloads and bind pass
 * that layout id to the ViewDataBinding helpers and cast the result. Overloads without a component
 * argument fill in DataBindingUtil's default component. The class declares no view fields, so
 * callers reach the views through getRoot().
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

public abstract class ChatMsgReceivedBinding extends ViewDataBinding {
    protected ChatMsgReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ChatMsgReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatMsgReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ChatMsgReceivedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chat_msg_received, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatMsgReceivedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root is returned detached and its
        // layout_ attributes are not applied against any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatMsgReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ChatMsgReceivedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chat_msg_received, null, false, bindingComponent);
    }

    public static ChatMsgReceivedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatMsgReceivedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding found for the view is of another type.
        return (ChatMsgReceivedBinding) bind(bindingComponent, view, R.layout.chat_msg_received);
    }
}
