/*
 * Shows a BrokerSettingFragment in fragment_container and keeps the Bundle sent under the "Bundle"
 * intent extra in fetchBundle, which stays null when no such extra was sent.
 */
package uni.diamonds.ui.save_search

import android.os.Bundle
import uni.diamonds.R
import uni.diamonds.ui.base.BaseActivity
import uni.diamonds.ui.broker_setting.BrokerSettingFragment

class SaveSearchActivity : BaseActivity() {
    var fetchBundle: Bundle? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        fetchBundle = intent.getBundleExtra("Bundle")
        val frag = BrokerSettingFragment()
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the earlier one and a second add would stack a copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.fragment_container, frag).commit()
    }
}
