/*
 * Binds the sort-choice dialog layout dialog_sort_choose: a cover view and three option texts for
 * ascending price, descending price and recommended order under a LinearLayout root. inflate
 * resolves the four children in order and throws on the first absent one; two constructors with
 * the same parameter types in different order record layoutVariant 1 or 0.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.user.R;

public final class SortDialogBinding implements ViewBinding {
   public final int layoutVariant;
   public final View coverView;
   public final TextView ascendingText;
   public final TextView descendingText;
   public final LinearLayout rootLayout;
   public final TextView recommendedText;

   public SortDialogBinding(LinearLayout rootLayout, View coverView, TextView ascendingText, TextView descendingText, TextView recommendedText) {
      this.layoutVariant = 1;
      this.rootLayout = rootLayout;
      this.coverView = coverView;
      this.ascendingText = ascendingText;
      this.descendingText = descendingText;
      this.recommendedText = recommendedText;
   }

   /**
    * Inflates with a null parent, so layout attributes on the root element are not turned into
    * layout parameters; the lookup chain then reports the first missing id the same way the other
    * bindings do.
    */
   public static SortDialogBinding inflate(LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.dialog_sort_choose, (ViewGroup)null, false);
      int id = R.id.cover;
      View cover = ViewBindings.findChildViewById(root, id);
      if (cover != null) {
         id = R.id.tv_price_ascending_order;
         TextView ascending = (TextView)ViewBindings.findChildViewById(root, id);
         if (ascending != null) {
            id = R.id.tv_price_descending_order;
            TextView descending = (TextView)ViewBindings.findChildViewById(root, id);
            if (descending != null) {
               id = R.id.tv_recommended_sorting;
               TextView recommended = (TextView)ViewBindings.findChildViewById(root, id);
               if (recommended != null) {
                  // Passing cover, a plain View, second selects the first constructor, since the
                  // other one expects a TextView in that position; the result therefore always has
                  // layoutVariant 1.
                  return new SortDialogBinding((LinearLayout)root, cover, ascending, descending, recommended);
               }
            }
         }
      }

      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Sets layoutVariant 0 and is reached only by callers passing a TextView second and a View
    * last; getRoot treats both variants alike.
    */
   public SortDialogBinding(LinearLayout rootLayout, TextView ascendingText, TextView descendingText, TextView recommendedText, View coverView) {
      this.layoutVariant = 0;
      this.rootLayout = rootLayout;
      this.ascendingText = ascendingText;
      this.descendingText = descendingText;
      this.recommendedText = recommendedText;
      this.coverView = coverView;
   }

   @Override
   public @NonNull View getRoot() {
      switch (this.layoutVariant) {
         case 0:
            return this.rootLayout;
         default:
            return this.rootLayout;
      }
   }
}
