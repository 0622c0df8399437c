/*
 * Activity that shows one job post from the intent extras Jobs_adapter puts in. It reads every
 * extra, cuts posted_on to its first ten characters, and then, like the adapter, chooses between
 * two modes by whether image_path is exactly "empty". Text mode shows the scroll view with all
 * fields, the company logo and the title as toolbar subtitle. Image mode hides the scroll view and
 * shows only the zoomable post image with its posting date.
 */
package in.braneto.job;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class Jobs_detail extends AppCompatActivity{
    /**
     * One view per displayed field. t_name and t_comp_name both show the company name.
     */
    TextView t_name,t_address,t_email,t_expirience,t_title,t_description,t_link,t_location,t_mobile,t_requirements,t_posted_on,t_salary,t_sector;
    TextView t_comp_name,t_image_posted_on;
    ScrollView scroll;
    /**
     * The image shown in image mode, loaded into a TouchImageView.
     */
    TouchImageView job_image;
    ImageView posted_on_logo;

    ImageView t_logo;
    /**
     * Copies of the extras. image_posted_on keeps the already shortened date.
     */
    String name,address,email,title,expirience,description,link,location,mobile,posted_on,requirements,salary,sector,logo,image_path,image_posted_on;
    Toolbar toolbar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobs_details);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("JobDesk");

        t_name = (TextView)findViewById(R.id.detail_name);
        t_comp_name = (TextView)findViewById(R.id.detail_compname);
        t_address = (TextView)findViewById(R.id.detail_address);
        t_email = (TextView)findViewById(R.id.detail_email);
        t_expirience = (TextView)findViewById(R.id.detail_exp);
        t_title = (TextView)findViewById(R.id.detail_title);
        t_description = (TextView)findViewById(R.id.detail_description_value);
        t_link = (TextView)findViewById(R.id.detail_link);
        t_location = (TextView)findViewById(R.id.detail_location);
        t_mobile = (TextView)findViewById(R.id.detail_mobile);
        t_requirements = (TextView)findViewById(R.id.detail_profile);
        t_salary = (TextView)findViewById(R.id.detail_salary);
        t_image_posted_on=(TextView)findViewById(R.id.image_posted_on);
        t_posted_on = (TextView)findViewById(R.id.detail_posted_on);
        t_sector= (TextView)findViewById(R.id.detail_sector);
        t_logo=(ImageView)findViewById(R.id.detail_logo);
        posted_on_logo = (ImageView)findViewById(R.id.posted_logo);
        job_image = (TouchImageView)findViewById(R.id.job_image);
        scroll = (ScrollView)findViewById(R.id.scroll);

        // All fields are filled only when extras exist; both later steps read posted_on and
        // image_path.
        Bundle b = getIntent().getExtras();
        if(b != null)
        {
            name = b.getString("name");
            address = b.getString("address");
            email = b.getString("email");
            expirience = b.getString("expirience");
            title = b.getString("title");
            description = b.getString("description");
            link = b.getString("link");
            location = b.getString("location");
            mobile = b.getString("mobile");
            requirements = b.getString("requirements");
            salary = b.getString("salary");
            posted_on = b.getString("posted_on");
            // Keep only the date part
            posted_on = posted_on.substring(0, Math.min(posted_on.length(), 10));
            image_posted_on = posted_on;
            sector = b.getString("sector");
            logo = b.getString("logo");
            image_path=b.getString("image_path");
        }
        // Exact whole-string match, the same test the adapter uses, so a post opens in the same
        // mode its row used.
        if(image_path.matches("empty")) {
            Log.d("name is", name);
            getSupportActionBar().setSubtitle(title);
            // Every view's visibility is set explicitly so that the view state always matches this
            // mode.
            t_name.setVisibility(View.VISIBLE);
            t_comp_name.setVisibility(View.VISIBLE);
            t_address.setVisibility(View.VISIBLE);
            t_email.setVisibility(View.VISIBLE);
            t_expirience.setVisibility(View.VISIBLE);
            t_title.setVisibility(View.VISIBLE);
            t_description.setVisibility(View.VISIBLE);
            t_link.setVisibility(View.VISIBLE);
            t_location.setVisibility(View.VISIBLE);
            t_mobile.setVisibility(View.VISIBLE);
            t_requirements.setVisibility(View.VISIBLE);
            t_salary.setVisibility(View.VISIBLE);
            t_posted_on.setVisibility(View.VISIBLE);
            t_sector.setVisibility(View.VISIBLE);
            t_logo.setVisibility(View.VISIBLE);
            scroll.setVisibility(View.VISIBLE);
            job_image.setVisibility(View.GONE);
            t_image_posted_on.setVisibility(View.GONE);

            // The company name goes into both name views.
            t_name.setText(name);
                t_comp_name.setText(name);

            t_address.setText(address);
            t_email.setText(email);
            t_expirience.setText(expirience);
            t_title.setText(title);
            t_description.setText(description);
            t_link.setText(link);
            t_location.setText(location);
            t_mobile.setText(mobile);
            t_requirements.setText(requirements);
            t_salary.setText(salary);
            t_posted_on.setText(posted_on);
            t_sector.setText(sector);
            // The posted-on icon is hidden in text mode; the date there is shown through
            // t_posted_on.
            posted_on_logo.setVisibility(View.GONE);
            // Picasso fetches the logo asynchronously and fills t_logo when the fetch completes.
            Picasso.with(this).load(logo).into(t_logo);
        }
        else
        {
            // Image mode hides the scroll view and shows only the image plus the date label.
            scroll.setVisibility(View.GONE);
            job_image.setVisibility(View.VISIBLE);
            Picasso.with(this).load(image_path).into(job_image);
            t_image_posted_on.setVisibility(View.VISIBLE);
            // Shows the date already cut to ten characters above.
            t_image_posted_on.setText(posted_on);

        }


    }
}
