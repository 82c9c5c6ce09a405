/*
 * Turns a typed or spoken phrase into a stone search. A query enters through the keyboard search
 * action, the btnSearch click, or a recognizer result delivered to onActivityResult with request
 * code 1005. Each path trims the text, requires the device to be online, shows progress, and sends
 * it to performVoiceSearch with this activity as the ResponseHandler. The success callback
 * flattens the returned parameter list into a map and opens SearchListing with it, while failures
 * and error statuses show dialogs. Blank or offline queries are dropped without any message.
 */
package uni.diamonds.ui.voice_search

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.android.material.snackbar.Snackbar
import java.util.HashMap
import retrofit2.Response
import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.VoiceCommandParam
import uni.diamonds.ui.base.BaseActivity
import uni.diamonds.ui.listing.SearchListing
import uni.diamonds.utils.Utility
import uni.diamonds.utils.constants.API_TAG

class VoiceSearchActivity : BaseActivity(), View.OnClickListener, ResponseHandler {

    /**
     * If set, this recognizer is stopped when the activity stops.
     */
    var speechRecognizer: SpeechRecognizer? = null
    private var searchType: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_search)
        // The listener returns true for IME_ACTION_SEARCH even when no request is sent, so the
        // keyboard action is always consumed; other actions return false and keep their default
        // handling.
        findViewById<EditText>(R.id.etSearchQuery).setOnEditorActionListener(object : TextView.OnEditorActionListener {

            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val query = findViewById<EditText>(R.id.etSearchQuery).text.toString()
                    // The query is trimmed before the emptiness check: "   " becomes "" and sends
                    // nothing.
                    if (!TextUtils.isEmpty(query.trim()) && isOnline()) {
                        showProgress()
                        DataManager.getInstance().performVoiceSearch(
                            API_TAG.VOICE_SEARCH_API,
                            findViewById<EditText>(R.id.etSearchQuery).text.toString().trim(), this@VoiceSearchActivity
                        )
                    }
                    return true
                }
                return false
            }
        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnSearch -> {
                val query = findViewById<EditText>(R.id.etSearchQuery).text.toString()
                if (!TextUtils.isEmpty(query.trim()) && isOnline()) {
                    showProgress()
                    DataManager.getInstance().performVoiceSearch(
                        API_TAG.VOICE_SEARCH_API,
                        findViewById<EditText>(R.id.etSearchQuery).text.toString().trim(), this@VoiceSearchActivity
                    )
                }
            }
            R.id.ivTTS -> {
                Utility.initSpeechToText(this)
            }
            // The close button behaves like the system back action.
            R.id.ivClose -> onBackPressed()
        }
    }

    private var handler: Handler? = null

    override fun onStop() {
        super.onStop()
        speechRecognizer?.stopListening()
    }

    private fun checkAudioPermission() {
        if (ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request code 1004 must match the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.RECORD_AUDIO), 1004)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 1004) {
            // An empty grantResults array counts as a denial. If Android still wants a rationale
            // shown, the screen simply closes. Otherwise the user is pointed to the app's settings
            // page, since the system dialog will not appear again.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this, android.Manifest
                                .permission.RECORD_AUDIO
                        )
                    ) {
                        onBackPressed()
                    } else {
                        Snackbar.make(
                            findViewById<View>(android.R.id.content),
                            HtmlCompat.fromHtml(
                                "Grant permission from settings.",
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            ), Snackbar.LENGTH_LONG
                        ).setAction("Settings") { v ->
                            val intent =
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse("package:uni.diamonds")
                                )
                            startActivity(intent)
                        }.setActionTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.colorAccent
                            )
                        ).show()
                    }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are read only for request code 1005 with RESULT_OK; a cancelled recognition does
        // nothing.
        if (requestCode == 1005 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // EXTRA_RESULTS lists candidate transcriptions in descending confidence, so index
                // 0 is the best match.
                val textMatchList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                if (textMatchList.size > 0 && isOnline()) {
                    // The recognized text is put in the field so the user sees what was searched.
                    findViewById<EditText>(R.id.etSearchQuery).setText(textMatchList[0].toString())
                    showProgress()
                    DataManager.getInstance().performVoiceSearch(
                        API_TAG.VOICE_SEARCH_API, textMatchList[0].toString(), this
                    )
                }
            }
        }
    }

    override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
        // Progress is hidden for any tag, but only VOICE_SEARCH_API responses are handled.
        hideProgress()
        when (tag) {
            API_TAG.VOICE_SEARCH_API -> {
                val resp = (response?.body() as BaseResponse<*>?)
                println("BaseActivity.onSuccess")
                if (resp != null) {
                    // The status is compared with "1" ignoring case.
                    if ("1".equals(resp.status, true)) {
                        val map = HashMap<String, Any>()
                        for (key in resp.data as List<VoiceCommandParam>) {
                            // List values are sent as indexed keys: key[0], key[1], ...
                            if (key.is_string == "0") {
                                // For example, key "color" with is_string "0" and values ["D","E"]
                                // gives map["color[0]"]="D" and map["color[1]"]="E"; any other
                                // is_string stores values unchanged under the plain key.
                                var i = 0
                                for (s in key.values as List<String>) {
                                    map[key.key + "[" + i + "]"] = s
                                    i += 1
                                }
                            } else {
                                map[key.key] = key.values
                            }
                        }
                        // These two fixed entries are written after the loop, so they replace any
                        // response keys with the same names.
                        map["stone_search_type"] = 5
                        map["quick_search"] = 1

                        val summary = "tag = [$tag], response = [${map.entries}]"
                        println(summary)
                        val intent = Intent(this, SearchListing::class.java)
                        // The HashMap is passed as a Serializable extra under SEARCH_PARAM.
                        intent.putExtra("SEARCH_PARAM", map)
                        intent.putExtra(
                            "SCREEN_TITLE",
                            getString(R.string.quick_search_result)
                        )
                        intent.putExtra("TOTAL_STONE_FOUND", 0)
                        startActivity(intent)
                    } else {
                        // A non-"1" status shows the server's msg, while a null body shows the
                        // generic something_wrong text.
                        showDialog(resp.msg, false)
                    }
                } else {
                    showDialog(getString(R.string.something_wrong), true)
                }
            }
        }
    }

    override fun onFailure(tag: API_TAG?, t: Throwable?) {
        // Any failure, whatever the tag, hides progress, logs the message and shows the server
        // error dialog.
        hideProgress()
        val summary = "tag on failure= [$tag], t = [${t?.localizedMessage}]"
        println(summary)
        showDialog(getString(R.string.server_errror), true)
    }
}
