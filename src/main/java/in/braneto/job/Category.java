/*
 * Shows job categories in a list and batches in a spinner, both fetched when the activity is
 * created. getBatches asks a Retrofit 1 RestAdapter on Register.ROOT_URL for batch names, and
 * getData sends a Volley JSON array request whose response parseData turns into Category_model
 * rows for Category_adapter. The spinner stays package-visible because the adapter reads its
 * selected batch when a row is tapped. onDestroy stops the queue that getData created.
 */
package in.braneto.job;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;

public class Category extends AppCompatActivity {
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private List<Category_model> listCategories;
    Spinner spinner;
    Toolbar toolbar;
    RequestQueue req_queue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("JobDesk");
        getSupportActionBar().setSubtitle("Choose a category");
        spinner = (Spinner) findViewById(R.id.spinner_batch);
        recyclerView = (RecyclerView) findViewById(R.id.listView_category);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listCategories = new ArrayList<>();
        // The two requests run at the same time with independent callbacks, so the spinner and the
        // list fill in either order, and one can fail while the other succeeds.
        getBatches();
        getData();
    }

    private void getBatches() {
        // Retrofit 1 on Android delivers Callback results on the main thread, which is why success
        // can set the spinner's adapter directly.
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(Register.ROOT_URL).build();
        BatchAPI api = restAdapter.create(BatchAPI.class);
        api.getBatches(new Callback<List<Batch_model>>() {
            @Override
            public void success(List<Batch_model> batches, retrofit.client.Response response) {
                // Only names go into the spinner, in the order the server sent them, so its
                // selected item is a String, as Category_adapter's cast expects.
                List<String> names = new ArrayList<>();
                for (Batch_model batch : batches) {
                    names.add(batch.getBatch_name());
                }
                spinner.setAdapter(new ArrayAdapter<>(Category.this, android.R.layout.simple_spinner_dropdown_item, names));
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(Category.this, error.toString(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void getData() {
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Loading Categories...");
        loading.show();
        // Because it is not cancelable, back cannot dismiss it, so it closes only in one of the
        // two listeners below.
        loading.setCancelable(false);

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://www.jobboard.example/Job/category.php",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        loading.dismiss();
                        parseData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError anError) {
                loading.dismiss();
                Toast.makeText(Category.this, anError.toString(), Toast.LENGTH_LONG).show();
            }
        });
        req_queue = Volley.newRequestQueue(this);
        req_queue.add(jsonArrayRequest);
    }

    private void parseData(JSONArray array) {
        // Each element is read in its own try, so a bad element is logged and skipped while the
        // rest still show: if element 1 of three lacks "number", rows 0 and 2 appear.
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject obj = array.getJSONObject(i);
                listCategories.add(new Category_model(obj.getString("category_name"), obj.getString("number")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The adapter is attached only after a successful response; on a Volley error the list
        // gets no adapter and stays empty.
        adapter = new Category_adapter(this, listCategories);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        req_queue.stop();
    }
}
