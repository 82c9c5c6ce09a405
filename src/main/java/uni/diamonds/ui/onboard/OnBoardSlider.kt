/*
 * Supplies the onboarding ViewPager with one page per drawable. Each page inflates the slider
 * layout and loads its drawable into the ImageView through Utility.loadImage. Pages are added to
 * and removed from the container directly, and the page view itself is the key object the pager
 * compares in isViewFromObject.
 */
package uni.diamonds.ui.onboard

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import uni.diamonds.R
import uni.diamonds.utils.Utility

class OnBoardSlider(private val context: Context, private val images: List<Drawable?>?) : PagerAdapter() {
    private val inflater: LayoutInflater
    private var callback: SliderCallback? = null

    init {
        inflater = LayoutInflater.from(context)
    }

    /**
     * The object is the view returned by instantiateItem, so removing it undoes the addView done
     * there.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) =
            container.removeView(`object` as View)

    /**
     * A null list gives zero pages, so instantiateItem is never reached with null images.
     */
    override fun getCount() = images?.size ?: 0

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val myImageLayout = inflater.inflate(R.layout.slider, view, false)
        val myImage = myImageLayout.findViewById<View>(R.id.ivImage) as ImageView
        Utility.loadImage(context, images?.get(position), myImage)
        view.addView(myImageLayout, 0)
        myImage.setOnClickListener { }
        return myImageLayout
    }

    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    interface SliderCallback {
        fun onSlideClick(selectedSlide: Int)
    }
}
