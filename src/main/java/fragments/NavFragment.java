package fragments;

import androidx.fragment.app.Fragment;

/** A headless fragment that follows its host's lifecycle. */
public class NavFragment extends Fragment {
}
