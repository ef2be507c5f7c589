package app.callback;

import androidx.fragment.app.Fragment;

public class BlackListRefreshTask {
    public Fragment target;
}
