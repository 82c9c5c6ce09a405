/*
 * Lists two stones and opens EzCalActivity for the one the user taps. onCreateView inflates the
 * layout, and onViewCreated sets the title, fills the two labels and registers this fragment as
 * the click listener on two rows. onClick then builds an intent that carries a fixed detail-page
 * address for the chosen row under EzCalActivity.EZCAL_URL, so EzCalActivity loads that page.
 */
package uni.diamonds.ui.ezcal

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import uni.diamonds.R
import uni.diamonds.ui.base.BaseFragment

class EzCalParentFragment : BaseFragment(), View.OnClickListener {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_ez_cal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This lets the fragment take part in the host activity's options menu.
        setHasOptionsMenu(true)

        mActivity.setTitle(getString(R.string.ezcal_activity))

        // requireView is valid here because onViewCreated runs only after onCreateView has
        // returned a view, and the label texts are fixed strings.
        requireView().findViewById<TextView>(R.id.txt1).text = "Stone - 1338563680"
        requireView().findViewById<TextView>(R.id.txt2).text = "Stone - 3315933129"

        // Both rows share this fragment's onClick, which tells them apart only by view id.
        requireView().findViewById<LinearLayout>(R.id.btn1).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.btn2).setOnClickListener(this)

    }

    override fun onClick(v: View?) {

        // The intent is built before the id check, so a click from any other view, or a null view,
        // creates it but starts nothing.
        val intent = Intent(this.mActivity, EzCalActivity::class.java)
        when (v?.id) {
            R.id.btn1 -> {
                // Each row maps to its own fixed address, so the first row always opens the same
                // page.
                intent.putExtra(
                    EzCalActivity.EZCAL_URL,
                    "http://test.gems.example/ezcalc/detail/aVdSdy9rbUdNVW1xd0hUeks5TTFPVldqZUE0Y20rb21Fd0pWQkx2Qis4WlFrTllUQnRCazhVbFBnVVRLdU15NEk5WkRzNmNEbS9pQnVad2hGaXZRa1ZzemRLNW1pblBrc1FaSXZWQlAvYm4zM0RhTmZoRitzOWcraUMrTTJSK0w%3D"
                )
                startActivity(intent)
            }
            R.id.btn2 -> {
                intent.putExtra(
                    EzCalActivity.EZCAL_URL,
                    "http://test.gems.example/ezcalc/detail/TUtuQUFNSDAwVUlpTlVrSzF0NWNxRnorRTNXamp2cHpROE1QdUFCWGFhSDZGdnhiUCtyRUNWZDdnK2MvYTQwZGw3TmJXVFhBWjZZWVV5UkJnRzlCOUZlTFE5djB3ZkZzVlZZVnl6YU1hbU5CamJJb0w5TThzYTZBb1dpeVQ2SHk%3D"
                )
                startActivity(intent)

            }
        }
    }
}
