/*
 * Binds the add-quick-reply button in a recycler item view and gives it an accessibility content
 * description from a string resource.
 */
package app.attachment;

import android.view.View;

import com.Business3.R;

public class QuickReplyAddViewHolder extends RecyclerViewHolder {
   public final View addButton;

   public QuickReplyAddViewHolder(View view) {
      super(view);
      this.addButton = view.findViewById(R.id.add_quick_reply);
      this.addButton.setContentDescription(view.getContext().getString(R.string.add_quick_reply));
   }
}
