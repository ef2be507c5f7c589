/*
 * Handles the keyboard action key on the search fields of four screens, picked by mode. On an
 * accepted action it asks the screen to reload its data and hides the soft keyboard using that
 * screen's input view. Returning true tells the text view the action was consumed; returning false
 * lets the default handling run.
 */
package com.cynoria.user.activity;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cynoria.common.BaseActivity;
import com.cynoria.main.activity.SearchActivity;

public final class EditorActionListener implements TextView.OnEditorActionListener {
   public final int mode;
   public final BaseActivity activity;
   public final InputMethodManager inputMethodManager;

   public EditorActionListener(BaseActivity activity, InputMethodManager inputMethodManager, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.inputMethodManager = inputMethodManager;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      InputMethodManager inputMethodManager = this.inputMethodManager;
      BaseActivity activity = this.activity;
      switch (this.mode) {
         case 0:
            int anchorDataValue = AnchorDataActivity.DEFAULT_VALUE;
            AnchorDataActivity anchorDataActivity = (AnchorDataActivity) activity;
            boolean anchorDataHandled;
            // Actions 6 and 5 are EditorInfo.IME_ACTION_DONE and IME_ACTION_NEXT; any other
            // action, including IME_NULL from a hardware Enter, is left unhandled.
            if (actionId != 6 && actionId != 5) {
               anchorDataHandled = false;
            } else {
               anchorDataActivity.refreshData();
               // The window token comes from the search input, and flag 0 puts no condition on
               // hiding the keyboard.
               inputMethodManager.hideSoftInputFromWindow(((EditText) anchorDataActivity.binding.searchInput).getWindowToken(), 0);
               anchorDataHandled = true;
            }

            return anchorDataHandled;
         case 1:
            int anchorGiftsValue = AnchorGiftsActivity.DEFAULT_VALUE;
            AnchorGiftsActivity anchorGiftsActivity = (AnchorGiftsActivity) activity;
            boolean anchorGiftsHandled;
            if (actionId != 6 && actionId != 5) {
               anchorGiftsHandled = false;
            } else {
               anchorGiftsActivity.refreshData();
               // Same steps as mode 0, with the gift screen's etWords field supplying the token.
               inputMethodManager.hideSoftInputFromWindow(anchorGiftsActivity.binding.etWords.getWindowToken(), 0);
               anchorGiftsHandled = true;
            }

            return anchorGiftsHandled;
         case 2:
            int familyMemberValue = FamilyMemberActivity.DEFAULT_INT;
            FamilyMemberActivity familyMemberActivity = (FamilyMemberActivity) activity;
            boolean familyMemberHandled;
            if (actionId != 6 && actionId != 5) {
               familyMemberHandled = false;
            } else {
               familyMemberActivity.refreshData();
               // The member screen's input view is the binding field named transform.
               inputMethodManager.hideSoftInputFromWindow(((EditText) familyMemberActivity.binding.transform).getWindowToken(), 0);
               familyMemberHandled = true;
            }

            return familyMemberHandled;
         default:
            int searchValue = SearchActivity.INITIAL_VALUE;
            SearchActivity searchActivity = (SearchActivity) activity;
            boolean searchHandled;
            // This screen also accepts 3, IME_ACTION_SEARCH, so the keyboard's search key triggers
            // a reload here but not on the other three screens.
            if (actionId != 6 && actionId != 5 && actionId != 3) {
               searchHandled = false;
            } else {
               searchActivity.refreshData();
               inputMethodManager.hideSoftInputFromWindow(((EditText) searchActivity.binding.owner).getWindowToken(), 0);
               searchHandled = true;
            }

            return searchHandled;
      }
   }
}
