/*
 * Runs the onboarding screen: a ViewPager of three slide images with a page indicator that
 * advances on its own every 2.5 seconds, plus a skip control that opens login. A Timer fires on a
 * background thread and posts to a Handler, which moves the pager. The indicator follows each page
 * change through the page listener. Skipping finishes this activity and forwards any DEEP_LINK
 * string extra to the login intent, and onDestroy cancels the timer so no further ticks are
 * scheduled.
 */
package uni.diamonds.ui.onboard

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager

import java.util.Timer
import java.util.TimerTask

import uni.diamonds.R
import uni.diamonds.databinding.ActivityOnBoardBinding
import uni.diamonds.ui.base.BaseActivity
import uni.diamonds.ui.login.LoginActivity

class OnBoardActivity : BaseActivity() {
    private var binding: ActivityOnBoardBinding? = null
    private var timer: Timer? = null
    var images: ArrayList<Drawable?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_on_board)

        initOnBoard()

        // finish() is called first, but the activity stays usable until this listener returns, so
        // the intent is still built and started.
        binding?.let { it.llSkip?.setOnClickListener { finish()
            val intent = Intent(this, LoginActivity::class.java)
            if (getIntent().hasExtra("DEEP_LINK")) {
                intent.putExtra("DEEP_LINK", getIntent().getStringExtra("DEEP_LINK"))
            }
            startActivity(intent)
        }
        }
    }

    private fun initOnBoard() {
        images = ArrayList()
        images?.add(ContextCompat.getDrawable(this, R.drawable.onboarding_1))
        images?.add(ContextCompat.getDrawable(this, R.drawable.onboarding_2))
        images?.add(ContextCompat.getDrawable(this, R.drawable.onboarding_3))

        // The adapter gets the same list reference, so the page count equals images.size, which
        // the runnable also uses to wrap around.
        binding?.let { it.vpOnBoard?.adapter = OnBoardSlider(this, images) }

        binding?.let { it.vpOnBoard?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            override fun onPageSelected(counter: Int) {
                binding!!.pivOnBoard.selected = counter
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
        }
        val handler = Handler()
        // Auto-advances the pager, wrapping back to the first page after the last one
        val runnable: Runnable = object : Runnable {
            // With three images, the ticks show pages 0, 1 and 2. On the fourth tick currentPage
            // is 3, so it resets to 0 and shows page 0 again. The post-increment keeps currentPage
            // one past the page just shown.
            var currentPage = 0
            override fun run() {
                if (currentPage == images?.size) currentPage = 0
                binding!!.vpOnBoard.setCurrentItem(currentPage++, true)
            }
        }
        timer = Timer()
        // The TimerTask runs on the Timer's own thread, so it only posts the runnable and the
        // pager is moved on the Handler's thread. The first tick comes after 2500 ms and then
        // every 2500 ms.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                handler.post(runnable)
            }
        }, 2500, 2500)
    }

    override fun onDestroy() {
        // Cancelling stops any further ticks from being scheduled.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }
}
