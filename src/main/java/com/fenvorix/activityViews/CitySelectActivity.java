/*
 * Shows the cities of one country as a plain list and returns the tapped city to the screen that
 * started it. The cities come from the cities.json asset, a JSON object keyed by the country id
 * from the "countryId" extra. The list rows and the array entries share one order, so a row's
 * position picks its city directly.
 */
package com.fenvorix.activityViews;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenvorix.R;
import com.fenvorix.activity.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the cities of the "countryId" extra (assets/cities.json); a tap returns the city as
 * "city_name" and "city_id".
 */
public class CitySelectActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.select_city);
        // A missing extra gives the key "null" through String.valueOf; an unknown key gives an
        // empty list.
        JSONArray cities = citiesOf(getIntent().getStringExtra("countryId"));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < cities.length(); i++) {
            // Names are added in array order, so row position i matches the array entry i.
            names.add(cities.optJSONObject(i).optString("city_name"));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The click position indexes the same array used to build the rows.
            JSONObject city = cities.optJSONObject(position);
            setResult(RESULT_OK, new Intent()
                    .putExtra("city_name", city.optString("city_name"))
                    .putExtra("city_id", city.optString("city_id")));
            finish();
        });
        setContentView(list);
    }

    private JSONArray citiesOf(String countryId) {
        try (InputStream in = getAssets().open("cities.json")) {
            JSONObject all = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            JSONArray cities = all.optJSONArray(String.valueOf(countryId));
            // A country without an entry shows an empty list rather than failing.
            return cities == null ? new JSONArray() : cities;
        } catch (IOException | JSONException e) {
            // A missing or malformed asset stops the screen with an unchecked exception.
            throw new IllegalStateException("assets/cities.json", e);
        }
    }
}
