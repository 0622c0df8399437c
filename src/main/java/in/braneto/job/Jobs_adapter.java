/*
 * RecyclerView adapter that binds each Jobs_model to a job_row view in one of two modes. When the
 * post's image path is exactly "empty", the row shows the company, title, shortened requirements,
 * location, experience and a logo. Any other value hides those views and shows only the post
 * image. Images load asynchronously through Picasso. Each row's view holder listens for taps and
 * opens Jobs_detail with every field of the post as an intent extra.
 */
package in.braneto.job;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Jobs_adapter extends RecyclerView.Adapter<Jobs_adapter.CustomViewHolder> {

    /**
     * Used for Picasso loads and for starting Jobs_detail; Jobs passes itself here, so this is an
     * Activity context.
     */
    private Context context;

    private ImageLoader imageLoader;
    private List<Jobs_model> jobItems;
    String city;

    /**
     * Keeps a reference to the caller's list, not a copy, so items added to it later become
     * visible to this adapter.
     */
    public Jobs_adapter(Context context, List<Jobs_model> jobItems) {
        this.context = context;
        this.jobItems = jobItems;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still applies its layout parameters.
        View v = LayoutInflater.from(viewGroup.getContext())
       .inflate(R.layout.job_row, viewGroup, false);
        return new CustomViewHolder(v);
    }


    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        Jobs_model job = jobItems.get(i);
        // Posts without an image show the text details, the others only the image
        if(job.getJob_image().matches("empty")) {
            // Every view's visibility is set in both branches because holders are recycled. A row
            // last bound as an image post would otherwise keep its text views hidden.
            customViewHolder.job_image.setVisibility(View.GONE);
            customViewHolder.logo.setVisibility(View.VISIBLE);
            customViewHolder.name.setVisibility(View.VISIBLE);
            customViewHolder.skills.setVisibility(View.VISIBLE);
            customViewHolder.title.setVisibility(View.VISIBLE);
            customViewHolder.location.setVisibility(View.VISIBLE);
            customViewHolder.exp.setVisibility(View.VISIBLE);
            customViewHolder.loc_logo.setVisibility(View.VISIBLE);
            customViewHolder.exp_logo.setVisibility(View.VISIBLE);
            customViewHolder.skills_logo.setVisibility(View.VISIBLE);
            customViewHolder.name.setText(job.getCompany_name());
            // Keeps at most 50 characters, and Math.min stops substring from overrunning shorter
            // text. For example, 120 characters of requirements show the first 50 plus "...",
            // while 30 characters show all 30 plus "...".
            String upToNCharacters = job.getRequirements().substring(0, Math.min(job.getRequirements().length(), 50));
            // When the shortened text is "empty" or blank, the skills line and its icon are hidden
            // rather than left showing stale text from a recycled row.
            if(!upToNCharacters.matches("empty") && upToNCharacters!= null && !upToNCharacters.isEmpty()){
                customViewHolder.skills.setText(upToNCharacters+"...");
            }
            else
            {
                customViewHolder.skills.setVisibility(View.GONE);
                customViewHolder.skills_logo.setVisibility(View.GONE);
            }
            customViewHolder.title.setText(job.getJob_title());
            // Location and experience follow the same rule: text is shown only when it is neither
            // "empty" nor blank, otherwise the value and its icon are hidden.
            if(!job.getLocation().matches("empty") && job.getLocation()!= null && !job.getLocation().isEmpty()){
                customViewHolder.location.setText(job.getLocation());
            }
            else
            {
                customViewHolder.location.setVisibility(View.GONE);
                customViewHolder.loc_logo.setVisibility(View.GONE);
            }
            if(!job.getExpirience().matches("empty") && job.getExpirience()!= null && !job.getExpirience().isEmpty()){
                customViewHolder.exp.setText(job.getExpirience());
            }
            else
            {
                customViewHolder.exp.setVisibility(View.GONE);
                customViewHolder.exp_logo.setVisibility(View.GONE);
            }

            // Picasso's into call replaces any earlier pending load for the same ImageView, so a
            // recycled row does not end up with the previous post's logo.
            Picasso.with(context).load(job.getLogo()).into(customViewHolder.logo);
        }
        else
        {
            customViewHolder.job_image.setVisibility(View.VISIBLE);
            customViewHolder.name.setVisibility(View.GONE);
            customViewHolder.skills.setVisibility(View.GONE);
            customViewHolder.title.setVisibility(View.GONE);
            customViewHolder.location.setVisibility(View.GONE);
            customViewHolder.exp.setVisibility(View.GONE);
            customViewHolder.logo.setVisibility(View.GONE);
            customViewHolder.loc_logo.setVisibility(View.GONE);
            customViewHolder.exp_logo.setVisibility(View.GONE);
            customViewHolder.skills_logo.setVisibility(View.GONE);
            Picasso.with(context).load(job.getJob_image()).into(customViewHolder.job_image);
        }


    }

    @Override
    public int getItemCount() {
        return jobItems.size();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up the row's views once per holder and serves as the click handler for both the row
     * and its image.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView name,title,location,exp,skills;
        public ImageView logo,skills_logo,exp_logo,loc_logo;
        TouchImageView job_image;

        public CustomViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            name = (TextView) itemView.findViewById(R.id.name_text);
            title = (TextView) itemView.findViewById(R.id.title_text);
           location =(TextView) itemView.findViewById(R.id.location_text);
             exp= (TextView) itemView.findViewById(R.id.exp_text);
             skills = (TextView) itemView.findViewById(R.id.skill_text);
            logo = (ImageView) itemView.findViewById(R.id.logo);
            job_image = (TouchImageView)itemView.findViewById(R.id.job_image);
            skills_logo=(ImageView)itemView.findViewById(R.id.skills_logo);
            exp_logo = (ImageView)itemView.findViewById(R.id.exp_logo);
            loc_logo = (ImageView) itemView.findViewById(R.id.loc_logo);
            // An image post's row is its image alone: a tap on it opens the details too
            job_image.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the row's index as of the last layout, which indexes the
            // same jobItems list that was bound.
            Jobs_model job = jobItems.get(getLayoutPosition());
            String name = job.getCompany_name();
            String address = job.getAddress();
            String email = job.getEmail();
            String expirience = job.getExpirience();
            String title = job.getJob_title();
            String description = job.getJob_description();
            String link = job.getLink();
            String location = job.getLocation();
            String mobile = job.getMobile();
            String requirements = job.getRequirements();
            String posted_on = job.getPosted_on();
            String salary = job.getSalary();
            String sector = job.getCategory();
            String logo = job.getLogo();
            String image_path = job.getJob_image();
            // Every key below must match a key that Jobs_detail reads. "sector" carries the post's
            // category and "image_path" decides which mode the detail screen uses.
            Intent i = new Intent(v.getContext(), Jobs_detail.class);
            i.putExtra("name",name);
            i.putExtra("address",address);
            i.putExtra("email",email);
            i.putExtra("title",title);
            i.putExtra("expirience",expirience);
            i.putExtra("description",description);
            i.putExtra("link",link);
            i.putExtra("location",location);
            i.putExtra("mobile",mobile);
            i.putExtra("requirements",requirements);
            i.putExtra("salary",salary);
            i.putExtra("posted_on",posted_on);
            i.putExtra("sector",sector);
            i.putExtra("logo",logo);
            i.putExtra("image_path",image_path);
            // Starts the activity through the adapter's context rather than the clicked view's.
            context.startActivity(i);
        }
    }

}
