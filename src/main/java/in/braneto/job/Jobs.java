/*
 * Activity that downloads the job posts for the category named in its launching intent and lists
 * them in a RecyclerView. onCreate reads the extras and then calls getData, which shows a blocking
 * progress dialog, builds the URL-encoded query and queues a Volley request. The response listener
 * dismisses the dialog and hands the JSON array to parseData. parseData turns each object into a
 * Jobs_model, collects them in listJobs and wraps that list in a Jobs_adapter. An empty result
 * sends the user back to Category instead.
 */
package in.braneto.job;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Jobs extends AppCompatActivity {
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * parseData fills this list, and the same list instance is then handed to the adapter.
     */
    private List<Jobs_model> listJobs;
    String category_name;
    String batch_name;
    String cat;
    String url;
    String city;
    View view;
    Toolbar toolbar;
    /**
     * A new queue is created on each getData call, and onDestroy stops it.
     */
    RequestQueue req_queue;
    private static final int REQUEST_CODE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobs);
        Log.d("i am in","hello");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("JobDesk");
        getSupportActionBar().setSubtitle("Choose a job post to view details");
        recyclerView = (RecyclerView) findViewById(R.id.listView_job);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        listJobs = new ArrayList<>();
        // The extras may be absent; category_name then stays null when getData runs.
        Bundle b = getIntent().getExtras();
        if(b != null)
        {
            category_name = b.getString("category_name");
            batch_name = b.getString("batch_name");
        }
        // getData depends on category_name, so it must run after the extras are read.
        getData();
    }

    private void getData() {
        // The dialog is not cancelable, so it stays up until one of the two Volley listeners
        // dismisses it.
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Loading Jobs...");
        loading.show();
        loading.setCancelable(false);
        try {
            // Encodes the category in form format, e.g. "IT & Software" becomes "IT+%26+Software",
            // so spaces and ampersands do not split the query.
            url = "http://www.jobboard.example/Job/job.php?category_name="+ URLEncoder.encode(category_name, "UTF-8");
            Log.d("url is",url);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Called with only a URL, JsonArrayRequest sends a GET, and Volley delivers both listeners
        // on the main thread, so they can touch views directly.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d("url is",url);
                        loading.dismiss();

                        parseData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError anError) {
                loading.dismiss();
                // Shows the VolleyError text itself, which covers timeouts, no connection and HTTP
                // error codes.
                Toast.makeText(Jobs.this, anError.toString(), Toast.LENGTH_LONG).show();
            }
        });

        req_queue = Volley.newRequestQueue(this);
        req_queue.add(jsonArrayRequest);
    }

    private void parseData(JSONArray array) {
        Log.d("array length is", String.valueOf(array.length()));
        // With zero posts this activity finishes and reopens Category. The loop below then does
        // nothing and an empty adapter is still attached.
        if(array.length()==0)
        {
            // No jobs in this category: go back to the category list
            Log.d("mzero","mzero re");
            Toast.makeText(this,"Sorry, currently no openings in this category",Toast.LENGTH_SHORT).show();
            Intent i = new Intent(this,Category.class);
            this.finish();
            startActivity(i);


        }
        // Any missing key makes getString throw, and the continue skips only that object. For
        // example, if the third object lacks "salary", the list holds the other posts.
        for (int i = 0; i < array.length(); i++) {
            Jobs_model job = new Jobs_model();
            JSONObject obj = null;
            try {
                obj = array.getJSONObject(i);
                job.setJob_title(obj.getString("title"));
                job.setJob_description(obj.getString("description"));
                job.setAddress(obj.getString("address"));
                job.setCompany_name(obj.getString("name"));
                job.setEmail(obj.getString("email"));
                job.setExpirience(obj.getString("expirience"));
                job.setLink(obj.getString("link"));
                job.setLocation(obj.getString("location"));
                job.setRequirements(obj.getString("requirement"));
                job.setMobile(obj.getString("mobile"));
                job.setSalary(obj.getString("salary"));
                job.setPosted_on(obj.getString("posted_on"));
                job.setCategory(obj.getString("category"));
                job.setLogo(obj.getString("logo"));
                job.setJob_image(obj.getString("image_path"));





            } catch (JSONException e) {
                e.printStackTrace();
                continue;


            }

            listJobs.add(job);
        }

        // The adapter is built only after parsing, so it sees the complete list from its first
        // layout.
        adapter = new Jobs_adapter(this, listJobs);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatch threads, so requests still queued are not processed after the
        // activity is gone.
        req_queue.stop();
    }

}
