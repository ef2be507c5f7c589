package base;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the live-room bottom sheets.
 */
public class BaseBottomSheetFragment extends BottomSheetDialogFragment {
}
