package uni.diamonds.utils.validation

/**
 * Lets KycActivity ask the current KYC step fragment to check and submit its form.
 */
interface ListenFromActivity {
    fun doSomethingInFragment()
}
