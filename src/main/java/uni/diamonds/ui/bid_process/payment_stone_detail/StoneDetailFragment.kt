/*
 * Shows one stone's lab certificate as a page inside StoneDetailsContainer. The page reads a
 * single StoneDataItem from its arguments, passes its lab details to DetailsAdapter for the list,
 * loads the lab logo, and fills the report date, symbols, inscription and comments text fields.
 */
package uni.diamonds.ui.bid_process.payment_stone_detail

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import uni.diamonds.DFLApp
import uni.diamonds.R
import uni.diamonds.data.remote.model.bid_form.StoneDataItem
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.utils.Utility

class StoneDetailFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        println("StoneDetailFragment.onCreateView")
        return inflater.inflate(R.layout.fragment_stone_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bundle = arguments
        // The container stores each page's item under the same STONE_DATA key it uses for the
        // whole list. A missing item leaves every field blank and the list empty.
        val stoneData = bundle?.getParcelable<StoneDataItem>(StoneDetailsContainer.STONE_DATA)
        initView(stoneData)
    }

    private fun initView(stoneData: StoneDataItem?) {
        // A null labDetails list gives the adapter zero rows.
        val detailsAdapter = DetailsAdapter(mActivity, stoneData?.labDetails)
        requireView().findViewById<RecyclerView>(R.id.rvDetails).layoutManager = LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(R.id.rvDetails).adapter = detailsAdapter
        Utility.loadImage(activity,stoneData?.labLogo,false,requireView().findViewById(R.id.ivLab))
        val isDarkMode = (mActivity.application as DFLApp).isDarkModeOn()
        if (isDarkMode) {
            println("Dark Mode ON")
            // SRC_IN paints every visible pixel of the logo black while keeping its transparency.
            requireView().findViewById<ImageView>(R.id.ivLab).setColorFilter(ContextCompat.getColor(mActivity,R.color.colorBlack), PorterDuff.Mode.SRC_IN)
        }
        requireView().findViewById<TextView>(R.id.tvReportDate).text = stoneData?.reportDate
        requireView().findViewById<TextView>(R.id.tvKeyToSymbol).text = stoneData?.keyToSymbol
        requireView().findViewById<TextView>(R.id.tvInscription).text = stoneData?.labattrInscription
        requireView().findViewById<TextView>(R.id.tvLabComments).text = stoneData?.labattrComments
        // The root layout is made visible only after all fields have been filled.
        requireView().findViewById<LinearLayout>(R.id.llRoot).visibility = View.VISIBLE
    }
}
