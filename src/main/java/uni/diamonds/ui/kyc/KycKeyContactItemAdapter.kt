/*
 * Shows one editable text row per CaptionValueItem and writes each edit back into that same list
 * item, so the caller can read the entered values from the list. Each bind takes the previous
 * TextWatcher out of the EditText's tag, removes it, and attaches a fresh one, so a recycled row
 * never writes into an earlier position. Items whose validated flag is false get their required
 * field checked during binding.
 */
package uni.diamonds.ui.kyc

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import kotlinx.android.synthetic.main.recycler_item_kyc_contact_text.view.*

import uni.diamonds.R
import uni.diamonds.data.remote.model.stone_detail.CaptionValueItem
import uni.diamonds.utils.Utility
import uni.diamonds.utils.validation.ValidationUtils

/**
 * Adapter of key contact list
 */
class KycKeyContactItemAdapter(private val context: Context, val list: ArrayList<CaptionValueItem>) :
    RecyclerView.Adapter<KycKeyContactItemAdapter.CartVH>() {

    class CartVH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CartVH {
        return CartVH(
            LayoutInflater.from(context).inflate(
                R.layout.recycler_item_kyc_contact_text,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(
        holder: CartVH,
        position: Int
    ) {
        holder.itemView.etStakeHolder.hint = list[position].caption
        // isRequired is compared as text, so only the exact string "1" counts as required and
        // switches the plain caption hint to the one built by Utility.getHintStringGrey.
        if (list[position].isRequired == "1") {
            holder.itemView.etStakeHolder.hint = Utility.getHintStringGrey(
                context,
                list[position].caption, list[position].isRequired
            )
        }
        (holder.itemView.etStakeHolder.tag as? TextWatcher)?.let {
            // The old watcher must be removed before setText below; otherwise setText would fire
            // it and copy this item's value into the item the row showed before.
            holder.itemView.etStakeHolder.removeTextChangedListener(it)
        }
        holder.itemView.etStakeHolder.setText(list[position].value)

        // The watcher captures the position from this bind, which is why it is replaced on every
        // bind rather than reused.
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                list[position].value = s.toString()
                // validated becomes true exactly when the text is empty, so an emptied field is
                // skipped by the check at the end of the next bind.
                list[position].validated = s.toString().isEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        holder.itemView.etStakeHolder.addTextChangedListener(watcher)
        // Storing the watcher in the tag is the only way the next bind of this row can find and
        // remove it.
        holder.itemView.etStakeHolder.tag = watcher

        if (list[position].validated.not()) {
            validateViews(holder, position)
        }
    }

    /**
     * Builds two parallel lists, views and their error messages, adding tilStakeHolder only for
     * required items; for an optional item both lists stay empty. The returned result is ignored
     * by onBindViewHolder.
     */
    private fun validateViews(holder: CartVH, position: Int): Boolean {

        val viewsToValidateList = ArrayList<View>()
        val errorMessageList = ArrayList<String>()

        if (list[position].isRequired == "1") {
            viewsToValidateList.add(holder.itemView.tilStakeHolder)
            errorMessageList.add(list[position].errorMsg)
        }
        val isValid = ValidationUtils.validateViews(
            viewsList = viewsToValidateList, errorMessageList = errorMessageList
        )
        return isValid
    }
}
