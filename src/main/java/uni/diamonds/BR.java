/*
 * Data-binding id table whose only entry, _all, holds zero.
 */
package uni.diamonds;

public class BR {
    public static final int _all = 0;
}
