/*
 * Binds each Category_model to a category_row view that shows its name and job count, and turns a
 * tap on a row into a Jobs activity carrying the category name and the batch selected in the
 * spinner. It holds the Category activity itself rather than a plain Context, because the click
 * handler reads that activity's spinner field and starts Jobs from it.
 */
package in.braneto.job;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class Category_adapter extends RecyclerView.Adapter<Category_adapter.CustomViewHolder> {

    private Category context;
    /**
     * Kept as passed, so size and get read the same list the activity filled.
     */
    private List<Category_model> categoryItems;

    public Category_adapter(Category context, List<Category_model> categoryItems) {
        this.context = context;
        this.categoryItems = categoryItems;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.category_row, viewGroup, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        Category_model category = categoryItems.get(i);
        customViewHolder.name.setText(category.getCategory_name());
        customViewHolder.number.setText(category.getNumber());
    }

    @Override
    public int getItemCount() {
        return categoryItems.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView name, number;

        public CustomViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            name = (TextView) itemView.findViewById(R.id.category_name);
            number = (TextView) itemView.findViewById(R.id.category_number);
        }

        @Override
        public void onClick(View v) {
            Category_model category = categoryItems.get(getLayoutPosition());
            Intent i = new Intent(v.getContext(), Jobs.class);
            i.putExtra("category_name", category.getCategory_name());
            // The cast relies on the spinner holding strings; with no adapter or no selection,
            // getSelectedItem returns null and the extra is null.
            i.putExtra("batch_name", (String) context.spinner.getSelectedItem());
            context.startActivity(i);
        }
    }
}
