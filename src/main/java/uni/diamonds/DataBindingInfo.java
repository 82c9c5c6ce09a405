/*
 * Empty class that declares no fields, methods or constructors.
 */
package uni.diamonds;

public class DataBindingInfo {
}
