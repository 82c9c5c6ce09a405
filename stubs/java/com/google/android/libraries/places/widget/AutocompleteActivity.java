// Stand-in for Google Places' AutocompleteActivity: a screen with one text box. The text typed and confirmed
// becomes the place (its name and address) handed back in the result intent; back cancels. Needs a manifest entry.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;

import java.util.UUID;

public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText query = new EditText(this);
        query.setSingleLine(true);
        query.setHint("Search");
        query.setImeOptions(EditorInfo.IME_ACTION_DONE);
        query.setOnEditorActionListener((v, actionId, event) -> {
            String text = v.getText().toString().trim();
            if (text.isEmpty()) return true;
            int comma = text.indexOf(',');
            String name = comma > 0 ? text.substring(0, comma).trim() : text;
            Place place = new Place(UUID.randomUUID().toString(), name, text, null);
            setResult(RESULT_OK, resultIntent(place));
            finish();
            return true;
        });
        setContentView(query);
    }

    /** The result intent that hands back the chosen place; the place becomes fetchable by its id. */
    public static Intent resultIntent(Place place) {
        Places.remember(place);
        return new Intent().putExtra(Autocomplete.EXTRA_PLACE, place);
    }
}
