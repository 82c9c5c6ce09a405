package uni.diamonds.utils;

/**
 * Tells the screen that owns an adapter which row was tapped and what the tap asks for; action
 * is one of the adapter's action names.
 */
public interface GenericAdapterCallback<T> {
    void onAdapterItemClick(int position, T data, String action);
}
