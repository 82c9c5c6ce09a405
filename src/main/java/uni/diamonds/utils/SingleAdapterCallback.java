package uni.diamonds.utils;

/**
 * Like GenericAdapterCallback, for a screen that already takes GenericAdapterCallback for another
 * item type.
 */
public interface SingleAdapterCallback<T> {
    void onAdapterItemClickSingle(int position, T data, String action);
}
