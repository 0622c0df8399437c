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

    private Context context;

    private ImageLoader imageLoader;
    private List<Jobs_model> movieItems;
    String city;

    public Jobs_adapter(Context context, List<Jobs_model> movieItems) {
        this.context = context;
        this.movieItems = movieItems;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
       .inflate(R.layout.job_row, viewGroup, false);
        CustomViewHolder viewHolder = new CustomViewHolder(v);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        Jobs_model city = movieItems.get(i);
        // Posts without an image show the text details, the others only the image
        if(city.getJob_image().matches("empty")) {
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
            customViewHolder.name.setText(city.getCompany_name());
            String upToNCharacters = city.getRequirements().substring(0, Math.min(city.getRequirements().length(), 50));
            if(!upToNCharacters.matches("empty") && upToNCharacters!= null && !upToNCharacters.isEmpty()){
                customViewHolder.skills.setText(upToNCharacters+"...");
            }
            else
            {
                customViewHolder.skills.setVisibility(View.GONE);
                customViewHolder.skills_logo.setVisibility(View.GONE);
            }
            customViewHolder.title.setText(city.getJob_title());
            if(!city.getLocation().matches("empty") && city.getLocation()!= null && !city.getLocation().isEmpty()){
                customViewHolder.location.setText(city.getLocation());
            }
            else
            {
                customViewHolder.location.setVisibility(View.GONE);
                customViewHolder.loc_logo.setVisibility(View.GONE);
            }
            if(!city.getExpirience().matches("empty") && city.getExpirience()!= null && !city.getExpirience().isEmpty()){
                customViewHolder.exp.setText(city.getExpirience());
            }
            else
            {
                customViewHolder.exp.setVisibility(View.GONE);
                customViewHolder.exp_logo.setVisibility(View.GONE);
            }

            Picasso.with(context).load(city.getLogo()).into(customViewHolder.logo);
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
            Picasso.with(context).load(city.getJob_image()).into(customViewHolder.job_image);
        }


    }

    @Override
    public int getItemCount() {
        return movieItems.size();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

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
            Jobs_model movie = movieItems.get(getLayoutPosition());
            String name = movie.getCompany_name();
            String address = movie.getAddress();
            String email = movie.getEmail();
            String expirience = movie.getExpirience();
            String title = movie.getJob_title();
            String description = movie.getJob_description();
            String link = movie.getLink();
            String location = movie.getLocation();
            String mobile = movie.getMobile();
            String requirements = movie.getRequirements();
            String posted_on = movie.getPosted_on();
            String salary = movie.getSalary();
            String sector = movie.getCategory();
            String logo = movie.getLogo();
            String image_path = movie.getJob_image();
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
            context.startActivity(i);
        }
    }

}
